/*
 * Binds an input row made of a label, a text input layout and an error view under a RelativeLayout
 * root. inflate builds item_error_input and passes the root to bind, which looks up all three
 * children by id in a fixed order. The first one missing ends bind with a NullPointerException
 * naming its id, so later children are not checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.components.ComponentErrorView;
import com.alnolia.ssa.presentation.views.components.ComponentTextInputLayout;

public final class ErrorInputBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ComponentErrorView errorView;

    @NonNull
    public final ComponentTextInputLayout inputLayout;

    @NonNull
    public final TextView labelText;

    /**
     * Positional arguments of three distinct types, so a mismatched order in bind would fail to
     * compile rather than wire a wrong field.
     */
    private ErrorInputBinding(@NonNull RelativeLayout root, @NonNull ComponentErrorView errorView,
            @NonNull ComponentTextInputLayout inputLayout, @NonNull TextView labelText) {
        this.root = root;
        this.errorView = errorView;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ErrorInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches by hand only when asked, and then parent must be non-null. Otherwise parent
        // just shapes the layout params.
        View root = inflater.inflate(R.layout.item_error_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorInputBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The block exits early on the first null, with id still set to that child's id.
        missingId: {
            id = R.id.errorView;
            ComponentErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            ComponentTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The root is cast only after all three lookups pass, so a root that is not a
            // RelativeLayout throws ClassCastException only when every child was found.
            return new ErrorInputBinding((RelativeLayout) rootView, errorView, inputLayout,
                    labelText);
        }
        // Turns the numeric id into its resource name. An id unknown to these resources makes
        // getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
