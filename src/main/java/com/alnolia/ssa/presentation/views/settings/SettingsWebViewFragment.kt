/*
 * Displays a web page whose URL and title come from navigation arguments. Before the page loads,
 * the injected consent applier is run on the web view. The title goes to the app bar and, where
 * the platform supports it, also becomes the back button's tooltip. The app-bar back arrow leads
 * to the deals screen.
 */
package com.alnolia.ssa.presentation.views.settings

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import consent.ConsentWebViewApplier
import com.alnolia.ssa.databinding.FragmentSettingsWebviewBinding
import app.settings.ui.SettingsWebViewModel
import app.util.SdkVersionChecker
import javax.inject.Inject

class SettingsWebViewFragment : ViewBindingFragment<FragmentSettingsWebviewBinding>(FragmentSettingsWebviewBinding::inflate) {

    companion object {
        private var TAG = "SettingsWebViewFragment"
    }

    private val viewModel: SettingsWebViewModel by navArgs()

    @Inject
    lateinit var sdkVersionChecker: SdkVersionChecker
    @Inject
    lateinit var applyOneTrustConsentToWebView: ConsentWebViewApplier

    override fun getStatusBarStyle() = StatusBarStyle.White

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val settingsWebView = binding.settingsWebView
        // Applied before loadUrl on the same web view, so the first page load happens after
        // whatever the applier sets.
        applyOneTrustConsentToWebView.applyTo(settingsWebView)

        binding.settingsWebView.loadUrl(viewModel.url)
        binding.appBar.setBarTitle(
            viewModel.title
        )
        // View tooltips exist only from API level 26, so the title becomes the tooltip only when
        // the checker allows it.
        if (sdkVersionChecker.supportsTooltips()) {
            binding.settingsBackButton.tooltipText = viewModel.title
        }
        binding.appBar.setOnBackClickListener { onBackClick() }
    }

    private fun onBackClick() {
        navigationService.showDeals()
    }

}
