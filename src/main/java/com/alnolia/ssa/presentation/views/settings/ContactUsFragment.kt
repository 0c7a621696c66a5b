/*
 * Contact screen that offers a support phone call and an FAQ page. onViewCreated wires both action
 * buttons, and routes both the back action and the app bar back button to navigator.goBack. Each
 * action records a presenter tracking event before it acts.
 */
package com.alnolia.ssa.presentation.views.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnolia.ssa.R
import com.alnolia.ssa.presentation.views.base.BaseFragment
import com.alnolia.ssa.presentation.views.base.ToolbarTheme
import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar
import com.alnolia.ssa.presentation.views.shared.FlatButton
import com.alnolia.ssa.presentation.views.shared.FlatWhiteButton

class ContactUsFragment : BaseFragment() {

    companion object {
        private val TAG = ContactUsFragment::class.java.simpleName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackAction {
            navigator.goBack()
        }
        requireView().findViewById<FlatWhiteButton>(R.id.callSupportButton)
            .setOnClickListener { callSupport() }

        requireView().findViewById<FlatButton>(R.id.settingsFaqsButton)
            .setOnClickListener { openFaqs() }

        requireView().findViewById<ComponentSecondaryAppBar>(R.id.settingsAppBar).setOnBackClickListener {
            navigator.goBack()
        }
    }

    override fun getStatusBarStyle(): ToolbarTheme {
        return ToolbarTheme.White
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_settings_contact_us, container, false)
    }

    // Private functions
    // ---------------------------------------------------------------------------------------
    private fun callSupport() {
        // Tracking runs before dialing, so the event is recorded even if starting the dialer
        // fails.
        presenter.trackCallSupport()
        dialSupportNumber()
    }

    private fun openFaqs() {
        presenter.trackOpenFaqs()
        // Opens the FAQ address through navigator.openUrl and passes a localized string as the
        // page title.
        navigator.openUrl(url = "https://help.grocer.example/help/products/app-faq", title = getString(R.string.settings_contact_us_fragment_faqs))
    }

    /**
     * Unlike callSupport, this records no tracking event.
     */
    fun dialSupportNumber() {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission, so
        // the user still places the call.
        val callSupportIntent = Intent(Intent.ACTION_DIAL)
        callSupportIntent.data = Uri.parse("tel:01632960000")
        // startActivity throws ActivityNotFoundException when no installed app handles the dial
        // intent.
        this.startActivity(callSupportIntent)
    }
}
