/*
 * Binds a pair of flat buttons, each with its own text, under a ConstraintLayout root. inflate
 * builds include_flat_button_pair and calls bind, which finds the four children in the order first
 * button, first text, second text, second button. The first child it cannot find makes bind throw
 * a NullPointerException naming that id.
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

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

public final class FlatButtonPairBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FlatButton firstButton;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final FlatButton secondButton;

    @NonNull
    public final TextView secondText;

    /**
     * Parameter order puts secondText before secondButton. The two TextView and two FlatButton
     * parameters share types, so a swap in bind's call would compile and cross the wiring.
     */
    private FlatButtonPairBinding2(@NonNull ConstraintLayout root,
            @NonNull FlatButton firstButton, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull FlatButton secondButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FlatButtonPairBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params only. attachToParent true adds the root afterwards and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.include_flat_button_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlatButtonPairBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each step sets id before its lookup, so a break carries the id of the child that was not
        // found.
        missingId: {
            id = R.id.firstButton;
            FlatButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.secondButton;
            FlatButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // The root cast runs last, so a non-ConstraintLayout root throws ClassCastException
            // only after all four children were found.
            return new FlatButtonPairBinding2((ConstraintLayout) rootView, firstButton, firstText,
                    secondText, secondButton);
        }
        // Names the failing id, for example secondText if the first two lookups succeeded and the
        // third returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
