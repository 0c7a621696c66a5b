/*
 * Binds the activity_secondary_app_bar_web layout: a WebView and a secondary app bar component
 * under a ConstraintLayout root. bind checks the WebView first and the app bar second. It throws a
 * NullPointerException with the first missing id's resource name, or builds the binding when both
 * exist.
 */
package app.binding;

import com.alnolia.ssa.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar;

public final class SecondaryAppBarWebBinding implements ViewBinding {
    public final ComponentSecondaryAppBar appBar;
    /**
     * Found by the webView id; bind requires it to be present.
     */
    public final WebView webView;
    private final ConstraintLayout root;

    /**
     * The parameters put webView before appBar, matching bind's lookup order rather than the field
     * order.
     */
    private SecondaryAppBarWebBinding(ConstraintLayout root, WebView webView, ComponentSecondaryAppBar appBar) {
        this.root = root;
        this.webView = webView;
        this.appBar = appBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SecondaryAppBarWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only; attaching happens by hand when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_secondary_app_bar_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SecondaryAppBarWebBinding bind(View rootView) {
        int id;
        // id records which view is being sought. A missing WebView breaks out explicitly, and a
        // missing app bar falls out of the inner if; both paths reach the throw with the right id.
        missingId: {
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                id = R.id.app_bar;
                ComponentSecondaryAppBar appBar = ViewBindings.findChildViewById(rootView, id);
                if (appBar != null) {
                    // The root is cast only after both lookups succeed, so a missing child is
                    // reported before any type mismatch.
                    return new SecondaryAppBarWebBinding((ConstraintLayout) rootView, webView, appBar);
                }
            } else {
                break missingId;
            }
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
