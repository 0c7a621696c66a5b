/*
 * Binds an image and two text views of the fragment_mita_nex layout to typed fields, checking that
 * all three exist before any instance is made. The inflate overloads produce the view tree and
 * pass it to bind. bind looks up image, subtitleText and titleText in that order and throws on the
 * first absent one.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;

/**
 * Holds the views of R.layout.fragment_mita_nex; bind throws rather than leave a field unset.
 */
public final class FragmentMitaNexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * All three views arrive here already checked non-null, since bind is the only caller.
     */
    private FragmentMitaNexBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.image = image;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMitaNexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMitaNexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent shape the root's layout
        // parameters. Attaching is done separately below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mita_nex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMitaNexBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.image;
            // The lookup skips the root itself and returns null when there are no children to
            // search, as when the root is not a ViewGroup.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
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

            // The cast requires the layout's top view to be a ConstraintLayout; otherwise
            // ClassCastException is thrown after all lookups succeed.
            return new FragmentMitaNexBinding((ConstraintLayout) rootView, image, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If only titleText is missing, image and subtitleText have been found, id holds
        // R.id.titleText, and the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
