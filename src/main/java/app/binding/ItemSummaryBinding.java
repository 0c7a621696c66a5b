/*
 * Binds a summary card under a ConstraintLayout root, with title, subtitle, price and footer
 * texts, an icon, a divider, three inner layouts and a nested row. inflate builds item_summary and
 * calls bind, which looks up ten children by id in a fixed order. The summaryRow view is bound at
 * once through TextGroupBinding. The first child not found makes bind throw a NullPointerException
 * naming its id, so a returned binding holds all its views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;

public final class ItemSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * A nested binding over the summaryRow subtree, built inside bind from the view found under
     * that id.
     */
    @NonNull
    public final TextGroupBinding summaryRow;

    @NonNull
    public final ConstraintLayout rowLayout;

    /**
     * Kept as a plain View, since bind only checks that the divider exists and not its type.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Positional arguments with three ConstraintLayout and four TextView parameters, so a swap
     * among same-typed ones in bind's call would compile and bind the wrong view. Keep this order
     * matched with the call at the end of bind.
     */
    private ItemSummaryBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
            @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView subtitleText, @NonNull TextGroupBinding summaryRow,
            @NonNull TextView priceText, @NonNull ConstraintLayout rowLayout,
            @NonNull ConstraintLayout footerLayout, @NonNull TextView footerText,
            @NonNull View dividerView) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.summaryRow = summaryRow;
        this.priceText = priceText;
        this.rowLayout = rowLayout;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params. When attachToParent is true, the root is added by hand
        // and parent must be non-null.
        View root = inflater.inflate(R.layout.item_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSummaryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id is set before each of the ten lookups, so after a break it names the child that
        // failed.
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // contentLayout is looked up here as a child by its own id, unlike the bindings that
            // reuse the root for a field of that name.
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.summaryRow;
            // Found as a plain View so its subtree can be handed to TextGroupBinding.bind.
            View summaryRow = ViewBindings.findChildViewById(rootView, id);
            if (summaryRow == null) {
                break missingId;
            }
            // Runs before priceText and the remaining children are checked, so a failure inside
            // the nested bind happens before those lookups.
            TextGroupBinding summaryRowBinding = TextGroupBinding.bind(summaryRow);

            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.rowLayout;
            ConstraintLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The root cast happens only after every lookup passes, and throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ItemSummaryBinding((ConstraintLayout) rootView, titleText, iconImage,
                    contentLayout, subtitleText, summaryRowBinding, priceText, rowLayout,
                    footerLayout, footerText, dividerView);
        }
        // For example, if footerText were absent, id would still hold R.id.footerText and the
        // message would name it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
