/*
 * Encodes the text as a Code 128 bit matrix, then turns it pixel by pixel into a bitmap.
 */
package app.receipts

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

/** Draws a receipt's barcode (Code 128) black on white at the given size. */
class BarcodeGenerator(private val context: Context, private val barcode: String) {
    fun generateBitmap(width: Int, height: Int): Bitmap {
        val matrix = MultiFormatWriter().encode(barcode, BarcodeFormat.CODE_128, width, height)
        // Pixels go in row order: index it is column it % width and row it / width. With width
        // 300, index 601 is column 1, row 2.
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE
        }
        // Uses the matrix's own size, so the pixel array and the bitmap dimensions always agree.
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
