package app.consent

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.DataModel.OTUXParams
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.json.JSONObject
import app.shopping.UiPreparer
import either.CallResult

/**
 * Implementation of [OneTrustConsentService] that manages the OneTrust SDK interaction,
 * including UI setup, initialization, and consent value retrieval.
 */
class OneTrustManager(
  private val oneTrustSdk: OTPublishersHeadlessSDK,
  private val app: Application,
) : OneTrustConsentService {

  /** Synchronizes SDK setup and initialization. */
  private val uiPreparer = UiPreparer(true)

  /**
   * Returns the JavaScript interface data to inject into a WebView for consent management.
   *
   * @return JavaScript string for WebView integration.
   */
  override fun getConsentJs(): String =
    oneTrustSdk.getOTConsentJSForWebView()

  /**
   * Returns the current consent status for the specified [ConsentCategory].
   *
   * @param category The category to query consent for.
   * @return `true` if consent is accepted, `false` if denied, or `null` if unknown.
   */
  override fun getConsent(category: ConsentCategory): Boolean? =
    when (oneTrustSdk.getConsentStatusForGroupId(category.code)) {
      // Status codes other than 0 and 1, including a group the SDK does not know, map to null so
      // callers can tell "unknown" from "denied".
      0 -> false
      1 -> true
      else -> null
    }

  /**
   * Initializes the OneTrust SDK using a domain identifier.
   * Loads UI parameters from a local asset and sets up consent configuration.
   * Once the SDK has answered, waiting calls to [setupUi] may proceed.
   *
   * @param domainId The OneTrust domain identifier.
   */
  override suspend fun initialize(domainId: String) {
    // The asset is read on every call and must hold a JSON object; a missing file or bad JSON
    // throws before startSdk and reset run.
    val otUXParams = app.assets
      .open("ot_ui_params.json")
      .bufferedReader()
      .use { JSONObject(it.readText()) }

    val otUXParams2 = OTUXParams.OTUXParamsBuilder
      .newInstance()
      .setUXParams(otUXParams)
      .build()

    val otSdkParams = OTSdkParams.SdkParamsBuilder
      .newInstance()
      .setOTUXParams(otUXParams2)
      .build()

    // startSdk suspends until the SDK calls back, so reset below runs only after a success or
    // failure answer.
    when (val otResponse = oneTrustSdk.startSdk("cdn-ukwest.lansano.com", domainId, "en-GB", otSdkParams)) {
      is CallResult.CallResultSuccess -> {
        // SDK started successfully
        LogInstrumentation.d("OneTrust", "SDK initialized successfully")
      }

      is CallResult.CallResultFailure -> {
        // Failure is only logged; initialize still returns normally and the UI is still unblocked.
        LogInstrumentation.e("OneTrust", "SDK failed to initialize: ${(otResponse.value as OTResponse).responseMessage}")
      }
    }

    // Runs after both outcomes, so setupUi never waits forever on a failed start.
    uiPreparer.reset()
  }

  /**
   * Configures the OneTrust UI within the specified [FragmentActivity].
   * Waits until [initialize] has finished before configuring the UI.
   *
   * @param activity The host activity.
   * @param OT_BANNER_UI The UI style type for the consent banner.
   */
  override suspend fun setupUi(activity: FragmentActivity, OT_BANNER_UI: Int) {
    // Suspends until initialize has called reset; calling setupUi before initialize leaves
    // this waiting.
    uiPreparer.awaitCleared()

    oneTrustSdk.setupUI(
      activity,
      OT_BANNER_UI,
    )
  }

  /**
   * Opens the OneTrust Preference Center UI for user consent review and updates.
   *
   * @param activity The host activity.
   */
  override fun showPreferenceCenter(activity: FragmentActivity) {
    oneTrustSdk.showPreferenceCenterUI(activity)
  }

  companion object
}
