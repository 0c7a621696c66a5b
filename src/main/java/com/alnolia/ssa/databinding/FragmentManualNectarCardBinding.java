/*
 * Binds the manual card-entry layout's action button, close button, text field and terms component
 * to typed fields. bind checks them in that order and throws on the first id it cannot find. The
 * inflate overloads only create the tree and delegate to bind.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FlatButton;
import com.alnolia.ssa.presentation.views.shared.TermsAndConditionsComponent;

/**
 * Holds the views of R.layout.fragment_manual_nectar_card; bind throws rather than leave a field unset.
 */
public final class FragmentManualNectarCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FlatButton actionButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TermsAndConditionsComponent termsComponent;

    /**
     * Only reachable through bind, so all four views passed here have already been found non-null.
     */
    private FragmentManualNectarCardBinding(@NonNull ConstraintLayout rootView, @NonNull FlatButton actionButton, @NonNull ImageButton closeButton, @NonNull EditText inputField, @NonNull TermsAndConditionsComponent termsComponent) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.inputField = inputField;
        this.termsComponent = termsComponent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManualNectarCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManualNectarCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. The tree is added to parent by hand
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_manual_nectar_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManualNectarCardBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // set to the view that failed.
        missingId: {
            id = R.id.actionButton;
            FlatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.input_field;
            // A view found under this id but of another class throws ClassCastException here
            // rather than reaching the null check.
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            // termsComponent is bound from terms_and_conditions, so the field name does not follow
            // the id.
            id = R.id.terms_and_conditions;
            TermsAndConditionsComponent termsComponent = ViewBindings.findChildViewById(rootView, id);
            if (termsComponent == null) {
                break missingId;
            }

            return new FragmentManualNectarCardBinding((ConstraintLayout) rootView, actionButton, closeButton, inputField, termsComponent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For instance, a layout without the close button produces the message followed by a name
        // ending in id/closeButton.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
