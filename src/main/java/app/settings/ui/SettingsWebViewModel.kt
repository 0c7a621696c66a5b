/*
 * Rebuilds the url and the title from the navigation bundle; both are required, so a missing or
 * null value for either key throws.
 */
package app.settings.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the settings web page: the page's url and the title shown above it (as
 * SettingsFragmentDirections and HomeView.showConfirmDialog put them).
 */
data class SettingsWebViewModel(
  val url: String,
  val title: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SettingsWebViewModel {
      // Set before any read, as the other argument parsers here do.
      bundle.classLoader = SettingsWebViewModel::class.java.classLoader
      // The url is read first, so when both keys are absent the error names url.
      val url = bundle.getString("url")
        ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      val title = bundle.getString("title")
        ?: throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      return SettingsWebViewModel(url, title)
    }
  }
}
