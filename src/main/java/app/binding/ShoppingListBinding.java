/*
 * Binds a ConstraintLayout-rooted layout to typed fields: a ComponentShoppingListAdd view, an
 * included header, a button, a footer LinearLayout and a RecyclerView. inflate creates the tree
 * from a layout resource and calls bind, which resolves the children by id in order. The header is
 * not stored as a view but wrapped in a SingleLinearBinding built from the found view, so callers
 * reach its contents through that nested holder. Any missing child ends bind with an exception
 * naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.shoppingList.ComponentShoppingListAdd;

public final class ShoppingListBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ComponentShoppingListAdd shoppingListAdd;

    /**
     * Nested binding built in bind from the header view, not a View itself.
     */
    @NonNull
    public final SingleLinearBinding listHeader;

    @NonNull
    public final Button checkoutButton;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView itemList;

    private ShoppingListBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ComponentShoppingListAdd shoppingListAdd,
            @NonNull SingleLinearBinding listHeader, @NonNull Button checkoutButton,
            @NonNull LinearLayout footerLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.shoppingListAdd = shoppingListAdd;
        this.listHeader = listHeader;
        this.checkoutButton = checkoutButton;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShoppingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. Attaching is a separate explicit step so the
        // returned view is the layout root.
        View root = inflater.inflate(2131558587, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppingListBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Lookups run in a fixed order, and the first null one decides which id the exception
        // reports.
        missingId: {
            id = 2131361981;
            ComponentShoppingListAdd shoppingListAdd = ViewBindings.findChildViewById(rootView, id);
            if (shoppingListAdd == null) {
                break missingId;
            }

            id = 2131362447;
            // Fetched as a plain View because only its presence is checked here. Typed access
            // comes from the nested binding created next.
            View listHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (listHeaderView == null) {
                break missingId;
            }
            // This runs only after the null check, so SingleLinearBinding.bind always receives a
            // non-null view.
            SingleLinearBinding listHeader = SingleLinearBinding.bind(listHeaderView);

            id = 2131363132;
            Button checkoutButton = ViewBindings.findChildViewById(rootView, id);
            if (checkoutButton == null) {
                break missingId;
            }

            id = 2131363231;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // The root doubles as contentLayout. It throws ClassCastException if the root is not a
            // ConstraintLayout, before the list lookup runs.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131363234;
            // The RecyclerView is only located here; no adapter or layout manager is set in this
            // class.
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            return new ShoppingListBinding((ConstraintLayout) rootView, shoppingListAdd,
                    listHeader, checkoutButton, footerLayout, contentLayout, itemList);
        }
        // For example, if shoppingListAdd resolves but the header id is absent, id holds the
        // second lookup's id and its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
