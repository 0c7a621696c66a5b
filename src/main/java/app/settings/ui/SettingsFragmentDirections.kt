/*
 * Builds the settings screen's navigation actions. Each companion function returns a private
 * NavDirections that holds an action id and its arguments, and the arguments are written into a
 * fresh Bundle whenever they are read.
 */
package app.settings.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alnolia.ssa.R

abstract class SettingsFragmentDirections private constructor() {
  public companion object {
    /**
     * Targets the settings screen itself, and the "menuTitle" key it writes is the one
     * SettingsFragmentArgs.fromBundle reads.
     */
    public fun actionSettingsFragmentSelf(menuTitle: String): NavDirections = ActionSettingsFragmentSelf(menuTitle = menuTitle)

    public fun actionSettingsFragmentToSettingsWebViewFragment(url: String,
        title: String): NavDirections = ActionSettingsFragmentToSettingsWebViewFragment(url =
        url, title = title)
  }

  private data class ActionSettingsFragmentSelf(
    val menuTitle: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_settings_fragment_self

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so a caller can change it without affecting this
        // action.
        val result = Bundle()
        result.putString("menuTitle", this.menuTitle)
        return result
      }
  }

  private data class ActionSettingsFragmentToSettingsWebViewFragment(
    val url: String,
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_settings_fragment_to_settings_web_view_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }
}
