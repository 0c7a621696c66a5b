/*
 * Binds a list screen rooted in a ConstraintLayout: a RecyclerView, a footer ConstraintLayout, a
 * button and many label and value text views. inflate builds the tree and passes it to bind. bind
 * looks up 22 descendants in a fixed order and throws, naming the first one that is absent; only
 * when all are found does it build the binding. The root is cast rather than looked up, and is
 * stored both as the private rootLayout behind getRoot and as the public parentLayout. All fields
 * are final and non-null, so callers reach the views directly without searching again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.shared.FlatButton;

public final class ListScreenBinding implements ViewBinding {

    /**
     * The same instance as parentLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView thumb;

    /**
     * A LinearLayout found by ID beneath the root, unlike parentLayout, which is the root itself.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView thumbLabel;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView detailValue;

    @NonNull
    public final TextView footerTitle;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final FlatButton actionButton;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView amountValue;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView quantityValue;

    /**
     * Only the view reference is held here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView listView;

    /**
     * Assigned the cast root in bind, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout layoutEntries;

    @NonNull
    public final TextView buttonText;

    /**
     * A ConstraintLayout child found by ID, separate from the root layout.
     */
    @NonNull
    public final ConstraintLayout footerView;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView unitValue;

    @NonNull
    public final TextView value;

    /**
     * Takes the root twice, first as rootView and again as parentLayout. The other 22 parameters
     * follow the order of the lookups in bind, with parentLayout sitting where the root cast
     * happens.
     */
    private ListScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView messageText, @NonNull ImageView thumb,
            @NonNull LinearLayout contentLayout, @NonNull TextView thumbLabel,
            @NonNull TextView detailText, @NonNull TextView detailValue,
            @NonNull TextView footerTitle, @NonNull TextView footerText,
            @NonNull FlatButton actionButton, @NonNull TextView amountText,
            @NonNull TextView amountValue, @NonNull TextView quantityText,
            @NonNull TextView quantityValue, @NonNull RecyclerView listView,
            @NonNull ConstraintLayout parentLayout, @NonNull TextView title,
            @NonNull LinearLayout layoutEntries, @NonNull TextView buttonText,
            @NonNull ConstraintLayout footerView, @NonNull TextView totalText,
            @NonNull TextView unitText, @NonNull TextView unitValue,
            @NonNull TextView value) {
        // Fields are assigned straight from the parameters without checks; the constructor is
        // private, and bind only calls it after every lookup has returned a view.
        this.rootLayout = rootView;
        this.messageText = messageText;
        this.thumb = thumb;
        this.contentLayout = contentLayout;
        this.thumbLabel = thumbLabel;
        this.detailText = detailText;
        this.detailValue = detailValue;
        this.footerTitle = footerTitle;
        this.footerText = footerText;
        this.actionButton = actionButton;
        this.amountText = amountText;
        this.amountValue = amountValue;
        this.quantityText = quantityText;
        this.quantityValue = quantityValue;
        this.listView = listView;
        this.parentLayout = parentLayout;
        this.title = title;
        this.layoutEntries = layoutEntries;
        this.buttonText = buttonText;
        this.footerView = footerView;
        this.totalText = totalText;
        this.unitText = unitText;
        this.unitValue = unitValue;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout params. Attaching by
        // hand below keeps a single path into bind.
        View root = inflater.inflate(2131558588, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // i is set before every lookup to the ID about to be searched. Because the checks are
        // nested, a null result skips all later lookups and leaves i unchanged, so the throw names
        // exactly the first view found missing.
        int i = 2131362016;
        TextView messageText = ViewBindings.findChildViewById(rootView, 2131362016);
        if (messageText != null) {
            i = 2131362086;
            // Example trace: if no view with this ID exists under the root, i is 2131362086 and
            // this test is false. Nothing else in the nest runs, control reaches the throw, and
            // the message reports that resource.
            ImageView thumb = ViewBindings.findChildViewById(rootView, 2131362086);
            if (thumb != null) {
                i = 2131362087;
                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131362087);
                if (contentLayout != null) {
                    i = 2131362088;
                    TextView thumbLabel = ViewBindings.findChildViewById(rootView, 2131362088);
                    if (thumbLabel != null) {
                        i = 2131362217;
                        TextView detailText = ViewBindings.findChildViewById(rootView, 2131362217);
                        if (detailText != null) {
                            i = 2131362218;
                            TextView detailValue = ViewBindings.findChildViewById(rootView, 2131362218);
                            if (detailValue != null) {
                                i = 2131362342;
                                TextView footerTitle = ViewBindings.findChildViewById(rootView, 2131362342);
                                if (footerTitle != null) {
                                    i = 2131362343;
                                    TextView footerText = ViewBindings.findChildViewById(rootView, 2131362343);
                                    if (footerText != null) {
                                        i = 2131362418;
                                        // findChildViewById returns whatever View matches the ID.
                                        // The assignment casts it to the declared type, so a view
                                        // of another type with this ID fails with
                                        // ClassCastException, not a null check.
                                        FlatButton actionButton = ViewBindings.findChildViewById(rootView,
                                                2131362418);
                                        if (actionButton != null) {
                                            i = 2131362829;
                                            TextView amountText = ViewBindings.findChildViewById(rootView,
                                                    2131362829);
                                            if (amountText != null) {
                                                i = 2131362830;
                                                TextView amountValue = ViewBindings.findChildViewById(rootView,
                                                        2131362830);
                                                if (amountValue != null) {
                                                    i = 2131362964;
                                                    TextView quantityText = ViewBindings.findChildViewById(rootView,
                                                            2131362964);
                                                    if (quantityText != null) {
                                                        i = 2131362965;
                                                        TextView quantityValue = ViewBindings.findChildViewById(
                                                                rootView, 2131362965);
                                                        if (quantityValue != null) {
                                                            i = 2131363058;
                                                            // Same pattern: a view with this ID that is not a
                                                            // RecyclerView fails at the assignment rather than
                                                            // being reported as missing.
                                                            RecyclerView listView = ViewBindings.findChildViewById(
                                                                    rootView, 2131363058);
                                                            if (listView != null) {
                                                                // The cast is placed after the RecyclerView lookup
                                                                // succeeds. A root that is not a ConstraintLayout
                                                                // throws ClassCastException here instead of the
                                                                // missing-view exception.
                                                                ConstraintLayout parentLayout = (ConstraintLayout) rootView;
                                                                i = 2131363230;
                                                                TextView title = ViewBindings.findChildViewById(
                                                                        rootView, 2131363230);
                                                                if (title != null) {
                                                                    i = 2131363295;
                                                                    LinearLayout layoutEntries = ViewBindings
                                                                            .findChildViewById(rootView, 2131363295);
                                                                    if (layoutEntries != null) {
                                                                        i = 2131363298;
                                                                        TextView buttonText = ViewBindings
                                                                                .findChildViewById(rootView, 2131363298);
                                                                        if (buttonText != null) {
                                                                            i = 2131363312;
                                                                            // Looked up by ID, so this is a child
                                                                            // ConstraintLayout, not the root cast above.
                                                                            ConstraintLayout footerView = ViewBindings
                                                                                    .findChildViewById(rootView,
                                                                                            2131363312);
                                                                            if (footerView != null) {
                                                                                i = 2131363380;
                                                                                TextView totalText = ViewBindings
                                                                                        .findChildViewById(rootView,
                                                                                                2131363380);
                                                                                if (totalText != null) {
                                                                                    i = 2131363381;
                                                                                    TextView unitText = ViewBindings
                                                                                            .findChildViewById(rootView,
                                                                                                    2131363381);
                                                                                    if (unitText != null) {
                                                                                        i = 2131363382;
                                                                                        TextView unitValue = ViewBindings
                                                                                                .findChildViewById(
                                                                                                        rootView,
                                                                                                        2131363382);
                                                                                        if (unitValue != null) {
                                                                                            i = 2131363383;
                                                                                            TextView value = ViewBindings
                                                                                                    .findChildViewById(
                                                                                                            rootView,
                                                                                                            2131363383);
                                                                                            if (value != null) {
                                                                                                // Reached only after all 22 lookups returned views.
                                                                                                // parentLayout is passed first as the root and again
                                                                                                // in its own slot.
                                                                                                return new ListScreenBinding(
                                                                                                        parentLayout,
                                                                                                        messageText,
                                                                                                        thumb,
                                                                                                        contentLayout,
                                                                                                        thumbLabel,
                                                                                                        detailText,
                                                                                                        detailValue,
                                                                                                        footerTitle,
                                                                                                        footerText,
                                                                                                        actionButton,
                                                                                                        amountText,
                                                                                                        amountValue,
                                                                                                        quantityText,
                                                                                                        quantityValue,
                                                                                                        listView,
                                                                                                        parentLayout,
                                                                                                        title,
                                                                                                        layoutEntries,
                                                                                                        buttonText,
                                                                                                        footerView,
                                                                                                        totalText,
                                                                                                        unitText,
                                                                                                        unitValue,
                                                                                                        value);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs only after a failed lookup, since every success returns earlier. getResourceName
        // turns the ID left in i into its full resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
