/*
 * Binds the fragment_settings_change_password layout: a ComponentSecondaryAppBar, two
 * PasswordTextView fields and a FlatButton under a ConstraintLayout root. Both inflate overloads
 * create the tree and delegate to bind. bind looks up the four children in order and constructs
 * the holder only when all are present, otherwise throwing with the first missing ID's name.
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
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar;
import com.alnolia.ssa.presentation.views.shared.FlatButton;
import com.alnolia.ssa.presentation.views.shared.PasswordTextView;

/**
 * Holds the views of R.layout.fragment_settings_change_password; bind throws rather than leave a field unset.
 */
public final class FragmentSettingsChangePasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentSecondaryAppBar appBar;

    /**
     * Bound from R.id.editText. Both this and passwordField must be PasswordTextView instances, or
     * the typed lookup throws ClassCastException.
     */
    @NonNull
    public final PasswordTextView editText;

    @NonNull
    public final PasswordTextView passwordField;

    @NonNull
    public final FlatButton submitButton;

    private FragmentSettingsChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentSecondaryAppBar appBar, @NonNull PasswordTextView editText, @NonNull PasswordTextView passwordField, @NonNull FlatButton submitButton) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.editText = editText;
        this.passwordField = passwordField;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params while attach stays false. addView does the attaching and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_settings_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsChangePasswordBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // id tracks the current lookup: app_bar, editText, password_field, then submit_button. If
        // editText and submit_button are both absent, only editText is reported, because the break
        // happens at the first miss.
        missingId: {
            id = R.id.app_bar;
            ComponentSecondaryAppBar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.editText;
            PasswordTextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.password_field;
            // A second PasswordTextView under its own ID is required here; the view found for
            // editText does not satisfy this lookup.
            PasswordTextView passwordField = ViewBindings.findChildViewById(rootView, id);
            if (passwordField == null) {
                break missingId;
            }

            id = R.id.submit_button;
            FlatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Constructed only after all four lookups passed. The cast to ConstraintLayout throws
            // ClassCastException for any other root type.
            return new FragmentSettingsChangePasswordBinding((ConstraintLayout) rootView, appBar, editText, passwordField, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
