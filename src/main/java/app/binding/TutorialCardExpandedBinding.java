/*
 * Binds a third layout whose root is a ComponentTutorialCard, again with no child lookups. inflate
 * builds the view from its own layout ID, and bind casts it so getRoot can return it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnolia.ssa.presentation.views.tutorialCards.ComponentTutorialCard;

public final class TutorialCardExpandedBinding implements ViewBinding {

    @NonNull
    private final ComponentTutorialCard rootView;

    private TutorialCardExpandedBinding(@NonNull ComponentTutorialCard rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ComponentTutorialCard getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialCardExpandedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params during inflation. Attaching happens through addView
        // below, and only when attachToParent is true.
        View root = inflater.inflate(2131558593, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialCardExpandedBinding bind(@NonNull View rootView) {
        // A null argument throws NullPointerException with the message "rootView". A root of any
        // other type throws ClassCastException at the cast.
        if (rootView != null) {
            return new TutorialCardExpandedBinding((ComponentTutorialCard) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
