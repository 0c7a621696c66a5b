/*
 * Binds the activity_image layout, whose single required child is an ImageView. The root
 * ConstraintLayout is exposed both as root and as container. bind throws with the image id's
 * resource name if the image is missing.
 */
package app.binding;

import com.alnolia.ssa.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageBinding implements ViewBinding {
    /**
     * Same instance as root.
     */
    public final ConstraintLayout container;
    public final ImageView image;
    private final ConstraintLayout root;

    private ImageBinding(ConstraintLayout root, ConstraintLayout container, ImageView image) {
        this.root = root;
        this.container = container;
        this.image = image;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attaching is done manually when requested.
        View root = inflater.inflate(R.layout.activity_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageBinding bind(View rootView) {
        // The cast runs before the child lookup, so a root of the wrong type fails with
        // ClassCastException even when the image exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
        if (image == null) {
            // Reports the id's resource name rather than its raw integer, so the message is
            // readable.
            String missingId = rootView.getResources().getResourceName(R.id.image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ImageBinding(constraintLayout, constraintLayout, image);
    }
}
