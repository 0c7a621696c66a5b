package onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.api.AnalyticsService
import app.api.OnboardingEvent
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.presentation.views.onboarding.OnboardingFragment
import app.binding.FragmentOnboardingPage2Binding

class OnboardingPage2Fragment : ViewBindingFragment<FragmentOnboardingPage2Binding>(Page2Inflater) {
    /**
     * The White style is applied to this page.
     */
    override fun getStatusBarStyle() = StatusBarStyle.White as StatusBarStyle

    private var analytics: AnalyticsService? = null

    override fun onResume() {
        super.onResume()
        // Tracks the page 2 event each time onResume runs, after the superclass work.
        analytics?.onOnboardingEvent(OnboardingEvent.Page2)
    }

    object Page2Inflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingPage2Binding {
        /**
         * Passes the parent and attach flag straight through to the generated binding.
         */
        override fun invoke(i: LayoutInflater, p1: ViewGroup?, p2: Boolean) = FragmentOnboardingPage2Binding.inflate(i, p1, p2)
    }

    override fun inject() {
        // The pages report through the analytics of the onboarding screen that holds them.
        analytics = (parentFragment as? OnboardingFragment)?.analytics
    }
}
