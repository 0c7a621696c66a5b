/*
 * Binds the activity_scroll_frame_alt_two layout: a FrameLayout and a TextView under a ScrollView
 * root. inflate creates the tree and bind fetches the frame, then the text. If either is absent,
 * bind throws a NullPointerException carrying that view's resource name.
 */
package app.binding;

import com.alnolia.ssa.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollFrameAltTwoBinding implements ViewBinding {
    /**
     * Found with the scroll_frame_alt_two id below the root, so it is a different view from root.
     */
    public final FrameLayout frame;
    public final TextView text;
    private final ScrollView root;

    private ScrollFrameAltTwoBinding(ScrollView root, FrameLayout frame, TextView text) {
        this.root = root;
        this.frame = frame;
        this.text = text;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static ScrollFrameAltTwoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params; false keeps the return value as the layout root bind
        // needs.
        View root = inflater.inflate(R.layout.activity_scroll_frame_alt_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollFrameAltTwoBinding bind(View rootView) {
        int id;
        // Worked case: if the text view is missing, id is scroll_frame_alt_two_text when its
        // lookup returns null. The inner if is skipped, the block ends, and that id appears in the
        // message.
        missingId: {
            id = R.id.scroll_frame_alt_two;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame != null) {
                id = R.id.scroll_frame_alt_two_text;
                TextView text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    // A root that is not a ScrollView throws ClassCastException here, after both
                    // children were found.
                    return new ScrollFrameAltTwoBinding((ScrollView) rootView, frame, text);
                }
            } else {
                break missingId;
            }
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
