/*
 * Binds the fragment_settings_contact_us layout, exposing an app bar and two FlatButton children
 * of a ConstraintLayout root. bind is the only place that searches for views; inflate creates the
 * tree first and then calls it. The holder exists only when all three views are found; otherwise a
 * NullPointerException carries the resource name of the first one missing.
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

/**
 * Holds the views of R.layout.fragment_settings_contact_us; bind throws rather than leave a field unset.
 */
public final class FragmentSettingsContactUsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentSecondaryAppBar settingsAppBar;

    @NonNull
    public final FlatButton settingsFaqsButton;

    @NonNull
    public final FlatButton callSupportButton;

    private FragmentSettingsContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentSecondaryAppBar settingsAppBar, @NonNull FlatButton settingsFaqsButton, @NonNull FlatButton callSupportButton) {
        this.rootView = rootView;
        this.settingsAppBar = settingsAppBar;
        this.settingsFaqsButton = settingsFaqsButton;
        this.callSupportButton = callSupportButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsContactUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so parent only shapes layout params. The addView call attaches
        // afterward and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_settings_contact_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsContactUsBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // The IDs here are camel case, so a miss is reported as, for example,
        // com.alnolia.ssa:id/settingsFaqsButton. The order settingsAppBar, settingsFaqsButton,
        // callSupportButton decides which miss is named.
        missingId: {
            id = R.id.settingsAppBar;
            ComponentSecondaryAppBar settingsAppBar = ViewBindings.findChildViewById(rootView, id);
            if (settingsAppBar == null) {
                break missingId;
            }

            id = R.id.settingsFaqsButton;
            FlatButton settingsFaqsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsFaqsButton == null) {
                break missingId;
            }

            id = R.id.callSupportButton;
            // Both buttons share the FlatButton type. A view found under either ID must be a
            // FlatButton, or the assignment throws ClassCastException.
            FlatButton callSupportButton = ViewBindings.findChildViewById(rootView, id);
            if (callSupportButton == null) {
                break missingId;
            }

            // Reached only with all three views. The root cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new FragmentSettingsContactUsBinding((ConstraintLayout) rootView, settingsAppBar, settingsFaqsButton, callSupportButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
