// Stands in for com.lansano.otpublishers.headless.Public.Response.OTResponse of the OneTrust consent SDK (no registry
// serves it): what startSDK answers.
package com.lansano.otpublishers.headless.Public.Response

class OTResponse(val responseType: String, val responseCode: Int, val responseMessage: String)
