/*
 * Binds the fragment_pay_tips layout's Button and a TextView to typed fields. bind finds button
 * and then third_text, throws on the first absent one, and only then wraps the root. The inflate
 * overloads just create the tree and delegate to bind.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;

/**
 * Holds the views of R.layout.fragment_pay_tips; bind throws rather than leave a field unset.
 */
public final class FragmentPayTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView text3;

    /**
     * Called only from bind, so both views are non-null here.
     */
    private FragmentPayTipsBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull TextView text3) {
        this.rootView = rootView;
        this.button = button;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, while parent still sets the root's layout
        // parameters. The manual attach below needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pay_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayTipsBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The field text3 is bound from id third_text, so the name does not track the id.
            id = R.id.third_text;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
            return new FragmentPayTipsBinding((ConstraintLayout) rootView, button, text3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For a layout without third_text, button is found first, id stays R.id.third_text, and
        // the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
