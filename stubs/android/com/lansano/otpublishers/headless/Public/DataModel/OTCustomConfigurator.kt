// Stands in for com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator of the OneTrust consent SDK
// (no registry serves it): the proxy domain set for a kind of SDK download. The app sets none (it has no call that
// would), so each download keeps its own URL.
package com.lansano.otpublishers.headless.Public.DataModel

object OTCustomConfigurator {
    fun getProxyDomainURLString(type: OTProxyType): String? = null
}
