/*
 * Binds the fragment_historical_receipt_detail_screen layout to a holder of an app bar, a
 * RecyclerView, one ImageView and twelve TextViews. Field names are ordinal words while the ids
 * are receipt_ names, so the pairing is set only in bind. For example, textFour is
 * receipt_date_label, textEleven is receipt_store_name, lastText is receipt_total and image is
 * receipt_barcode_image. bind checks fourteen ids in a fixed order and throws on the first one
 * missing. The constructor then stores all fourteen views.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar;

/**
 * Holds the views of R.layout.fragment_historical_receipt_detail_screen; bind throws rather than leave a field unset.
 */
public final class FragmentHistoricalReceiptDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentSecondaryAppBar appBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Filled from receipt_date_label. Names and ids do not match, so see bind for every field's
     * id.
     */
    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView lastText;

    /**
     * The only image view in the holder, filled from receipt_barcode_image.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textFifteen;

    @NonNull
    public final TextView textTwelve;

    @NonNull
    public final TextView textThirteen;

    /**
     * Twelve of the parameters are TextView. Swapping two of them in a call still compiles but
     * puts text in the wrong view, so the call in bind must keep this order.
     */
    private FragmentHistoricalReceiptDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentSecondaryAppBar appBar, @NonNull RecyclerView recyclerView,
            @NonNull TextView textFour,
            @NonNull TextView textEleven,
            @NonNull TextView textThree,
            @NonNull TextView textSix,
            @NonNull TextView textEight,
            @NonNull TextView lastText,
            @NonNull ImageView image,
            @NonNull TextView textOne,
            @NonNull TextView textNine,
            @NonNull TextView textFifteen,
            @NonNull TextView textTwelve,
            @NonNull TextView textThirteen) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.textFour = textFour;
        this.textEleven = textEleven;
        this.textThree = textThree;
        this.textSix = textSix;
        this.textEight = textEight;
        this.lastText = lastText;
        this.image = image;
        this.textOne = textOne;
        this.textNine = textNine;
        this.textFifteen = textFifteen;
        this.textTwelve = textTwelve;
        // Every field is assigned once here and never changes, so the holder reflects the tree as
        // it was found at bind time.
        this.textThirteen = textThirteen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoricalReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoricalReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource has a _screen suffix that the class name does not, so searching by
        // the class name alone will not find it.
        View root = inflater.inflate(R.layout.fragment_historical_receipt_detail_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoricalReceiptDetailBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Fourteen lookups share one exit. id is reassigned before each lookup, so the break
        // leaves it on the failing id. For example, a layout lacking only receipt_store passes ten
        // lookups and reports receipt_store.
        missingId: {
            id = R.id.app_bar;
            ComponentSecondaryAppBar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.receipt_date_label;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            // receipt_store_name and receipt_store are separate ids; receipt_store is searched
            // later for textNine.
            id = R.id.receipt_store_name;
            TextView textEleven = ViewBindings.findChildViewById(rootView, id);
            if (textEleven == null) {
                break missingId;
            }

            id = R.id.receipt_date_time;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.receipt_nectar_points;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = R.id.receipt_payment_mode;
            TextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            id = R.id.receipt_total;
            TextView lastText = ViewBindings.findChildViewById(rootView, id);
            if (lastText == null) {
                break missingId;
            }

            id = R.id.receipt_barcode_image;
            // Declared as ImageView, so a view of an unrelated class under this id throws
            // ClassCastException at this assignment.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.receipt_barcode_number;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.receipt_store;
            TextView textNine = ViewBindings.findChildViewById(rootView, id);
            if (textNine == null) {
                break missingId;
            }

            id = R.id.receipt_amount_saved;
            TextView textFifteen = ViewBindings.findChildViewById(rootView, id);
            if (textFifteen == null) {
                break missingId;
            }

            // The colleague-discount label and value are separate views, textTwelve and
            // textThirteen, and both are required.
            id = R.id.receipt_colleague_discount_label;
            TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
            if (textTwelve == null) {
                break missingId;
            }

            id = R.id.receipt_colleague_discount;
            TextView textThirteen = ViewBindings.findChildViewById(rootView, id);
            if (textThirteen == null) {
                break missingId;
            }

            // Argument order must match the constructor parameter list exactly. A new view needs a
            // field, a parameter, a lookup above and a slot in this call.
            return new FragmentHistoricalReceiptDetailBinding((ConstraintLayout) rootView, appBar, recyclerView, textFour, textEleven, textThree, textSix, textEight, lastText, image, textOne, textNine, textFifteen, textTwelve, textThirteen);
        }
        // Resolves the failing id to its name, so the message says which of the fourteen was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
