/*
 * Binds fragment_jwo to a holder of one WebView under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind finds webView by id and builds the holder, or throws naming webView
 * if it is absent.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;

/**
 * Holds the views of R.layout.fragment_jwo; bind throws rather than leave a field unset.
 */
public final class FragmentJwoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The WebView inside the layout; it is never null once the holder exists.
     */
    @NonNull
    public final WebView webView;

    private FragmentJwoBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false); the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_jwo, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJwoBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Throws ClassCastException here if the layout's root is not a ConstraintLayout, even
            // when webView is present.
            return new FragmentJwoBinding((ConstraintLayout) rootView, webView);
        }
        // Only webView can be the missing id here, so the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
