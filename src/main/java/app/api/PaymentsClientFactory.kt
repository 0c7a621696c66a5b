/*
 * Creates the Wallet PaymentsClient used for Google Pay. getPaymentsClient calls a stored creator
 * lambda. By default that lambda builds wallet options with the environment from getEnvironment
 * and asks Wallet for a client bound to the given context.
 */
package app.api

import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import app.devsettings.DevSettingsProvider

object PaymentsClientFactory {

    /**
     * Private var, so only this object can reassign the creator. Nothing is cached, and each
     * getPaymentsClient call goes through it again.
     */
    private var paymentsClientCreator = { context: Context, developerSettingsBuilder: DevSettingsProvider ->

        createPaymentsClient(context, developerSettingsBuilder)
    }

    // The developer settings do not change the environment; production is always used.
    fun getEnvironment(developerSettingsBuilder: DevSettingsProvider): Int {
        return WalletConstants.ENVIRONMENT_PRODUCTION
    }

    fun getPaymentsClient(
        context: Context,
        developerSettingsBuilder: DevSettingsProvider,
    ): PaymentsClient {
        return paymentsClientCreator(context, developerSettingsBuilder)
    }

    private fun createPaymentsClient(
        context: Context,
        developerSettingsBuilder: DevSettingsProvider,
    ): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(getEnvironment(developerSettingsBuilder))
            .build()
        val paymentsClient = Wallet.getPaymentsClient(
            context,
            walletOptions,
        )
        return paymentsClient
    }
}
