/*
 * applyTo turns JavaScript on and installs a WebViewClient whose onPageFinished evaluates the
 * consent service's script, ignoring its result.
 */
package consent

import android.webkit.WebView
import android.webkit.WebViewClient
import app.consent.OneTrustConsentService

/**
 * Hands the user's consent choices to the pages a WebView loads: the consent SDK's script runs in
 * each page once it has loaded.
 */
class ConsentWebViewApplier(private val consentService: OneTrustConsentService) {
    fun applyTo(webView: WebView) {
        // The script is fetched once per applyTo, so every later page in this WebView gets the
        // same script.
        val consentJs = consentService.getConsentJs()
        // The script needs JavaScript in the page.
        webView.settings.javaScriptEnabled = true
        // Replaces any WebViewClient already set on this WebView.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                view.evaluateJavascript(consentJs, null)
            }
        }
    }
}
