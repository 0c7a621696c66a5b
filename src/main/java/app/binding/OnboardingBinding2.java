/*
 * Binds activity_onboarding, whose RelativeLayout root holds a back button, a login button, a
 * circle page indicator, a next-step FlatButton, a ViewPager and a nested RelativeLayout. inflate
 * creates the tree, attaches it when asked and hands the root to bind. bind looks the six children
 * up by ID in order and throws a NullPointerException naming the first one missing. The root
 * appears twice in the result, as rootView and rootLayout, and is separate from the nested
 * sendBirdNavigation layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

import me.relex.circleindicator.CircleIndicator;

public final class OnboardingBinding2 implements ViewBinding {
    private final RelativeLayout rootView;
    public final Button backButton;
    public final Button customPathLogin;
    public final RelativeLayout rootLayout;
    /**
     * bind only finds this indicator and does not connect it to onboardingNavPager.
     */
    public final CircleIndicator indicator;
    public final FlatButton onBoardingNextStepButton;
    public final ViewPager onboardingNavPager;
    /**
     * A RelativeLayout found under sendBirdNavigation beneath the root, not the root itself.
     */
    public final RelativeLayout sendBirdNavigation;

    /**
     * Takes the root twice, first and fourth, because bind passes it once as rootView and once as
     * rootLayout.
     */
    private OnboardingBinding2(RelativeLayout relativeLayout, Button button, Button button2, RelativeLayout relativeLayout2, CircleIndicator circleIndicator, FlatButton flatButton, ViewPager viewPager, RelativeLayout relativeLayout3) {
        this.rootView = relativeLayout;
        this.backButton = button;
        this.customPathLogin = button2;
        this.rootLayout = relativeLayout2;
        this.indicator = circleIndicator;
        this.onBoardingNextStepButton = flatButton;
        this.onboardingNavPager = viewPager;
        this.sendBirdNavigation = relativeLayout3;
    }

    public static OnboardingBinding2 bind(View root) {
        int id;
        // IDs here mix camelCase, such as backButton, with snake_case, such as
        // onboarding_nav_pager. Each R.id name must match the layout exactly, or the lookup
        // returns null.
        Button button = (Button) ViewBindings.findChildViewById(root, R.id.backButton);
        if (button != null) {
            Button button2 = (Button) ViewBindings.findChildViewById(root, R.id.customPathLogin);
            if (button2 != null) {
                // The root is cast after backButton and customPathLogin are found. A wrong root
                // type therefore surfaces as a ClassCastException only once both exist.
                RelativeLayout relativeLayout = (RelativeLayout) root;
                CircleIndicator circleIndicator = (CircleIndicator) ViewBindings.findChildViewById(root, R.id.indicator);
                if (circleIndicator != null) {
                    FlatButton flatButton = (FlatButton) ViewBindings.findChildViewById(root, R.id.onBoardingNextStepButton);
                    if (flatButton != null) {
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, R.id.onboarding_nav_pager);
                        if (viewPager != null) {
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.sendBirdNavigation);
                            if (relativeLayout2 != null) {
                                // Casts root again instead of reusing relativeLayout. Both refer
                                // to the same object, so rootView and rootLayout end up identical.
                                return new OnboardingBinding2((RelativeLayout) root, button, button2, relativeLayout, circleIndicator, flatButton, viewPager, relativeLayout2);
                            }
                            id = R.id.sendBirdNavigation;
                        } else {
                            id = R.id.onboarding_nav_pager;
                        }
                    } else {
                        id = R.id.onBoardingNextStepButton;
                    }
                } else {
                    id = R.id.indicator;
                }
            } else {
                id = R.id.customPathLogin;
            }
        } else {
            id = R.id.backButton;
        }
        // Example: with backButton and customPathLogin present but indicator absent, id is set to
        // indicator, the last three lookups are skipped and the message names indicator.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static OnboardingBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
