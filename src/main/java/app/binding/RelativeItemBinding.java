/*
 * Binds list_item_relative_layout, a RelativeLayout root with a title TextView and a logo
 * ImageView under view_store_detail_checkout_type_logo. inflate builds it and calls bind. bind
 * finds title, then the logo, and throws a NullPointerException naming the first that is missing.
 * The root is stored as both rootView and rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;

public final class RelativeItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TextView title;
    public final RelativeLayout rootLayout;
    public final ImageView viewStoreDetailCheckoutTypeLogo;

    private RelativeItemBinding(RelativeLayout relativeLayout, TextView textView, RelativeLayout relativeLayout2, ImageView imageView) {
        this.rootView = relativeLayout;
        this.title = textView;
        this.rootLayout = relativeLayout2;
        this.viewStoreDetailCheckoutTypeLogo = imageView;
    }

    public static RelativeItemBinding bind(View root) {
        int id;
        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.title);
        if (textView != null) {
            // Cast after title is found. A wrong root type with title present throws a
            // ClassCastException here, before the logo lookup.
            RelativeLayout relativeLayout = (RelativeLayout) root;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.view_store_detail_checkout_type_logo);
            if (imageView != null) {
                // root is cast a second time rather than reusing relativeLayout. Both are the same
                // object.
                return new RelativeItemBinding((RelativeLayout) root, textView, relativeLayout, imageView);
            }
            id = R.id.view_store_detail_checkout_type_logo;
        } else {
            id = R.id.title;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static RelativeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_relative_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
