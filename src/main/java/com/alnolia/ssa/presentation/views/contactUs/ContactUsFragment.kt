/*
 * Contact-us screen that lets the user dial a support number or open a help page, and it logs an
 * analytics event before each. The system back button and the app bar's back icon both go to the
 * presenter's back handling. The help page opens through the presenter with a localized title. The
 * fragment attaches itself to the presenter as soon as its view is created.
 */
package com.alnolia.ssa.presentation.views.contactUs

import app.api.AccountDestination
import app.api.AnalyticsService
import app.base.BackPressCallback
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.FragmentSettingsContactUsBinding
import app.contactus.ContactUsPresenter
import app.contactus.ContactUsView
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import javax.inject.Inject

class ContactUsFragment : ViewBindingFragment<FragmentSettingsContactUsBinding>(ContactUsInflater), ContactUsView {

    @Inject
    lateinit var presenter: ContactUsPresenter

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun getStatusBarStyle() = StatusBarStyle.White

    // Injects this fragment's dependencies.
    override fun inject() {
        // With a safe call, a null injector skips injection, and the lateinit fields would then
        // throw on first use.
        viewInjector?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not stacked again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback {
            presenter.onBackClicked()
        })

        binding.run {
            callSupportButton.setOnClickListener {
                callCustomerService()
            }

            settingsFaqsButton.setOnClickListener {
                openHelpPage()
            }
            settingsAppBar.setOnBackClickListener {
                presenter.onBackClicked()
            }
        }
    }

    fun dialSupportNumber() {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still has to
        // start the call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:01632960000")
        startActivity(intent)
    }

    private fun callCustomerService() {
        analyticsService.track(AccountDestination.ContactUsCall)
        dialSupportNumber()
    }

    /**
     * The URL and the page title are both handed to the presenter, which decides how the page is
     * shown.
     */
    private fun openHelpPage() {
        analyticsService.track(AccountDestination.ContactUsFAQs)
        presenter.openWebPage(
            "https://help.shop.example/help/products/app-faq",
            getString(R.string.contact_us_faq_title)
        )
    }
}
