// Stands in for com.lansano.otpublishers.headless.Public.DataModel.OTProxyType of the OneTrust consent SDK (no
// registry serves it): what a proxy domain is asked for.
package com.lansano.otpublishers.headless.Public.DataModel

import java.net.URL

sealed class OTProxyType(val url: URL) {
    class PCLogo(url: URL) : OTProxyType(url)
}
