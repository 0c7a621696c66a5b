/*
 * Binds swipe_checkbox_editable_layout, whose root is a SwipeLayout holding a checkbox, a label,
 * and edit and delete ImageButtons. inflate builds the tree, attaches it when asked and calls
 * bind. bind looks the four children up in order and throws a NullPointerException naming the
 * first one missing. The root is kept as both rootView and swipeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.alnolia.ssa.R;

public final class SwipeItemBinding implements ViewBinding {
    private final SwipeLayout rootView;
    /**
     * Fetched under the checkbox ID and cast to AppCompatCheckBox. A view of another class there
     * throws a ClassCastException in bind.
     */
    public final AppCompatCheckBox checkbox;
    public final TextView label;
    public final ImageButton swipeEditButton;
    public final SwipeLayout swipeLayout;
    public final ImageButton swipeDeleteButton;

    private SwipeItemBinding(SwipeLayout swipeLayout, AppCompatCheckBox appCompatCheckBox, TextView textView, ImageButton imageButton, SwipeLayout swipeLayout2, ImageButton imageButton2) {
        this.rootView = swipeLayout;
        this.checkbox = appCompatCheckBox;
        this.label = textView;
        this.swipeEditButton = imageButton;
        this.swipeLayout = swipeLayout2;
        this.swipeDeleteButton = imageButton2;
    }

    public static SwipeItemBinding bind(View root) {
        int id;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(root, R.id.checkbox);
        if (appCompatCheckBox != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.label);
            if (textView != null) {
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.swipe_edit_button);
                if (imageButton != null) {
                    // The root is cast to SwipeLayout only after the checkbox, label and edit
                    // button have been found. The delete button is checked after the cast.
                    SwipeLayout swipeLayout = (SwipeLayout) root;
                    ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(root, R.id.swipe_delete_button);
                    if (imageButton2 != null) {
                        // Casts root again, so swipeLayout and rootView hold the same SwipeLayout.
                        return new SwipeItemBinding((SwipeLayout) root, appCompatCheckBox, textView, imageButton, swipeLayout, imageButton2);
                    }
                    id = R.id.swipe_delete_button;
                } else {
                    id = R.id.swipe_edit_button;
                }
            } else {
                id = R.id.label;
            }
        } else {
            id = R.id.checkbox;
        }
        // Example: if only swipe_delete_button is missing, the first three lookups and the root
        // cast succeed, id becomes swipe_delete_button and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static SwipeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.swipe_checkbox_editable_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public SwipeLayout getRoot() {
        return this.rootView;
    }
}
