/*
 * Binds a layout whose root is a ComponentTutorialCard. The layout has no required children, so
 * bind only casts the root, and getRoot returns it. inflate creates the tree and passes it to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnolia.ssa.presentation.views.tutorialCards.ComponentTutorialCard;

public final class TutorialCardBinding implements ViewBinding {

    @NonNull
    private final ComponentTutorialCard rootView;

    private TutorialCardBinding(@NonNull ComponentTutorialCard rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ComponentTutorialCard getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. The view is attached below when attachToParent is
        // true and is then bound.
        View root = inflater.inflate(2131558591, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialCardBinding bind(@NonNull View rootView) {
        // Null input throws NullPointerException with the message "rootView". Any other root type
        // fails the cast with ClassCastException.
        if (rootView != null) {
            return new TutorialCardBinding((ComponentTutorialCard) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
