/*
 * Gives the onboarding fragment its navigation service by setting the field directly.
 */
package onboarding;

import com.alnolia.ssa.presentation.views.onboarding.OnboardingFragment;

import app.navigation.HomeView;

public abstract class OnboardingBinder {
    public static void bind(OnboardingFragment fragment, HomeView navService) {
        fragment.navigationService = navService;
    }
}
