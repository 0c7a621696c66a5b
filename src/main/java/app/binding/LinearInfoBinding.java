/*
 * Binds an info row under a LinearLayout root: a title, a subtitle, a value text and icons on the
 * left and right. inflate builds include_linear_info, and bind finds the five children by id. bind
 * is also called on an already inflated subtree by IncludeFlatButtonBinding for its header. A
 * missing child makes bind throw a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;

public final class LinearInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Positional arguments, with two ImageView and three TextView parameters that could be swapped
     * in bind's call without a compile error.
     */
    private LinearInfoBinding(@NonNull LinearLayout root, @NonNull TextView titleText,
            @NonNull ImageView leftIcon, @NonNull TextView valueText,
            @NonNull TextView subtitleText, @NonNull ImageView rightIcon) {
        this.root = root;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is added by hand, so parent must be non-null.
        View root = inflater.inflate(R.layout.include_linear_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each lookup sets id first, so the message below names the child that was not found.
        missingId: {
            id = R.id.infoTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The left and right icons are told apart only by their ids, since both fields share
            // the ImageView type.
            id = R.id.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.infoSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            // The root is cast last, so a non-LinearLayout root throws ClassCastException only
            // after all five children were found.
            return new LinearInfoBinding((LinearLayout) rootView, titleText, leftIcon, valueText,
                    subtitleText, rightIcon);
        }
        // When this runs from a parent binding's bind, the exception passes up through that call
        // with this layout's inner id in its message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
