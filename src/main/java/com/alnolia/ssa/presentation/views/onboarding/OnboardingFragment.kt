/*
 * Runs a paged onboarding carousel and logs the user's choices to the analytics service.
 * onViewCreated wires the three buttons, builds the pager adapter, and attaches a page callback
 * and the page indicator, in that order. Each page selection goes through updateButtonVisibility,
 * which shows the indicator and one button on earlier pages and two other buttons on the last
 * page. The button handlers log an event and then either move the pager or call navigationService.
 */
package com.alnolia.ssa.presentation.views.onboarding

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.api.AnalyticsService
import app.api.OnboardingEvent
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.binding.CarouselBinding as FragmentOnboardingBinding
import javax.inject.Inject
import app.navigation.HomeView as NavigationService
import onboarding.OnboardingPagerAdapter

class OnboardingFragment : ViewBindingFragment<FragmentOnboardingBinding>(FragmentOnboardingBinding::inflate) {

    @Inject
    lateinit var analytics: AnalyticsService

    /**
     * Set only in onViewCreated; updateButtonVisibility and goToPreviousPage read it, so calling
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: OnboardingPagerAdapter

    override fun getStatusBarStyle() = StatusBarStyle.White

    /**
     * When viewInjector is null, injection is skipped and analytics stays unset.
     */
    override fun inject() {
        val injector = viewInjector
        if (injector != null) {
            injector.inject(this)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener(::onPreviousButtonClick)
        binding.whiteButton.setOnClickListener(::onCloseButtonClick)
        binding.flatButton.setOnClickListener(::onNextButtonClick)
        adapter = OnboardingPagerAdapter(this)
        binding.pager.apply {
            // Hold all screens in memory.
            offscreenPageLimit = this@OnboardingFragment.adapter.itemCount
            adapter = this@OnboardingFragment.adapter
            // Create a callback that will change the stuff on the screen when the page changes.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                // Starts at 0, so the first selection of page 0 logs nothing; a move from 2 to 1,
                // whether swiped or set in code, logs SwipeBack.
                private var previousPosition = 0

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateButtonVisibility(position)
                    if (position < previousPosition) { // Swipe back
                        analytics.onOnboardingEvent(OnboardingEvent.SwipeBack)
                    }
                    previousPosition = position
                }
            })
        }
        binding.indicator.setViewPager(binding.pager)
        // Registered so the indicator redraws when the adapter's data changes, not only on page
        // moves.
        adapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)
    }

    private fun onPreviousButtonClick(
        @Suppress("UNUSED_PARAMETER") view: View
    ) = goToPreviousPage()

    private fun onNextButtonClick(
        @Suppress("UNUSED_PARAMETER") view: View
    ) = continueToNext()

    private fun onCloseButtonClick(
        @Suppress("UNUSED_PARAMETER") view: View
    ) = close()

    /**
     * Despite the handler's name, this logs Skip and smooth-scrolls to the last page, whose
     * selection then shows the last-page buttons.
     */
    private fun goToPreviousPage() {
        analytics.onOnboardingEvent(OnboardingEvent.Skip)
        binding.pager.setCurrentItem(adapter.itemCount - 1, true)
    }

    private fun continueToNext() {
        analytics.onOnboardingEvent(OnboardingEvent.SignUp)
        navigationService.navigateToLoginActivity()
    }

    private fun close() {
        analytics.onOnboardingEvent(OnboardingEvent.Login)
        navigationService.closeLoginDialog(animate = false)
    }

    /**
     * Call this every time the pager scrolls so the  buttons gets updated accordingly to the current page.
     */
    fun updateButtonVisibility(position: Int) {
        // Positions are zero-based, so with 4 items position 3 gives currentPosition 4 and takes
        // the last-page branch, while positions 0 to 2 take the else branch.
        val currentPosition = position + 1
        val itemCount = adapter.itemCount
        when (currentPosition) {
            itemCount -> {
                binding.button.visibility = View.INVISIBLE
                binding.indicator.visibility = View.INVISIBLE
                binding.flatButton.visibility = View.VISIBLE
                binding.whiteButton.visibility = View.VISIBLE
            }
            else -> {
                binding.flatButton.visibility = View.INVISIBLE
                binding.whiteButton.visibility = View.INVISIBLE
                binding.button.visibility = View.VISIBLE
                binding.indicator.visibility = View.VISIBLE
            }
        }
    }
}
