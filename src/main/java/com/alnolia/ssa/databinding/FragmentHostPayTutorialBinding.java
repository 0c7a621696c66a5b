/*
 * Binds fragment_host_pay_tutorial_screen to a holder of a ViewPager, a CircleIndicator, three
 * FlatButtons and an ImageButton. Inflation hands the root to bind, which looks for pager,
 * indicator, actionButton, firstButton, secondButton and button in that order. It builds the
 * holder only when all six are found. Any missing id stops the chain and is reported by name, and
 * later ids are never searched.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FlatButton;
import me.relex.circleindicator.CircleIndicator;

/**
 * Holds the views of R.layout.fragment_host_pay_tutorial_screen; bind throws rather than leave a field unset.
 */
public final class FragmentHostPayTutorialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager pager;

    /**
     * Found under id indicator, not circleIndicator.
     */
    @NonNull
    public final CircleIndicator circleIndicator;

    /**
     * actionButton, firstButton and secondButton share the FlatButton type. Type checking
     * therefore cannot catch a mix-up between them in the constructor call.
     */
    @NonNull
    public final FlatButton actionButton;

    @NonNull
    public final FlatButton firstButton;

    @NonNull
    public final FlatButton secondButton;

    /**
     * An ImageButton under the plain id button; it is the only button here that is not a
     * FlatButton.
     */
    @NonNull
    public final ImageButton button;

    /**
     * Parameter order is pager, indicator, the three FlatButtons, then the ImageButton; bind
     * passes them in exactly this order.
     */
    private FragmentHostPayTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager pager, @NonNull CircleIndicator circleIndicator, @NonNull FlatButton actionButton, @NonNull FlatButton firstButton, @NonNull FlatButton secondButton, @NonNull ImageButton button) {
        this.rootView = rootView;
        this.pager = pager;
        this.circleIndicator = circleIndicator;
        this.actionButton = actionButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHostPayTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHostPayTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is passed, the root's layout params come from it, even with attachToRoot
        // false.
        View root = inflater.inflate(R.layout.fragment_host_pay_tutorial_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHostPayTutorialBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Typed as me.relex CircleIndicator, so a different view class under indicator throws
            // ClassCastException here.
            id = R.id.indicator;
            CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circleIndicator == null) {
                break missingId;
            }

            id = R.id.actionButton;
            FlatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.firstButton;
            FlatButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            FlatButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // This is the last lookup. If it fails, the five views already found are dropped along
            // with the thrown exception.
            id = R.id.button;
            ImageButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            return new FragmentHostPayTutorialBinding((ConstraintLayout) rootView, pager, circleIndicator, actionButton, firstButton, secondButton, button);
        }
        // id is one of the six searched above, whichever failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
