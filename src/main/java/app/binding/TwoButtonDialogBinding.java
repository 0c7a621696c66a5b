/*
 * Binds a dialog layout rooted in a ConstraintLayout with a title, a body text and two buttons.
 * inflate creates the tree and passes it to bind. bind looks up the four children in order and
 * throws, naming the first one missing. The root is then cast and stored both as the private root
 * and as the public parent field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.shared.FlatButton;

public final class TwoButtonDialogBinding implements ViewBinding {

    /**
     * The same object as parent.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final FlatButton negativeButton;

    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final FlatButton positiveButton;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    /**
     * parent comes last in the parameter list, though its field sits second. bind passes the cast
     * root for both rootView and parent.
     */
    private TwoButtonDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FlatButton negativeButton,
            @NonNull FlatButton positiveButton, @NonNull TextView text, @NonNull TextView title,
            @NonNull ConstraintLayout parent) {
        this.rootLayout = rootView;
        this.negativeButton = negativeButton;
        this.parent = parent;
        this.positiveButton = positiveButton;
        this.text = text;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the addView below attaches the view when requested.
        View root = inflater.inflate(2131558522, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoButtonDialogBinding bind(@NonNull View rootView) {
        // i records the ID under lookup, so the throw can name it. If the title is missing, for
        // example, i is 2131362383 at the throw.
        int i = 2131362380;
        FlatButton negativeButton = ViewBindings.findChildViewById(rootView, 2131362380);
        if (negativeButton != null) {
            i = 2131362381;
            FlatButton positiveButton = ViewBindings.findChildViewById(rootView, 2131362381);
            if (positiveButton != null) {
                i = 2131362382;
                TextView text = ViewBindings.findChildViewById(rootView, 2131362382);
                if (text != null) {
                    i = 2131362383;
                    TextView title = ViewBindings.findChildViewById(rootView, 2131362383);
                    if (title != null) {
                        // The root is cast only after all four children are found. A missing child
                        // is therefore reported before a wrong root type could raise
                        // ClassCastException.
                        ConstraintLayout parent = (ConstraintLayout) rootView;
                        return new TwoButtonDialogBinding(
                                parent,
                                negativeButton,
                                positiveButton,
                                text,
                                title,
                                parent);
                    }
                }
            }
        }

        // Runs only after a failed lookup; the message gives the resource name for i.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
