/*
 * Holds the settings screen's navigation argument and rebuilds it from a Bundle, using an empty
 * string for menuTitle when the key is absent.
 */
package app.settings.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingsFragmentArgs(
  val menuTitle: String = ""
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
      bundle.classLoader = SettingsFragmentArgs::class.java.classLoader
      val __menuTitle : String?
      if (bundle.containsKey("menuTitle")) {
        __menuTitle = bundle.getString("menuTitle")
        // A key that is present but holds a null value is rejected rather than given the default.
        if (__menuTitle == null) {
          throw IllegalArgumentException("Argument \"menuTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        __menuTitle = ""
      }
      return SettingsFragmentArgs(__menuTitle)
    }
  }
}
