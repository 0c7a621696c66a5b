/*
 * Binds a list screen under a ConstraintLayout root: a title text, a flat action button, an
 * empty-state text and a RecyclerView. inflate builds include_recycler_list and calls bind, which
 * finds those four children by id and reuses the root as bodyLayout. A missing child makes bind
 * throw a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FlatButton actionButton;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView titleText;

    /**
     * Positional arguments. titleText and emptyText are both TextView, so swapping them in bind's
     * call would compile but exchange the two fields.
     */
    private RecyclerListBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
            @NonNull FlatButton actionButton, @NonNull ConstraintLayout bodyLayout,
            @NonNull TextView emptyText, @NonNull RecyclerView listView) {
        this.root = root;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.bodyLayout = bodyLayout;
        this.emptyText = emptyText;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent shapes the layout params. attachToParent true adds the root afterwards and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.include_recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The view kept as titleText is the TextView found under the contentView id.
            id = R.id.contentView;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.listActionButton;
            FlatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The root itself becomes bodyLayout. It is cast between lookups, so a wrong root type
            // throws ClassCastException only after the first two children were found.
            ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            return new RecyclerListBinding((ConstraintLayout) rootView, titleText, actionButton,
                    bodyLayout, emptyText, listView);
        }
        // Reports contentView, listActionButton, emptyText or listView, whichever lookup returned
        // null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
