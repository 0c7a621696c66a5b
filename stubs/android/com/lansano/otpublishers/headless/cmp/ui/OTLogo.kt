// Stands in for com.lansano.otpublishers.headless.cmp.ui.showOTLogo of the OneTrust consent SDK (no registry serves
// it): the "powered by" line of a consent screen, shown with its text when the preference-centre data gives one.
package com.lansano.otpublishers.headless.cmp.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.UIProperty.OTPCUIProperty

fun showOTLogo(view: TextView, otConfiguration: OTConfiguration?, pcUIProperty: OTPCUIProperty) {
    val property = pcUIProperty.poweredByTextProperty
    view.visibility = property.visibility
    if (property.visibility != View.VISIBLE) return
    view.text = property.text
    property.textColor?.let { view.setTextColor(Color.parseColor(it)) }
}
