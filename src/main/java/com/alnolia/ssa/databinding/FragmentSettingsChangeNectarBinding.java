/*
 * Binds the fragment_settings_change_nectar layout: an app bar, a plain divider View, a
 * LinearLayout row, an EditText, two TextViews and a FlatButton under a ConstraintLayout root.
 * inflate builds the tree and hands its root to bind, which searches for each of the seven
 * children in turn. Construction happens only after all seven are found; otherwise bind throws a
 * NullPointerException naming the first missing ID. Callers can therefore rely on every field
 * being non-null.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

/**
 * Holds the views of R.layout.fragment_settings_change_nectar; bind throws rather than leave a field unset.
 */
public final class FragmentSettingsChangeNectarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentSecondaryAppBar appBar;

    /**
     * Typed as a plain View, so any view subclass satisfies the divider lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout inputRow;

    @NonNull
    public final EditText nectarNumberText;

    @NonNull
    public final TextView secondValue;

    @NonNull
    public final TextView fourthValue;

    @NonNull
    public final FlatButton submitButton;

    private FragmentSettingsChangeNectarBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentSecondaryAppBar appBar, @NonNull View divider, @NonNull LinearLayout inputRow, @NonNull EditText nectarNumberText, @NonNull TextView secondValue, @NonNull TextView fourthValue, @NonNull FlatButton submitButton) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.divider = divider;
        this.inputRow = inputRow;
        this.nectarNumberText = nectarNumberText;
        this.secondValue = secondValue;
        this.fourthValue = fourthValue;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsChangeNectarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsChangeNectarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent contributes layout params only. The addView below attaches when requested and
        // requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_settings_change_nectar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsChangeNectarBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // The lookup order is app_bar, divider, input_row, nectar_number_text, second_value,
        // fourth_value, submit_button. If several are missing, only the earliest in this order is
        // reported; for example, missing input_row and submit_button yields input_row.
        missingId: {
            id = R.id.app_bar;
            ComponentSecondaryAppBar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.input_row;
            LinearLayout inputRow = ViewBindings.findChildViewById(rootView, id);
            if (inputRow == null) {
                break missingId;
            }

            id = R.id.nectar_number_text;
            // The generic lookup result is cast to the declared type at this assignment. A view
            // with this ID that is not an EditText fails with ClassCastException rather than
            // reaching the null check.
            EditText nectarNumberText = ViewBindings.findChildViewById(rootView, id);
            if (nectarNumberText == null) {
                break missingId;
            }

            id = R.id.second_value;
            TextView secondValue = ViewBindings.findChildViewById(rootView, id);
            if (secondValue == null) {
                break missingId;
            }

            id = R.id.fourth_value;
            TextView fourthValue = ViewBindings.findChildViewById(rootView, id);
            if (fourthValue == null) {
                break missingId;
            }

            id = R.id.submit_button;
            FlatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // All seven lookups succeeded here. The root cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new FragmentSettingsChangeNectarBinding((ConstraintLayout) rootView, appBar, divider, inputRow, nectarNumberText, secondValue, fourthValue, submitButton);
        }
        // A resource name such as com.alnolia.ssa:id/submit_button becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
