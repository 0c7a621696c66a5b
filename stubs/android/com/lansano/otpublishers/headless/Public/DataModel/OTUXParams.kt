// Stands in for com.lansano.otpublishers.headless.Public.DataModel.OTUXParams of the OneTrust consent SDK (no registry
// serves it): the app's UX parameters (JSON) handed to startSDK.
package com.lansano.otpublishers.headless.Public.DataModel

import org.json.JSONObject

class OTUXParams private constructor(val uxParams: JSONObject?) {

    class OTUXParamsBuilder private constructor() {
        private var uxParams: JSONObject? = null

        fun setUXParams(uxParams: JSONObject): OTUXParamsBuilder = apply { this.uxParams = uxParams }

        fun build(): OTUXParams = OTUXParams(uxParams)

        companion object {
            fun newInstance(): OTUXParamsBuilder = OTUXParamsBuilder()
        }
    }
}
