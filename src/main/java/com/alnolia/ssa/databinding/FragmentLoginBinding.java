/*
 * Binds six views of the login layout to typed, non-null fields. The inflate overloads build the
 * view tree and pass it to bind, which looks each view up by id in a fixed order and stops at the
 * first one that is absent. Only when all six are found is the private constructor called, so no
 * instance ever carries a missing view.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.login.ComponentMyidInfo;
import com.alnolia.ssa.presentation.views.shared.EditTextView;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

/**
 * Holds the views of R.layout.fragment_login; bind throws rather than leave a field unset.
 */
public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentMyidInfo myidInfo;

    @NonNull
    public final EditTextView editField;

    @NonNull
    public final EditTextView passwordField;

    @NonNull
    public final FlatButton primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final Button submitButton;

    /**
     * Private, so bind is the only source of instances, and every field is set once to a view
     * already checked for null.
     */
    private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentMyidInfo myidInfo, @NonNull EditTextView editField, @NonNull EditTextView passwordField, @NonNull FlatButton primaryButton, @NonNull Button secondaryButton, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.myidInfo = myidInfo;
        this.editField = editField;
        this.passwordField = passwordField;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater from attaching the tree itself while still using
        // parent for the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Every lookup writes its id before searching, so a break leaves id holding exactly the
        // view that was not found. For example, if password_field is absent, id equals
        // R.id.password_field and edit_field was already found.
        missingId: {
            // The field myidInfo comes from id myid_info_component, so renaming one side does not
            // rename the other.
            id = R.id.myid_info_component;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null if the root is not a ViewGroup. A view of a different class throws
            // ClassCastException at this assignment.
            ComponentMyidInfo myidInfo = ViewBindings.findChildViewById(rootView, id);
            if (myidInfo == null) {
                break missingId;
            }

            id = R.id.edit_field;
            EditTextView editField = ViewBindings.findChildViewById(rootView, id);
            if (editField == null) {
                break missingId;
            }

            id = R.id.password_field;
            EditTextView passwordField = ViewBindings.findChildViewById(rootView, id);
            if (passwordField == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            FlatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new FragmentLoginBinding((ConstraintLayout) rootView, myidInfo, editField, passwordField, primaryButton, secondaryButton, submitButton);
        }
        // getResourceName gives a name in the form package:id/entry, ending for example in
        // id/password_field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
