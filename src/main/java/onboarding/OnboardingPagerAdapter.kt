package onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
	/**
	 * The page count must match the three positions handled in createFragment, or pages go missing or repeat.
	 */
	override fun getItemCount(): Int = 3
	
	// Positions outside the three pages fall back to the first page
	override fun createFragment(position: Int): Fragment = when (position) {
		0 -> OnboardingPage1Fragment()
		1 -> OnboardingPage2Fragment()
		2 -> OnboardingPage3Fragment()
		else -> {OnboardingPage1Fragment()}
	}
}
