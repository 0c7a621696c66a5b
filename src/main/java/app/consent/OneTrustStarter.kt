/*
 * Turns the SDK's callback-based startSDK into a suspending call that returns a CallResult
 * wrapping either the failure or the success response.
 */
package app.consent

import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import either.CallResult

suspend fun OTPublishersHeadlessSDK.startSdk(
  storageLocation: String,
  domainId: String,
  language: String,
  params: OTSdkParams,
): CallResult {
  return suspendCancellableCoroutine { continuation ->
    startSDK(
      storageLocation,
      domainId,
      language,
      params,
      object : OTCallback {
        override fun onFailure(otErrorResponse: OTResponse) {
          // The isActive check skips resuming once the continuation is cancelled or already
          // resumed, since a second resume would throw.
          if (continuation.isActive) continuation.resume(CallResult.CallResultFailure(otErrorResponse), ResumeErrorIgnorer)
        }

        override fun onSuccess(otSuccessResponse: OTResponse) {
          if (continuation.isActive) continuation.resume(CallResult.CallResultSuccess(otSuccessResponse), ResumeSuccessIgnorer)
        }
      },
    )
  }
}
