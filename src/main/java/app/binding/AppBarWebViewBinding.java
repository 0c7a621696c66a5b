/*
 * Binds a layout holding a secondary app bar and a WebView under a ConstraintLayout root to typed
 * fields. inflate builds the tree and passes its root to bind. bind finds both children by id,
 * checking them in order, and throws on the first one missing. Only the three-argument inflate is
 * offered here, so callers must always state a parent (possibly null) and the attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar;

public final class AppBarWebViewBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ComponentSecondaryAppBar appBar;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ConstraintLayout contentLayout;

    private AppBarWebViewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ComponentSecondaryAppBar appBar, @NonNull WebView webView,
            @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.webView = webView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AppBarWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout root, while the parent
        // still supplies layout params.
        View root = inflater.inflate(2131558585, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarWebViewBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // The app bar is looked up before the WebView, so if both are absent the error names the
        // app bar.
        missingId: {
            id = 2131363216;
            ComponentSecondaryAppBar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = 2131363217;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // contentLayout and the stored root are the same view. The cast fails with
            // ClassCastException for any other root type.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new AppBarWebViewBinding((ConstraintLayout) rootView, appBar, webView,
                    contentLayout);
        }
        // This line is reached only through a break, so id is always the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
