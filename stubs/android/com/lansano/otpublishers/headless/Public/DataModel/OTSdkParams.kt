// Stands in for com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams of the OneTrust consent SDK (no
// registry serves it): the parameters of startSDK.
package com.lansano.otpublishers.headless.Public.DataModel

class OTSdkParams private constructor(val otuxParams: OTUXParams?) {

    class SdkParamsBuilder private constructor() {
        private var otuxParams: OTUXParams? = null

        fun setOTUXParams(otuxParams: OTUXParams): SdkParamsBuilder = apply { this.otuxParams = otuxParams }

        fun build(): OTSdkParams = OTSdkParams(otuxParams)

        companion object {
            fun newInstance(): SdkParamsBuilder = SdkParamsBuilder()
        }
    }
}
