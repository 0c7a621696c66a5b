/*
 * Binds the spinner layout: a fragment container, a spinner cover view and the root. The root is
 * exposed twice, as getRoot and as mainActivity. bind looks up the container, then the cover, and
 * throws naming the first one absent; both inflate overloads end there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.SpinnerCoverView;

/**
 * Holds the views of R.layout.spinner_fragment; bind throws rather than leave a field unset.
 */
public final class SpinnerFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView. bind passes the root for both, since findChildViewById
     * never matches the root itself.
     */
    @NonNull
    public final ConstraintLayout mainActivity;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final SpinnerCoverView spinnerCover;

    private SpinnerFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mainActivity, @NonNull FragmentContainerView fragmentContainer, @NonNull SpinnerCoverView spinnerCover) {
        this.rootView = rootView;
        this.mainActivity = mainActivity;
        this.fragmentContainer = fragmentContainer;
        this.spinnerCover = spinnerCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; addView below attaches when asked.
        View root = inflater.inflate(R.layout.spinner_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerFragmentBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // id tracks the lookup in progress, so after a break it names the missing view. A layout
        // with fragment_container but no spinnerCover makes the error name spinnerCover.
        missingId: {
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.spinnerCover;
            SpinnerCoverView spinnerCover = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCover == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout once per field; a root of another type throws
            // ClassCastException.
            return new SpinnerFragmentBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, fragmentContainer, spinnerCover);
        }
        // This is reached only through a break, when a required view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
