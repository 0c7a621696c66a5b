/*
 * Binds another layout whose root is a ComponentTutorialCard; it differs from the other two card
 * bindings only in the layout it inflates. bind casts the root, and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnolia.ssa.presentation.views.tutorialCards.ComponentTutorialCard;

public final class TutorialCardCompactBinding implements ViewBinding {

    @NonNull
    private final ComponentTutorialCard rootView;

    private TutorialCardCompactBinding(@NonNull ComponentTutorialCard rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ComponentTutorialCard getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialCardCompactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent supplies only layout params. The view is added to
        // parent below only when attachToParent is true, before binding.
        View root = inflater.inflate(2131558592, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialCardCompactBinding bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException naming rootView. A view that is not a
        // ComponentTutorialCard fails the cast with ClassCastException.
        if (rootView != null) {
            return new TutorialCardCompactBinding((ComponentTutorialCard) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
