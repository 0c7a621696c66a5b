/*
 * Wraps an inflated fragment_create_account tree whose root is a ScrollView, giving typed
 * references to a logo, four text fields, a password field and two buttons. The inflate overloads
 * produce the tree and pass its root to bind. bind resolves all eight children in a fixed order
 * and builds the holder only when each was found. Otherwise it throws with the resource name of
 * the first one missing.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.EditTextView;
import com.alnolia.ssa.presentation.views.shared.FlatButton;
import com.alnolia.ssa.presentation.views.shared.PasswordTextView;

/**
 * Holds the views of R.layout.fragment_create_account; bind throws rather than leave a field unset.
 */
public final class FragmentCreateAccountBinding implements ViewBinding {
    /**
     * The root here is a ScrollView, not a ConstraintLayout, and getRoot returns that type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView logo;

    /**
     * The four text inputs share the EditTextView type and are distinguished only by their IDs:
     * first_name_text, last_name_text, email_text, confirm_email_text.
     */
    @NonNull
    public final EditTextView firstNameText;

    @NonNull
    public final EditTextView lastNameText;

    @NonNull
    public final EditTextView emailText;

    @NonNull
    public final EditTextView confirmEmailText;

    /**
     * A separate PasswordTextView type, found by R.id.password_field. A view of another type under
     * that ID fails the cast at assignment rather than reaching the null check.
     */
    @NonNull
    public final PasswordTextView passwordField;

    /**
     * continueButton is a FlatButton and submitButton a platform Button; both are required, so
     * each ID must exist in the layout.
     */
    @NonNull
    public final FlatButton continueButton;

    @NonNull
    public final Button submitButton;

    private FragmentCreateAccountBinding(@NonNull ScrollView rootView, @NonNull ImageView logo, @NonNull EditTextView firstNameText, @NonNull EditTextView lastNameText, @NonNull EditTextView emailText, @NonNull EditTextView confirmEmailText, @NonNull PasswordTextView passwordField, @NonNull FlatButton continueButton, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.logo = logo;
        this.firstNameText = firstNameText;
        this.lastNameText = lastNameText;
        this.emailText = emailText;
        this.confirmEmailText = confirmEmailText;
        this.passwordField = passwordField;
        this.continueButton = continueButton;
        this.submitButton = submitButton;
    }

    /**
     * Narrowed return type, so callers get the ScrollView without casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root has no parent-built layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the ScrollView root, not the parent, reaches bind. A
        // requested attach happens via addView on a parent that must be non-null.
        View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Eight lookups, in order: logo, first_name_text, last_name_text, email_text,
        // confirm_email_text, password_field, continue_button, submit_button. With the first four
        // found and confirm_email_text absent, id is R.id.confirm_email_text at the break and the
        // last three are not searched.
        missingId: {
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.first_name_text;
            EditTextView firstNameText = ViewBindings.findChildViewById(rootView, id);
            if (firstNameText == null) {
                break missingId;
            }

            id = R.id.last_name_text;
            EditTextView lastNameText = ViewBindings.findChildViewById(rootView, id);
            if (lastNameText == null) {
                break missingId;
            }

            id = R.id.email_text;
            EditTextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.confirm_email_text;
            EditTextView confirmEmailText = ViewBindings.findChildViewById(rootView, id);
            if (confirmEmailText == null) {
                break missingId;
            }

            id = R.id.password_field;
            PasswordTextView passwordField = ViewBindings.findChildViewById(rootView, id);
            if (passwordField == null) {
                break missingId;
            }

            id = R.id.continue_button;
            FlatButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Reached only after all eight succeed. The cast throws ClassCastException if the root
            // is not a ScrollView.
            return new FragmentCreateAccountBinding((ScrollView) rootView, logo, firstNameText, lastNameText, emailText, confirmEmailText, passwordField, continueButton, submitButton);
        }
        // Turns the ID at which the search stopped into its resource name, so the message names
        // the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
