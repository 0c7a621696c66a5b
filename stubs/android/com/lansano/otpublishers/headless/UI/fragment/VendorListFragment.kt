// Stands in for com.lansano.otpublishers.headless.UI.fragment.VendorListFragment of the OneTrust consent SDK (no
// registry serves it): the vendor-list screen the preference centre prepares, with its SDK. Nothing in the project
// shows it.
package com.lansano.otpublishers.headless.UI.fragment

import androidx.fragment.app.Fragment
import com.lansano.otpublishers.headless.Internal.Event.EventDataCollector
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK

class VendorListFragment : Fragment() {
    var eventDataCollector: EventDataCollector? = null
    var otConfiguration: OTConfiguration? = null
    private var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null

    fun setOTPublishersHeadlessSDK(sdk: OTPublishersHeadlessSDK) {
        otPublishersHeadlessSDK = sdk
    }

    companion object {
        fun newInstance(eventDataCollector: EventDataCollector?, otConfiguration: OTConfiguration?): VendorListFragment? =
            VendorListFragment().also {
                it.eventDataCollector = eventDataCollector
                it.otConfiguration = otConfiguration
            }
    }
}
