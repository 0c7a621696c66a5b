/*
 * Wraps a layout of five checkboxes whose root is a LinearLayout rather than a ConstraintLayout.
 * Inflate builds it and passes the root to bind, which looks the checkboxes up in field order and
 * throws on the first one missing, so a returned binding always holds all five.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;

/**
 * Holds the views of R.layout.include_contact_preferences; bind throws rather than leave a field unset.
 */
public final class IncludeContactPreferencesBinding implements ViewBinding {
    /**
     * A LinearLayout, which is also the type getRoot returns to callers.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox alnoliaCheckbox;

    @NonNull
    public final CheckBox alnoliaBankCheckbox;

    @NonNull
    public final CheckBox argosCheckbox;

    @NonNull
    public final CheckBox argosFsCheckbox;

    @NonNull
    public final CheckBox tuCheckbox;

    private IncludeContactPreferencesBinding(@NonNull LinearLayout rootView, @NonNull CheckBox alnoliaCheckbox, @NonNull CheckBox alnoliaBankCheckbox, @NonNull CheckBox argosCheckbox, @NonNull CheckBox argosFsCheckbox, @NonNull CheckBox tuCheckbox) {
        this.rootView = rootView;
        this.alnoliaCheckbox = alnoliaCheckbox;
        this.alnoliaBankCheckbox = alnoliaBankCheckbox;
        this.argosCheckbox = argosCheckbox;
        this.argosFsCheckbox = argosFsCheckbox;
        this.tuCheckbox = tuCheckbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeContactPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeContactPreferencesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, sets the root's layout params; the root joins the parent only
        // through the addView below.
        View root = inflater.inflate(R.layout.include_contact_preferences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeContactPreferencesBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Lookups run in field order and stop at the first null; id is updated before each one, so
        // after a break it still names the missing checkbox, e.g. the third checkbox's id when the
        // first two are found but that one is not.
        missingId: {
            id = R.id.alnolia_checkbox;
            CheckBox alnoliaCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (alnoliaCheckbox == null) {
                break missingId;
            }

            id = R.id.alnolia_bank_checkbox;
            CheckBox alnoliaBankCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (alnoliaBankCheckbox == null) {
                break missingId;
            }

            id = R.id.argos_checkbox;
            CheckBox argosCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (argosCheckbox == null) {
                break missingId;
            }

            id = R.id.argos_fs_checkbox;
            CheckBox argosFsCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (argosFsCheckbox == null) {
                break missingId;
            }

            id = R.id.tu_checkbox;
            CheckBox tuCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (tuCheckbox == null) {
                break missingId;
            }

            // The cast makes bind throw a ClassCastException for a root that is not a
            // LinearLayout.
            return new IncludeContactPreferencesBinding((LinearLayout) rootView, alnoliaCheckbox, alnoliaBankCheckbox, argosCheckbox, argosFsCheckbox, tuCheckbox);
        }
        // The message carries the resource name, in package:type/entry form, of the checkbox that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
