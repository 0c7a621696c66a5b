/*
 * Wraps an inflated fragment_contact_preferences tree, including a nested binding for an included
 * sub-layout. Inflation leads to bind, which resolves the plain child views directly. For the
 * include, bind finds its root view and hands it to IncludeContactPreferencesBinding.bind, which
 * yields a binding for the included views. The result is built only when every lookup succeeds;
 * otherwise the first missing ID is reported.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

/**
 * Holds the views of R.layout.fragment_contact_preferences; bind throws rather than leave a field unset.
 */
public final class FragmentContactPreferencesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView contactPreferencesOffer;

    @NonNull
    public final LinearLayout offerContainer;

    /**
     * Holds a binding object for the included layout rather than a view. Its views are reached
     * through this field's own members.
     */
    @NonNull
    public final IncludeContactPreferencesBinding preferencesLayout;

    @NonNull
    public final FlatButton doneButton;

    /**
     * saveButton is a platform Button, unlike doneButton, which is a FlatButton; each is found by
     * its own ID.
     */
    @NonNull
    public final Button saveButton;

    private FragmentContactPreferencesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton, @NonNull TextView contactPreferencesOffer, @NonNull LinearLayout offerContainer, @NonNull IncludeContactPreferencesBinding preferencesLayout, @NonNull FlatButton doneButton, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contactPreferencesOffer = contactPreferencesOffer;
        this.offerContainer = offerContainer;
        this.preferencesLayout = preferencesLayout;
        this.doneButton = doneButton;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactPreferencesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root; attaching through addView needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_contact_preferences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactPreferencesBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // IDs are resolved in the order backButton, contact_preferences_offer, offer_container,
        // preferences_layout, done_button, save_button, with id always naming the current one.
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.contact_preferences_offer;
            TextView contactPreferencesOffer = ViewBindings.findChildViewById(rootView, id);
            if (contactPreferencesOffer == null) {
                break missingId;
            }

            id = R.id.offer_container;
            LinearLayout offerContainer = ViewBindings.findChildViewById(rootView, id);
            if (offerContainer == null) {
                break missingId;
            }

            // The include is located as a plain View by its ID first. A null result takes the same
            // missing-ID path as any other child.
            id = R.id.preferences_layout;
            View preferencesLayout = ViewBindings.findChildViewById(rootView, id);
            if (preferencesLayout == null) {
                break missingId;
            }
            // Runs before done_button and save_button are checked. If this call throws, that
            // exception leaves bind unchanged and does not carry this method's missing-ID message.
            IncludeContactPreferencesBinding preferencesLayoutBinding = IncludeContactPreferencesBinding.bind(preferencesLayout);

            id = R.id.done_button;
            FlatButton doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // The nested binding is stored in place of the include's view. The root must be a
            // ConstraintLayout for the cast.
            return new FragmentContactPreferencesBinding((ConstraintLayout) rootView, backButton, contactPreferencesOffer, offerContainer, preferencesLayoutBinding, doneButton, saveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
