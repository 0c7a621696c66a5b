// Stands in for com.lansano.otpublishers.headless.UI.Helper.TextColorUtils of the OneTrust consent SDK (no registry
// serves it): colours a link's text.
package com.lansano.otpublishers.headless.UI.Helper

import android.graphics.Color
import android.widget.TextView

object TextColorUtils {
    fun setLinkTextColor(view: TextView, color: String) {
        view.setTextColor(Color.parseColor(color))
        view.setLinkTextColor(Color.parseColor(color))
    }
}
