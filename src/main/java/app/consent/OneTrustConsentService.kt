package app.consent

import androidx.fragment.app.FragmentActivity

/** The app's view of the OneTrust consent SDK. */
interface OneTrustConsentService {

  /** The script that hands the user's consent to a web view. */
  fun getConsentJs(): String

  /** `true` accepted, `false` denied, `null` not known yet. */
  fun getConsent(category: ConsentCategory): Boolean?

  /** Starts the SDK for the given domain. */
  suspend fun initialize(domainId: String)

  /** Shows the consent banner of the given UI type once [initialize] has finished. */
  suspend fun setupUi(activity: FragmentActivity, OT_BANNER_UI: Int)

  /** Opens the preference centre. */
  fun showPreferenceCenter(activity: FragmentActivity)
}
