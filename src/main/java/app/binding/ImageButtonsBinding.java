/*
 * Binds the activity_image_buttons layout: two ImageButtons and a TextView under a
 * ConstraintLayout root. inflate builds the tree and bind checks the children in this order:
 * image_button, second_button, image_buttons_text. It builds the binding only when all three exist
 * and otherwise throws naming the first missing id.
 */
package app.binding;

import com.alnolia.ssa.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageButtonsBinding implements ViewBinding {
    /**
     * Looked up with the image_button id, not an id named button.
     */
    public final ImageButton button;
    public final ImageButton secondButton;
    public final TextView text;
    private final ConstraintLayout root;

    private ImageButtonsBinding(ConstraintLayout root, ImageButton button, ImageButton secondButton, TextView text) {
        this.root = root;
        this.button = button;
        this.secondButton = secondButton;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ImageButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root instead of the parent; bind then needs that
        // root to be a ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_image_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageButtonsBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress. A null from the first lookup breaks out explicitly,
        // and a null from a later one falls out of the nested ifs; either way the throw below
        // reports the current id.
        missingId: {
            id = R.id.image_button;
            ImageButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.second_button;
                ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
                if (secondButton != null) {
                    id = R.id.image_buttons_text;
                    TextView text = ViewBindings.findChildViewById(rootView, id);
                    if (text != null) {
                        // The unchecked root cast happens only once all three children were found.
                        return new ImageButtonsBinding((ConstraintLayout) rootView, button, secondButton, text);
                    }
                }
            } else {
                break missingId;
            }
        }
        // getResourceName expands the id for the exception message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
