/*
 * Binds the activity_text_linear layout, a TextView and a LinearLayoutCompat under a
 * ConstraintLayout root. bind fetches the text and then the linear layout. It returns the binding
 * when both exist and otherwise throws a NullPointerException naming the first missing id.
 */
package app.binding;

import com.alnolia.ssa.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextLinearBinding implements ViewBinding {
    /**
     * An AppCompat LinearLayoutCompat rather than the platform LinearLayout, found by the
     * text_linear_layout id.
     */
    public final LinearLayoutCompat linearLayout;
    public final TextView text;
    private final ConstraintLayout root;

    /**
     * The parameters take text before linearLayout, following the lookup sequence in bind.
     */
    private TextLinearBinding(ConstraintLayout root, TextView text, LinearLayoutCompat linearLayout) {
        this.root = root;
        this.text = text;
        this.linearLayout = linearLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TextLinearBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is returned unattached by inflate and added to the parent here only when asked.
        View root = inflater.inflate(R.layout.activity_text_linear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextLinearBinding bind(View rootView) {
        int id;
        // id is always the id of the lookup in progress. A null text breaks out explicitly, and a
        // null linear layout leaves via the skipped inner if; both reach the throw with that id.
        missingId: {
            id = R.id.text_linear_text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                id = R.id.text_linear_layout;
                LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    // A root that is not a ConstraintLayout causes ClassCastException here, after
                    // both children were found.
                    return new TextLinearBinding((ConstraintLayout) rootView, text, linearLayout);
                }
            } else {
                break missingId;
            }
        }
        // The resource name gives a readable id in the exception message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
