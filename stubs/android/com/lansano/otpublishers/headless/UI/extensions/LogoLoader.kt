// Stands in for com.lansano.otpublishers.headless.UI.extensions.loadLogo of the OneTrust consent SDK (no registry
// serves it): loads a screen's logo with Glide, through the proxy URL when there is one, showing the placeholder
// until it arrives.
package com.lansano.otpublishers.headless.UI.extensions

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

fun Fragment.loadLogo(placeholder: Int, timeoutMs: Int, view: ImageView, proxyUrl: String?, logoUrl: String?, screen: String) {
    val url = proxyUrl ?: logoUrl ?: return
    OTLogger.log("OTLogo", 3, "Loading $screen logo")
    Glide.with(this).load(url).placeholder(placeholder).timeout(timeoutMs).into(view)
}
