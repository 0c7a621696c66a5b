// Stands in for com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences of the OneTrust consent
// SDK (no registry serves it): the SDK's preferences of one profile, kept in a file of that profile; with no profile
// id, the given preferences themselves.
package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences

class MultiProfilePreferences(context: Context, preferences: SharedPreferences, profileId: String?) :
    SharedPreferences by (
        if (profileId.isNullOrEmpty()) preferences
        else context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOT_PROFILE_$profileId", 0)
    )
