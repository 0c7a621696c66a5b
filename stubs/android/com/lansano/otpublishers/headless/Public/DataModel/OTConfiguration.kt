// Stands in for com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration of the OneTrust consent SDK (no
// registry serves it): the app's own settings for the SDK's screens; the preference centre reads its offline logo.
package com.lansano.otpublishers.headless.Public.DataModel

import android.graphics.drawable.Drawable

class OTConfiguration {
    var pcLogo: Drawable? = null
}
