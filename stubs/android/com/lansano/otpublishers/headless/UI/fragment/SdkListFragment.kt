// Stands in for com.lansano.otpublishers.headless.UI.fragment.SdkListFragment of the OneTrust consent SDK (no registry
// serves it): the SDK-list screen the preference centre prepares, with its listener and SDK. Nothing in the project
// shows it.
package com.lansano.otpublishers.headless.UI.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.PcActionListener

class SdkListFragment : Fragment() {
    private var listener: PcActionListener? = null
    private var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null
    var otConfiguration: OTConfiguration? = null

    fun setListener(listener: PcActionListener) {
        this.listener = listener
    }

    fun setOTPublishersHeadlessSDK(sdk: OTPublishersHeadlessSDK) {
        otPublishersHeadlessSDK = sdk
    }

    companion object {
        fun newInstance(tag: String, otConfiguration: OTConfiguration?): SdkListFragment =
            SdkListFragment().also {
                it.arguments = bundleOf("TAG" to tag)
                it.otConfiguration = otConfiguration
            }
    }
}
