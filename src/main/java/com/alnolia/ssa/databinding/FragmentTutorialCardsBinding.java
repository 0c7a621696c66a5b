/*
 * Wraps the tutorial-cards screen: inflate builds the layout and hands its root to bind, which
 * finds the header, the pager and the footer in that order and throws on the first one not found.
 * A returned binding therefore has all three set, and callers reach the root through getRoot.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.tutorialCards.ComponentTutorialFooter;
import com.alnolia.ssa.presentation.views.tutorialCards.ComponentTutorialHeader;

/**
 * Holds the views of R.layout.fragment_tutorial_cards; bind throws rather than leave a field unset.
 */
public final class FragmentTutorialCardsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentTutorialHeader header;

    /**
     * Field and id differ: the field is componentTutorialCardViewPager, but the view is found by
     * R.id.pager.
     */
    @NonNull
    public final ViewPager2 componentTutorialCardViewPager;

    @NonNull
    public final ComponentTutorialFooter footer;

    private FragmentTutorialCardsBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentTutorialHeader header, @NonNull ViewPager2 componentTutorialCardViewPager, @NonNull ComponentTutorialFooter footer) {
        this.rootView = rootView;
        this.header = header;
        this.componentTutorialCardViewPager = componentTutorialCardViewPager;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTutorialCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTutorialCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, shapes the root's layout params; attachToParent alone decides
        // whether the root is added to it.
        View root = inflater.inflate(R.layout.fragment_tutorial_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTutorialCardsBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // The block ends either in a return or a break; after a break, id holds the id of the view
        // not found, e.g. R.id.pager when the header exists but the pager does not, and the footer
        // is then never looked up.
        missingId: {
            id = R.id.header;
            ComponentTutorialHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 componentTutorialCardViewPager = ViewBindings.findChildViewById(rootView, id);
            if (componentTutorialCardViewPager == null) {
                break missingId;
            }

            id = R.id.footer;
            ComponentTutorialFooter footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // Casting the root throws a ClassCastException for any root that is not a
            // ConstraintLayout.
            return new FragmentTutorialCardsBinding((ConstraintLayout) rootView, header, componentTutorialCardViewPager, footer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
