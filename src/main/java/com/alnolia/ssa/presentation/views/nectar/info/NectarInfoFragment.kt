/*
 * Serves as the view for an injected NectarInfoPresenter: button and icon taps are forwarded to
 * it, and it calls back through NectarInfoView to toggle the window bars or open the store. Once
 * the view is created, the presenter is attached and an analytics event is logged. Then
 * presenter.start runs on every resume, and every pause makes the bars visible again.
 */
package com.alnolia.ssa.presentation.views.nectar.info

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.databinding.FragmentNectarInfoBinding
import app.api.AccountEvent
import app.api.AnalyticsService
import javax.inject.Inject
import nectarinfo.NectarInfoPresenter
import nectarinfo.NectarInfoView

class NectarInfoFragment : ViewBindingFragment<FragmentNectarInfoBinding>(FragmentNectarInfoBinding::inflate), NectarInfoView {

    @Inject lateinit var presenter: NectarInfoPresenter
    @Inject lateinit var analyticsService: AnalyticsService

    override fun getStatusBarStyle() = StatusBarStyle.White

    /**
     * Setting false adds FLAG_FULLSCREEN to the activity window and setting true clears it. When
     * the fragment has no activity or window, nothing happens.
     */
    override fun setBarsVisible(isVisible: Boolean) {
        if (!isVisible) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun openPlayStore() {
        // Tries the market: scheme first. If no installed app handles it, the
        // ActivityNotFoundException leads to the https store page instead.
        try {
            val playStoreUrl = "market://details?id=org.example.rewards"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val playStoreUrl = "https://play.google.com/store/apps/details?id=org.example.rewards"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl))
            startActivity(intent)
        }
    }

    /**
     * Leaving the screen always shows the bars; hiding them again is up to the presenter.
     */
    override fun onPause() {
        super.onPause()
        setBarsVisible(true)
    }

    override fun onResume() {
        super.onResume()
        // start is called on each resume, not once per view, so it runs again after every pause.
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the click listeners are set, so the presenter has its view before any
        // tap reaches it.
        presenter.attachView(this)
        // Logged in onViewCreated, so each time the view is created again the event is logged
        // again.
        analyticsService.logEvent(AccountEvent.NectarCardHowToGet)
        with(binding) {
            actionButton.setOnClickListener { presenter.onPrimaryClick() }
            iconImage.setOnClickListener { presenter.onSecondaryClick() }
        }
    }
}
