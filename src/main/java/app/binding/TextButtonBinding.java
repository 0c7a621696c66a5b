/*
 * Binds the activity_text_button layout, a TextView and a Button under a ConstraintLayout root.
 * inflate creates the tree and bind looks up the text first, then the button. It throws with the
 * resource name of the first id whose lookup returns null.
 */
package app.binding;

import com.alnolia.ssa.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextButtonBinding implements ViewBinding {
    /**
     * Looked up by text_button_button, the second of the two checks.
     */
    public final Button button;
    public final TextView text;
    private final ConstraintLayout root;

    /**
     * Parameter order (text, then button) mirrors bind's lookup order and differs from the field
     * order.
     */
    private TextButtonBinding(ConstraintLayout root, TextView text, Button button) {
        this.root = root;
        this.text = text;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TextButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps inflate's return as the layout root; the parent only determines layout
        // params.
        View root = inflater.inflate(R.layout.activity_text_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextButtonBinding bind(View rootView) {
        int id;
        // Example: if the button is missing, id is text_button_button when its lookup yields null.
        // The inner if is skipped, the block finishes, and the message names that id.
        missingId: {
            id = R.id.text_button_text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                id = R.id.text_button_button;
                Button button = ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    // The unchecked ConstraintLayout cast runs only after both children were
                    // found.
                    return new TextButtonBinding((ConstraintLayout) rootView, text, button);
                }
            } else {
                break missingId;
            }
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
