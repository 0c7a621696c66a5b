/*
 * Gives typed access to a layout holding a FlatButton, an image and two text views. inflate builds
 * the activity_flat_button_texts tree and bind fetches four required children in this order:
 * button, main text, image, secondary text. The first one not found ends the lookup with a
 * NullPointerException carrying its resource name.
 */
package app.binding;

import com.alnolia.ssa.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.shared.FlatButton;

public final class FlatButtonTextsBinding implements ViewBinding {
    public final FlatButton flatButton;
    public final ImageView image;
    public final TextView secondaryText;
    public final TextView text;
    private final ConstraintLayout root;

    /**
     * The parameter order (text before image) differs from the field declaration order. bind is
     * the only caller and passes arguments in lookup order.
     */
    private FlatButtonTextsBinding(ConstraintLayout root, FlatButton flatButton, TextView text, ImageView image, TextView secondaryText) {
        this.root = root;
        this.flatButton = flatButton;
        this.text = text;
        this.image = image;
        this.secondaryText = secondaryText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FlatButtonTextsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false returns the layout's own root so bind can cast it; the parent only shapes the
        // layout params.
        View root = inflater.inflate(R.layout.activity_flat_button_texts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FlatButtonTextsBinding bind(View rootView) {
        int id;
        // Each step overwrites id before its lookup, so on failure id identifies the missing view.
        // This holds whether control breaks out explicitly (first lookup) or drops out of the
        // nested ifs (later lookups).
        missingId: {
            id = R.id.flatButton;
            FlatButton flatButton = ViewBindings.findChildViewById(rootView, id);
            if (flatButton != null) {
                id = R.id.flat_button_texts_text;
                TextView text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    id = R.id.flat_button_image;
                    ImageView image = ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = R.id.flat_button_texts_secondary_text;
                        TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                        if (secondaryText != null) {
                            // The unchecked cast raises ClassCastException for a
                            // non-ConstraintLayout root, but only once all four children were
                            // found.
                            return new FlatButtonTextsBinding((ConstraintLayout) rootView, flatButton, text, image, secondaryText);
                        }
                    }
                }
            } else {
                break missingId;
            }
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
