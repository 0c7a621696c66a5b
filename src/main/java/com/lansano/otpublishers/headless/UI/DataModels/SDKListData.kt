/*
 * Holds the display settings for an SDK list screen as one immutable record. Colour values are
 * nullable strings, texts use TextProperty, and searchBarProperty, otSdkListUIProperty and the
 * optional otPCUIProperty have their own types. Data-class equality compares all sixteen fields.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.B_2
import com.lansano.otpublishers.headless.UI.UIProperty.c_2
import com.lansano.otpublishers.headless.UI.UIProperty.OTPCUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty

internal data class SDKListData(
    val showSdkDescription: Boolean,
    val backButtonColor: String?,
    val backgroundColor: String?,
    val filterOnColor: String?,
    val filterOffColor: String?,
    val dividerColor: String?,
    val toggleThumbColorOn: String?,
    val toggleThumbColorOff: String?,
    val toggleTrackColor: String?,
    val consentLabel: String,
    val summaryTitle: TextProperty,
    val summaryDescription: TextProperty,
    val searchBarProperty: c_2,
    val allowAllToggleTextProperty: TextProperty,
    val otSdkListUIProperty: B_2,
    val otPCUIProperty: OTPCUIProperty?
)
