/*
 * Looks up the child views of the basket layout once and keeps them in final fields, so callers
 * reach each view without searching again. Both inflate overloads end in bind. bind checks every
 * required view in a fixed order and either builds the binding or throws, naming the first view it
 * could not find. The root is cast to ConstraintLayout and returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.basket.ComponentBasketCheckout;
import com.alnolia.ssa.presentation.views.basket.ComponentBasketEmpty;

/**
 * Holds the views of R.layout.basket; bind throws rather than leave a field unset.
 */
public final class BasketBinding implements ViewBinding {
    /**
     * This is the layout root itself; it is kept private and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ComponentBasketCheckout checkoutSection;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ComponentBasketEmpty emptySection;

    @NonNull
    public final View dividerFirst;

    @NonNull
    public final TextView ageRestrictedBanner;

    @NonNull
    public final LinearLayout componentBasketYNPBanner;

    private BasketBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ComponentBasketCheckout checkoutSection, @NonNull TextView subtitleText, @NonNull ComponentBasketEmpty emptySection, @NonNull View dividerFirst, @NonNull TextView ageRestrictedBanner, @NonNull LinearLayout componentBasketYNPBanner) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.checkoutSection = checkoutSection;
        this.subtitleText = subtitleText;
        this.emptySection = emptySection;
        this.dividerFirst = dividerFirst;
        this.ageRestrictedBanner = ageRestrictedBanner;
        this.componentBasketYNPBanner = componentBasketYNPBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasketBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from the
        // parent without adding the view. The add, when asked for, is done separately below.
        View root = inflater.inflate(R.layout.basket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasketBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // id is reassigned before each lookup, so when a lookup fails and breaks out of this
        // block, id still holds the resource id of the missing view. For example, if recycler_view
        // is found but checkout_section is not, the error names checkout_section and the later
        // views are never checked.
        missingId: {
            id = R.id.recycler_view;
            // findChildViewById searches below the root, not the root itself, and returns null
            // when no view has this id.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.checkout_section;
            ComponentBasketCheckout checkoutSection = ViewBindings.findChildViewById(rootView, id);
            if (checkoutSection == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.empty_section;
            ComponentBasketEmpty emptySection = ViewBindings.findChildViewById(rootView, id);
            if (emptySection == null) {
                break missingId;
            }

            id = R.id.divider_first;
            View dividerFirst = ViewBindings.findChildViewById(rootView, id);
            if (dividerFirst == null) {
                break missingId;
            }

            id = R.id.age_restricted_banner;
            TextView ageRestrictedBanner = ViewBindings.findChildViewById(rootView, id);
            if (ageRestrictedBanner == null) {
                break missingId;
            }

            id = R.id.component_basket_ynp_banner;
            LinearLayout componentBasketYNPBanner = ViewBindings.findChildViewById(rootView, id);
            if (componentBasketYNPBanner == null) {
                break missingId;
            }

            // This line is reached only when all seven lookups succeeded. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new BasketBinding((ConstraintLayout) rootView, recyclerView, checkoutSection, subtitleText, emptySection, dividerFirst, ageRestrictedBanner, componentBasketYNPBanner);
        }
        // Only a break from the block reaches here, so id names a view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
