/*
 * Binds the first rescan tutorial page layout, which declares no child views to find, so the
 * binding keeps only the root. bind never searches and never reports a missing view; its one check
 * is the cast of the root to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alnolia.ssa.R;

/**
 * Holds the views of R.layout.fragment_rescan_tutorial_page1; bind throws rather than leave a field unset.
 */
public final class FragmentRescanTutorialPage1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentRescanTutorialPage1Binding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRescanTutorialPage1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRescanTutorialPage1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; any attaching is done separately by addView.
        View root = inflater.inflate(R.layout.fragment_rescan_tutorial_page1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRescanTutorialPage1Binding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the root is not a ConstraintLayout.
        return new FragmentRescanTutorialPage1Binding((ConstraintLayout) rootView);
    }
}
