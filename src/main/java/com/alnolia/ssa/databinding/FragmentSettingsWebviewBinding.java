/*
 * Binds the fragment_settings_webview layout: a ComponentSecondaryAppBar, an ImageButton and a
 * WebView under a ConstraintLayout root. Callers obtain an instance from inflate, which builds the
 * tree and delegates to bind, or from bind on an existing root. bind checks each child in order
 * and throws with the first missing ID's resource name, so every field is set on success.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar;

/**
 * Holds the views of R.layout.fragment_settings_webview; bind throws rather than leave a field unset.
 */
public final class FragmentSettingsWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentSecondaryAppBar appBar;

    @NonNull
    public final ImageButton settingsBackButton;

    @NonNull
    public final WebView settingsWebView;

    private FragmentSettingsWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentSecondaryAppBar appBar, @NonNull ImageButton settingsBackButton, @NonNull WebView settingsWebView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.settingsBackButton = settingsBackButton;
        this.settingsWebView = settingsWebView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must place getRoot() into a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params. Attaching happens through addView,
        // which fails when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_settings_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsWebviewBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // The order is app_bar, settings_back_button, settings_web_view. If the back button is
        // missing, the WebView is never searched for and the message names settings_back_button.
        missingId: {
            id = R.id.app_bar;
            ComponentSecondaryAppBar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.settings_back_button;
            ImageButton settingsBackButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsBackButton == null) {
                break missingId;
            }

            id = R.id.settings_web_view;
            WebView settingsWebView = ViewBindings.findChildViewById(rootView, id);
            if (settingsWebView == null) {
                break missingId;
            }

            // All three views were found. The root is cast to ConstraintLayout, which throws
            // ClassCastException for any other root type.
            return new FragmentSettingsWebviewBinding((ConstraintLayout) rootView, appBar, settingsBackButton, settingsWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
