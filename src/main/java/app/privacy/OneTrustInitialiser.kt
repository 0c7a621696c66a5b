/*
 * Passes the domain id straight to the consent service's initialize and returns when that call
 * does.
 */
package app.privacy

import app.consent.OneTrustConsentService

/** Starts the consent SDK when the application starts. */
class OneTrustInitialiser(private val consentService: OneTrustConsentService) {

  suspend fun initialise(domainId: String) {
    consentService.initialize(domainId)
  }
}
