/*
 * Binds fragment_jalsa_tra to a holder of four TextViews under a ConstraintLayout root. inflate
 * creates the tree, optionally adds it to a parent, and passes the root to bind. bind finds
 * labelText, subtitleText, titleText and valueText in that order and throws on the first one
 * absent. A holder therefore always has all four views set.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;

/**
 * Holds the views of R.layout.fragment_jalsa_tra; bind throws rather than leave a field unset.
 */
public final class FragmentJalsaTraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * All four text parameters share one type. The call in bind must keep the label, subtitle,
     * title, value order, or texts end up in the wrong views.
     */
    private FragmentJalsaTraBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJalsaTraBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout's root layout_ attributes are not turned into layout
        // params; the caller attaches the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJalsaTraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_jalsa_tra, parent, false);
        if (attachToParent) {
            // Done after inflation, not through attachToRoot, so the returned root is the layout's
            // ConstraintLayout rather than parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJalsaTraBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // If labelText is missing, the three later ids are not searched and the message names
        // labelText.
        missingId: {
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root cast runs last, so a missing child is reported before a wrong root type
            // would be.
            return new FragmentJalsaTraBinding((ConstraintLayout) rootView, labelText, subtitleText, titleText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
