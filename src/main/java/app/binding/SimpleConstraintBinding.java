/*
 * Wraps a layout whose root is a ConstraintLayout, with no child lookups, so the binding only
 * exposes that root through getRoot. inflate builds the view and passes it to bind, which casts
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleConstraintBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private SimpleConstraintBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleConstraintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent supplying layout params. It is added by hand only when
        // attachToParent is true.
        View root = inflater.inflate(2131558590, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleConstraintBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView". A non-null root of
        // another type throws ClassCastException at the cast.
        if (rootView != null) {
            return new SimpleConstraintBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
