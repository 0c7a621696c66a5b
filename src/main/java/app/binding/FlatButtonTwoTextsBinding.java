/*
 * Binds the activity_flat_button_two_texts layout: a FlatButton, a main and a secondary TextView,
 * and an ImageView. bind checks them in this order: button, main text, secondary text, image. Only
 * when all four exist does it build the binding; otherwise it throws with the name of the first
 * absent id. The root must be a ConstraintLayout for the final cast to succeed.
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

public final class FlatButtonTwoTextsBinding implements ViewBinding {
    public final FlatButton flatButton;
    public final ImageView image;
    public final TextView secondaryText;
    public final TextView text;
    private final ConstraintLayout root;

    /**
     * Parameters follow bind's lookup order rather than the field order, so keep the two in step
     * if either changes.
     */
    private FlatButtonTwoTextsBinding(ConstraintLayout root, FlatButton flatButton, TextView text,
                                      TextView secondaryText,
                                      ImageView image) {
        this.root = root;
        this.flatButton = flatButton;
        this.text = text;
        this.secondaryText = secondaryText;
        this.image = image;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FlatButtonTwoTextsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself. Attaching it afterwards keeps the
        // return value independent of the flag.
        View root = inflater.inflate(R.layout.activity_flat_button_two_texts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FlatButtonTwoTextsBinding bind(View rootView) {
        int id;
        // Worked case: if only the image is absent, id was last set to flat_button_image. The
        // innermost if is skipped, the labeled block ends without a break, and the throw reports
        // that id. Only the first lookup uses an explicit break; both routes end at the same
        // throw.
        missingId: {
            id = R.id.flatButton;
            FlatButton flatButton = ViewBindings.findChildViewById(rootView, id);
            if (flatButton != null) {
                id = R.id.flat_button_two_texts_text;
                TextView text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    id = R.id.flat_button_two_texts_secondary_text;
                    TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryText != null) {
                        id = R.id.flat_button_image;
                        ImageView image = ViewBindings.findChildViewById(rootView, id);
                        if (image != null) {
                            // Casting the root happens only after all four lookups succeeded.
                            return new FlatButtonTwoTextsBinding((ConstraintLayout) rootView, flatButton, text, secondaryText, image);
                        }
                    }
                }
            } else {
                break missingId;
            }
        }
        // Reached only when a lookup returned null, since the sole success path returns inside the
        // block.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
