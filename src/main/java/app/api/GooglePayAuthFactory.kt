/*
 * Builds Google Pay authorisation services from a wallet PaymentsClient by calling a private
 * function reference, which by default wraps the client in GooglePayAuthServiceImpl.
 */
package app.api

import com.google.android.gms.wallet.PaymentsClient
import app.api.IGooglePayAuthorisationService

object GooglePayAuthFactory {

    fun createGooglePayAuthService(walletPaymentsClient : PaymentsClient):
            IGooglePayAuthorisationService {
        return googlePayAuthService(walletPaymentsClient)
    }

    /**
     * Held as a var of function type, so the creation function can be reassigned inside this
     * object; each call builds a new service instance.
     */
    private var googlePayAuthService: (PaymentsClient) -> IGooglePayAuthorisationService =
        ::createGooglePayAuthClient

    private fun createGooglePayAuthClient(walletPaymentsClient : PaymentsClient):
            IGooglePayAuthorisationService = GooglePayAuthServiceImpl(walletPaymentsClient)

}
