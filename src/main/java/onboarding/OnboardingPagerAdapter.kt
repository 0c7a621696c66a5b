package onboarding

import androidx.fragment.app.Fragment
import m2.a_2

class OnboardingPagerAdapter(fragment: Fragment) : a_2(fragment) {
	/**
	 * The page count must match the three positions handled in c0, or pages go missing or repeat.
	 */
	override fun v(): Int = 3
	
	// Positions outside the three pages fall back to the first page
	override fun c0(position: Int): Fragment = when (position) {
		0 -> OnboardingPage1Fragment()
		1 -> OnboardingPage2Fragment()
		2 -> OnboardingPage3Fragment()
		else -> {OnboardingPage1Fragment()}
	}
}
