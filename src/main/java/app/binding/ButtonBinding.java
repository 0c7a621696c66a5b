/*
 * Wraps a layout whose root is itself a Button. bind casts the root and stores that one view as
 * both rootView and button, with no child lookups. inflate builds
 * list_item_secondary_system_button and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.alnolia.ssa.R;

public final class ButtonBinding implements ViewBinding {
    private final Button rootView;
    public final Button button;

    private ButtonBinding(Button button, Button button2) {
        this.rootView = button;
        this.button = button2;
    }

    public static ButtonBinding bind(View rootView) {
        // A null root fails with a NullPointerException whose message is just rootView. A root
        // that is not a Button fails the cast with a ClassCastException.
        if (rootView != null) {
            Button button = (Button) rootView;
            return new ButtonBinding(button, button);
        }
        throw new NullPointerException("rootView");
    }

    public static ButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_secondary_system_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public Button getRoot() {
        return this.rootView;
    }
}
