/*
 * Binds a ConstraintLayout root holding one text view to typed fields, with inflate building the
 * tree and bind resolving the child. With a single required child, bind skips the labeled-block
 * pattern and checks the one lookup directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleTextBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    private SimpleTextBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root, not the parent, is what bind receives.
        View root = inflater.inflate(2131558520, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View rootView) {
        // Cast before the lookup, so a root of another type throws ClassCastException before the
        // text view is searched.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        TextView titleText = ViewBindings.findChildViewById(rootView, 2131363083);
        if (titleText == null) {
            // The same id is passed again to getResourceName, yielding its package:type/entry name
            // for the message.
            String missingId = rootView.getResources().getResourceName(2131363083);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // contentLayout is passed twice, filling both rootLayout and the public contentLayout with
        // the root view.
        return new SimpleTextBinding(contentLayout, contentLayout, titleText);
    }
}
