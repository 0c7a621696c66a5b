/*
 * Pairs a vendor's id and name with a consent state that can be reassigned in place.
 */
package com.lansano.otpublishers.headless.UI.DataModels

internal data class VendorItem(
    val id: String,
    val name: String,
    var consentState: k_2
)
