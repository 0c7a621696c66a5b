/*
 * Binds the app bar and WebView of the fragment_nectar_offer_terms_conditions layout to typed
 * fields. bind looks up app_bar and then nectar_offer_terms_conditions_terms, throwing on the
 * first missing one. The inflate overloads only create the tree and delegate to bind.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar;

/**
 * Holds the views of R.layout.fragment_nectar_offer_terms_conditions; bind throws rather than leave a field unset.
 */
public final class FragmentNectarOfferTermsConditionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentSecondaryAppBar appBar;

    @NonNull
    public final WebView nectarOfferTermsConditionsTerms;

    /**
     * Reached only from bind, after both lookups have succeeded.
     */
    private FragmentNectarOfferTermsConditionsBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentSecondaryAppBar appBar, @NonNull WebView nectarOfferTermsConditionsTerms) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.nectarOfferTermsConditionsTerms = nectarOfferTermsConditionsTerms;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNectarOfferTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root is not attached and gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNectarOfferTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater. When attachToParent is true, the tree is added
        // below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_nectar_offer_terms_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNectarOfferTermsConditionsBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // A break from this block skips the constructor and carries the failing id to the message
        // built after the block.
        missingId: {
            id = R.id.app_bar;
            ComponentSecondaryAppBar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.nectar_offer_terms_conditions_terms;
            // The WebView is only located here; nothing in this class loads content into it.
            WebView nectarOfferTermsConditionsTerms = ViewBindings.findChildViewById(rootView, id);
            if (nectarOfferTermsConditionsTerms == null) {
                break missingId;
            }

            return new FragmentNectarOfferTermsConditionsBinding((ConstraintLayout) rootView, appBar, nectarOfferTermsConditionsTerms);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If the WebView is absent, the message names nectar_offer_terms_conditions_terms, and the
        // app bar has already been found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
