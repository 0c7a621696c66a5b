/*
 * Binds the root and five child views of an inflated fragment_add_nectar tree to typed final
 * fields. The inflate overloads produce the view tree and pass its root to bind. bind resolves
 * each child by ID in a fixed order and either returns a complete holder or throws naming the
 * first ID it could not find. Callers reach the views only through this holder after a successful
 * bind.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FlatButton;
import com.alnolia.ssa.presentation.views.shared.FlatWhiteButton;

/**
 * Holds the views of R.layout.fragment_add_nectar; bind throws rather than leave a field unset.
 */
public final class FragmentAddNectarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final FlatButton primaryButton;

    /**
     * whiteButton has its own type, FlatWhiteButton, distinct from primaryButton's FlatButton. A
     * view with this ID of a different type fails the cast at the lookup assignment rather than
     * reaching the null check.
     */
    @NonNull
    public final FlatWhiteButton whiteButton;

    private FragmentAddNectarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton, @NonNull ImageButton closeButton, @NonNull TextView descriptionText, @NonNull FlatButton primaryButton, @NonNull FlatWhiteButton whiteButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.descriptionText = descriptionText;
        this.primaryButton = primaryButton;
        this.whiteButton = whiteButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddNectarBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddNectarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params here. Attaching is left to
        // addView below so that bind always receives the layout root and never the parent.
        View root = inflater.inflate(R.layout.fragment_add_nectar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddNectarBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // The order is backButton, closeButton, description_text, primaryButton, whiteButton. If
        // backButton and closeButton resolve but description_text does not, the loop stops there
        // and later IDs are never tried.
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            FlatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.whiteButton;
            FlatWhiteButton whiteButton = ViewBindings.findChildViewById(rootView, id);
            if (whiteButton == null) {
                break missingId;
            }

            // Only reached with all five children found. The root must be a ConstraintLayout for
            // the cast to pass.
            return new FragmentAddNectarBinding((ConstraintLayout) rootView, backButton, closeButton, descriptionText, primaryButton, whiteButton);
        }
        // The resource name comes from the root's Resources and goes into the exception message,
        // giving the full ID name rather than its integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
