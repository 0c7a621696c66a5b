// Stands in for com.lansano.otpublishers.headless.Public.OTCallback of the OneTrust consent SDK (no registry serves
// it): the answer to startSDK.
package com.lansano.otpublishers.headless.Public

import com.lansano.otpublishers.headless.Public.Response.OTResponse

interface OTCallback {
    fun onSuccess(otSuccessResponse: OTResponse)
    fun onFailure(otErrorResponse: OTResponse)
}
