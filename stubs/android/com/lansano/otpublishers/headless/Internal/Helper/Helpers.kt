// Stands in for the helpers in com.lansano.otpublishers.headless.Internal.Helper of the OneTrust consent SDK (no
// registry serves it): BooleanLogger and StringLogger (a labelled value to the platform log), DeviceUtils (tablet
// check), PreferencesHelper (the SDK's preference files), MultiProfileHelper and MultiProfileCheck (whether
// multi-profile is on, read from the default user's file).
package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context
import android.content.SharedPreferences
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

object BooleanLogger {
    fun log(label: String, value: Boolean, tag: String, priority: Int) = OTLogger.log(tag, priority, label + value)
}

object StringLogger {
    fun log(label: String, value: String?, tag: String, priority: Int) = OTLogger.log(tag, priority, label + value)
}

object DeviceUtils {
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}

object PreferencesHelper {
    fun getPreferences(context: Context, name: String, mode: Int): SharedPreferences =
        context.getSharedPreferences("com.lansano.otpublishers.headless.preference$name", mode)
}

object MultiProfileHelper {
    fun getBoolean(defaultValue: Boolean, preferences: SharedPreferences, key: String): Boolean =
        preferences.getBoolean(key, defaultValue)
}

object MultiProfileCheck {
    fun isEnabled(context: Context): Boolean = MultiProfileHelper.getBoolean(
        false, PreferencesHelper.getPreferences(context, "OTT_DEFAULT_USER", 0), "OT_ENABLE_MULTI_PROFILE"
    )
}
