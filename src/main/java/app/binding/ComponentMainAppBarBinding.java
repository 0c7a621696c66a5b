/*
 * Finds the two image buttons of the main app bar layout and keeps them, with the root, in final
 * fields. Both inflate overloads end in bind. bind looks up button, then secondButton, and throws
 * naming the first one that is absent. The root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;

/**
 * Holds the views of R.layout.component_main_app_bar; bind throws rather than leave a field unset.
 */
public final class ComponentMainAppBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton button;

    @NonNull
    public final ImageButton secondButton;

    private ComponentMainAppBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton button, @NonNull ImageButton secondButton) {
        this.rootView = rootView;
        this.button = button;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentMainAppBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentMainAppBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching, if asked for, is done by addView
        // below.
        View root = inflater.inflate(R.layout.component_main_app_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentMainAppBarBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // id always holds the id being looked up, so breaking out leaves the missing view's id in
        // it. If button exists but second_button does not, the error names second_button.
        missingId: {
            id = R.id.button;
            ImageButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.second_button;
            ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // The binding is built only once both buttons were found; the cast fails for a root
            // that is not a ConstraintLayout.
            return new ComponentMainAppBarBinding((ConstraintLayout) rootView, button, secondButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
