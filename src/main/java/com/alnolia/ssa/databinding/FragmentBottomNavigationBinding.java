/*
 * Holds typed references to the main bottom-navigation screen: app bar, fragment host container,
 * divider, bottom navigation bar and a Compose host view. Inflation through either overload ends
 * in bind, which finds all five children or throws. The instance only holds references; wiring
 * navigation or Compose content into these views happens in the callers.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.main.ComponentMainAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of R.layout.fragment_bottom_navigation; bind throws rather than leave a field unset.
 */
public final class FragmentBottomNavigationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentMainAppBar appBar;

    @NonNull
    public final FragmentContainerView navHostContainer;

    /**
     * Typed as plain View, so any view carrying R.id.divider passes the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * The field name differs from its layout ID: it is found by R.id.navigationView, so searching
     * for the field name in the layout finds nothing.
     */
    @NonNull
    public final BottomNavigationView bottomNavigationBottomNavigationView;

    /**
     * A ComposeView hosts Compose content inside this view tree. It is found like any other child,
     * and any content is set by callers.
     */
    @NonNull
    public final ComposeView nudgePopoverComposeView;

    private FragmentBottomNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentMainAppBar appBar, @NonNull FragmentContainerView navHostContainer, @NonNull View divider, @NonNull BottomNavigationView bottomNavigationBottomNavigationView, @NonNull ComposeView nudgePopoverComposeView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.navHostContainer = navHostContainer;
        this.divider = divider;
        this.bottomNavigationBottomNavigationView = bottomNavigationBottomNavigationView;
        this.nudgePopoverComposeView = nudgePopoverComposeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no parent-built layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the result is the layout root; attaching uses addView
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_bottom_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomNavigationBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // IDs are tried as appBar, nav_host_container, divider, navigationView,
        // nudge_popover_compose_view. A view of the wrong type under one of these IDs throws
        // ClassCastException at its assignment instead of taking the missing-ID path.
        missingId: {
            id = R.id.appBar;
            ComponentMainAppBar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.nav_host_container;
            FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
            if (navHostContainer == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.navigationView;
            BottomNavigationView bottomNavigationBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationBottomNavigationView == null) {
                break missingId;
            }

            id = R.id.nudge_popover_compose_view;
            ComposeView nudgePopoverComposeView = ViewBindings.findChildViewById(rootView, id);
            if (nudgePopoverComposeView == null) {
                break missingId;
            }

            // All five found; the root must be a ConstraintLayout for the cast.
            return new FragmentBottomNavigationBinding((ConstraintLayout) rootView, appBar, navHostContainer, divider, bottomNavigationBottomNavigationView, nudgePopoverComposeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
