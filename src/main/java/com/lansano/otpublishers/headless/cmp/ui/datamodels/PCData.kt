/*
 * Carries a layout direction flag, a template flag, optional label texts and display switches,
 * plus UI property objects; only the last three fields are var, so they can be replaced after
 * construction, and the final two stay null when omitted.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.UI.UIProperty.y_2
import com.lansano.otpublishers.headless.UI.UIProperty.OTPCUIProperty

internal data class PCData(
    val useRTL: Boolean,
    val isIabV2Template: Boolean,
    val consentText: String?,
    val legIntText: String?,
    val illustrationsTitleText: String?,
    val allowAllConsentText: String?,
    val sdkLevelOptOutShow: Boolean,
    val sdkListLabel: String?,
    val buttonBorderShow: Boolean,
    val showOTLogo: Boolean,
    var pcUIProperty: OTPCUIProperty,
    var pcDetailProperty: y_2? = null,
    var purposeData: b_2? = null,
)
