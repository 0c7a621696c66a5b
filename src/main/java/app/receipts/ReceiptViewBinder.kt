/*
 * Fills a receipt screen's widgets from one Receipt: date, points, payment mode, totals, savings,
 * product list, barcode and colleague discount. Most widget parameters are nullable and are
 * skipped when absent. The product list is refreshed through its adapter. The barcode image is
 * drawn later by a layout listener once the view has a size.
 */
package app.receipts

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.products.ReceiptProductsAdapter
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.database.Receipt
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReceiptViewBinder {
    fun bindReceipt(
        receipt: Receipt,
        context: Context,
        recyclerView: RecyclerView?,
        dateTextView: TextView?,
        nectarPointsTextView: TextView?,
        paymentModeTextView: TextView?,
        totalTextView: TextView?,
        barcodeImage: ImageView?,
        barcodeTextView: TextView?,
        storeNameTextView: TextView?,
        amountSavedTV: TextView?,
        colleagueDiscountLabelTV: TextView?,
        colleagueDiscountTV: TextView?
    ) {

        val pattern = "dd/MM/yy, h:mma"
        val sdf = SimpleDateFormat(pattern, Locale.UK)
        // The timestamp is treated as seconds and scaled to milliseconds, so a value of 1 becomes
        // 1000 ms after the epoch.
        val date = Date(receipt.timestamp * 1000L)

        // Lowercasing the whole formatted string makes the am/pm marker from the UK pattern appear
        // in lowercase.
        dateTextView?.text =
            sdf.format(date).lowercase(Locale.ROOT)

        var nectarPoints =
            String.format(context.getString(R.string.point_limit_formatter), receipt.nectarPointsCollected)

        if (receipt.isNectarPointsEstimated) {
            nectarPoints += " ${context.getString(R.string.nectar_points_estimated_short_label)}"
        }
        nectarPointsTextView?.text = nectarPoints
        paymentModeTextView?.text = receipt.paymentMode

        totalTextView?.text = String.format(context.getString(R.string.transaction_total_label), receipt.totalPaid)

        val amountSavedZero = "£0.00"
        // Zero or negative savings show the fixed zero text instead of the formatted label.
        amountSavedTV?.text = if (receipt.totalSavings > 0) {
            String.format(context.getString(R.string.amount_saved_label), receipt.totalSavings)
        } else {
            amountSavedZero
        }

        val adapter = recyclerView?.adapter as ReceiptProductsAdapter
        adapter.setProducts(receipt.products)
        adapter.refresh()

        // The listener waits for a non-zero layout size before generating the bitmap, because the
        // view may not have been measured yet at bind time.
        if (barcodeImage != null) {
            val viewTreeObserver = barcodeImage.viewTreeObserver
            viewTreeObserver?.addOnGlobalLayoutListener(BarcodeLayoutListener(barcodeImage, context, receipt))
        }

        barcodeTextView?.text = receipt.barcode

        storeNameTextView?.text = receipt.storeName

        //Hide/Show colleague discount details
        val colleagueDiscountTotal = receipt.colleagueDiscountTotal
        // A null total hides both discount views. Any non-null value shows them, and a value of
        // zero or less is displayed as the fixed zero text.
        if (colleagueDiscountTotal == null) {
            colleagueDiscountLabelTV?.visibility = View.GONE
            colleagueDiscountTV?.visibility = View.GONE
        } else {
            colleagueDiscountLabelTV?.visibility = View.VISIBLE
            colleagueDiscountTV?.visibility = View.VISIBLE

            colleagueDiscountTV?.let {
                it.text = if (colleagueDiscountTotal > 0) {
                    String.format(context.getString(R.string.colleague_discount_amount_label), colleagueDiscountTotal)
                } else {
                    amountSavedZero
                }
            }
        }
    }
}
