/*
 * Binds a swipeable basket row whose root is a SwipeLayout. inflate builds
 * include_basket_item_swipe and passes the root to bind, which looks up the content layout, the
 * basket item cell and the delete button by id. The root is stored twice, as root and as
 * swipeLayout, and both refer to the same object. bind throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.basket.CellBasketItem;

public final class BasketItemSwipeBinding implements ViewBinding {
    @NonNull
    private final SwipeLayout root;

    @NonNull
    public final CellBasketItem basketItem;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final SwipeLayout swipeLayout;

    /**
     * Positional arguments: root and swipeLayout receive the same view from bind, so changing one
     * field's view means changing the call in bind.
     */
    private BasketItemSwipeBinding(@NonNull SwipeLayout root,
            @NonNull RelativeLayout contentLayout, @NonNull CellBasketItem basketItem,
            @NonNull ImageButton deleteButton, @NonNull SwipeLayout swipeLayout) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.basketItem = basketItem;
        this.deleteButton = deleteButton;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BasketItemSwipeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. With attachToParent true, the root is added
        // afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.include_basket_item_swipe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasketItemSwipeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id holds the id of the lookup in progress, so a break leaves it naming the child that
        // was missing.
        missingId: {
            id = R.id.contentView;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.basketItem;
            CellBasketItem basketItem = ViewBindings.findChildViewById(rootView, id);
            if (basketItem == null) {
                break missingId;
            }

            id = R.id.deleteButton;
            ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            // The root itself is cast here rather than looked up. A root that is not a SwipeLayout
            // throws ClassCastException instead of the missing-view error.
            SwipeLayout swipeLayout1 = (SwipeLayout) rootView;

            return new BasketItemSwipeBinding((SwipeLayout) rootView, contentLayout, basketItem,
                    deleteButton, swipeLayout1);
        }
        // Builds the message from the last id assigned, which is the one whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
