/*
 * Waits until the image view has a non-zero size, then generates a barcode bitmap matching that
 * size and shows it, removing itself first so it draws only once.
 */
package app.receipts

import android.content.Context
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.alnolia.ssa.domain.database.Receipt

internal class BarcodeLayoutListener(
    private val imageView: ImageView,
    private val context: Context,
    private val receipt: Receipt
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (imageView.width == 0 || imageView.height == 0) {
            // view is not yet layed out
            return
        }
        // Unregistering before drawing stops later layout passes from regenerating the bitmap.
        imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val barcodeGenerator = BarcodeGenerator(context, receipt.barcode)
        val bitMatrixBitmap = barcodeGenerator.generateBitmap(imageView.width, imageView.height)
        imageView.setImageBitmap(bitMatrixBitmap)
    }
}
