package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.B_2
import com.lansano.otpublishers.headless.UI.UIProperty.c_2
import com.lansano.otpublishers.headless.UI.UIProperty.e_2
import com.lansano.otpublishers.headless.UI.UIProperty.z_2

/**
 * Colours are nullable strings, while the label text and the text, search bar and list properties
 * must always be given.
 */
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
    val summaryTitle: e_2,
    val summaryDescription: e_2,
    val searchBarProperty: c_2,
    val allowAllToggleTextProperty: e_2,
    val otSdkListUIProperty: B_2,
    val otPCUIProperty: z_2?
)
