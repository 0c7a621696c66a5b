package com.alnolia.ssa.presentation.views.nectarOfferTermCondition

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.navigation.fragment.navArgs
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import consent.ConsentWebViewApplier
import com.alnolia.ssa.databinding.FragmentNectarOfferTermsConditionsBinding
import javax.inject.Inject
import app.screen2.ScreenContract
import app.screen2.ScreenView

class NectarOfferTermConditionFragment : ViewBindingFragment<FragmentNectarOfferTermsConditionsBinding>(FragmentNectarOfferTermsConditionsBinding::inflate), ScreenView {

    @Inject lateinit var presenter: ScreenContract
    @Inject lateinit var applyOneTrustConsentToWebView: ConsentWebViewApplier

    // screen arguments passed through navigation
    private val viewModel by navArgs<NectarOfferTermConditionFragmentArgs>()

    /**
     * The web view reference is read from the binding before super runs; the presenter is attached
     * before loading.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // get web view by binding
        val webView = binding.nectarOfferTermsConditionsTerms
        // attach view with the presenter
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // update Web view Settings
        configureWebView(webView)
        // update cookies settings
        applyOneTrustConsentToWebView.applyTo(webView)
        // load url
        webView.loadUrl(viewModel.url)
        // update bar title
        binding.appBar.setBarTitle(viewModel.title)
        // handle back click on the app bar
        binding.appBar.setOnBackClickListener { goBack() }
    }

    /**
     * Restricts file, content, plugin, mixed content and geolocation access of the WebView
     * @param webView WebView
     */
    private fun configureWebView(webView: WebView) {
        // File and content access, plugins, mixed content and geolocation are all turned off
        // before any page loads.
        webView.settings.apply {
            allowFileAccess = false
            allowContentAccess = false
            pluginState = WebSettings.PluginState.OFF
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            setGeolocationEnabled(false)
        }
    }

    /**
     * Handles the app bar back click
     */
    private fun goBack() {
        // Back from the app bar always opens the deals screen, whatever screen came before.
        navigationService.showDeals()
    }

    override fun getStatusBarStyle() = StatusBarStyle.GrayBackground

    override fun inject() {
        viewInjector?.inject(this)
    }
}
