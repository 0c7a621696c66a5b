/*
 * Binds the views of a scrollable layout whose root is a ScrollView, giving typed access to its
 * title, message, icon, detail text, a custom basket component and a close button. inflate builds
 * the tree and delegates to bind. bind checks each required child in order and fails with the name
 * of the first one missing. The root appears both as the private rootView behind getRoot and as
 * the public scrollView field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.basket.ComponentBasketYNP;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

public final class BasketYnpBinding implements ViewBinding {

    /**
     * The same instance as scrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ComponentBasketYNP basketYnp;

    @NonNull
    public final FlatButton closeButton;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView iconText;

    @NonNull
    public final TextView message;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView title;

    /**
     * The argument order does not follow the field order: detailText comes before basketYnp, and
     * closeButton comes after message. This matches the order in which bind collects them.
     */
    private BasketYnpBinding(@NonNull ScrollView rootView, @NonNull TextView detailText,
            @NonNull ComponentBasketYNP basketYnp, @NonNull ImageView icon, @NonNull TextView iconText,
            @NonNull TextView message, @NonNull FlatButton closeButton, @NonNull ScrollView scrollView,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.basketYnp = basketYnp;
        this.closeButton = closeButton;
        this.detailText = detailText;
        this.icon = icon;
        this.iconText = iconText;
        this.message = message;
        this.scrollView = scrollView;
        this.title = title;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BasketYnpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that layout params come from parent. The manual
        // addView below attaches the view only when asked.
        View root = inflater.inflate(2131558589, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasketYnpBinding bind(@NonNull View rootView) {
        // i tracks the ID being looked up, so the final exception names the view whose lookup
        // returned null. For example, a missing icon leaves i at 2131362467.
        int i = 2131362229;
        TextView detailText = ViewBindings.findChildViewById(rootView, 2131362229);
        if (detailText != null) {
            i = 2131362241;
            ComponentBasketYNP basketYnp = ViewBindings.findChildViewById(rootView, 2131362241);
            if (basketYnp != null) {
                i = 2131362467;
                ImageView icon = ViewBindings.findChildViewById(rootView, 2131362467);
                if (icon != null) {
                    i = 2131362468;
                    TextView iconText = ViewBindings.findChildViewById(rootView, 2131362468);
                    if (iconText != null) {
                        i = 2131362617;
                        TextView message = ViewBindings.findChildViewById(rootView, 2131362617);
                        if (message != null) {
                            i = 2131363278;
                            FlatButton closeButton = ViewBindings.findChildViewById(rootView, 2131363278);
                            if (closeButton != null) {
                                // The cast runs only after the close-button lookup succeeds. A
                                // root that is not a ScrollView throws ClassCastException here.
                                ScrollView scrollView = (ScrollView) rootView;
                                i = 2131363565;
                                AppCompatTextView title = ViewBindings.findChildViewById(rootView, 2131363565);
                                if (title != null) {
                                    return new BasketYnpBinding(scrollView, detailText, basketYnp, icon, iconText,
                                            message, closeButton, scrollView, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; the message carries the resource name of i.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
