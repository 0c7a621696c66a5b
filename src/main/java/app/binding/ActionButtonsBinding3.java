/*
 * Binds the views of the fragment_store_locator_bottom_sheet_actions layout. inflate builds the
 * view tree and hands its root to bind. bind looks up three buttons and an image by ID beneath
 * that root and wraps them, with the root, in one holder whose fields are all final. The root
 * ConstraintLayout is stored twice, as rootView and as rootLayout. Lookups run in a fixed order,
 * and the first one that returns null ends bind with a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;

public final class ActionButtonsBinding3 implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button buttonOne;
    public final Button buttonTwo;
    public final ImageView imageOne;
    public final ConstraintLayout rootLayout;
    public final Button storeInUse;

    /**
     * Only bind calls this, and it passes the same root for both layout arguments.
     */
    private ActionButtonsBinding3(ConstraintLayout constraintLayout, Button button, Button button2, ImageView imageView, ConstraintLayout constraintLayout2, Button button3) {
        this.rootView = constraintLayout;
        this.buttonOne = button;
        this.buttonTwo = button2;
        this.imageOne = imageView;
        this.rootLayout = constraintLayout2;
        this.storeInUse = button3;
    }

    public static ActionButtonsBinding3 bind(View root) {
        int id;
        Button button = (Button) ViewBindings.findChildViewById(root, R.id.button_one);
        if (button != null) {
            Button button2 = (Button) ViewBindings.findChildViewById(root, R.id.button_two);
            if (button2 != null) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.image_one);
                if (imageView != null) {
                    // The cast comes after three lookups. A root that is not a ConstraintLayout is
                    // therefore only reported, as a ClassCastException, once button_one,
                    // button_two and image_one have all been found.
                    ConstraintLayout constraintLayout = (ConstraintLayout) root;
                    Button button3 = (Button) ViewBindings.findChildViewById(root, R.id.store_in_use);
                    if (button3 != null) {
                        return new ActionButtonsBinding3(constraintLayout, button, button2, imageView, constraintLayout, button3);
                    }
                    id = R.id.store_in_use;
                } else {
                    id = R.id.image_one;
                }
            } else {
                id = R.id.button_two;
            }
        } else {
            id = R.id.button_one;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * parent may be null only when attachToParent is false, because otherwise it is dereferenced
     * to add the new root.
     */
    public static ActionButtonsBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_store_locator_bottom_sheet_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
