/*
 * Encodes a string as a QR code with no quiet-zone margin and paints it into an opaque ARGB_8888
 * bitmap, using the foreground color for set modules and the background color for the rest. The
 * bitmap takes the matrix's width and height, which may differ from sizePx.
 */
package app.mitanex

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import android.graphics.Bitmap

class ZxingQrBitmapFactory : QrBitmapFactory {

    override fun encodeQrBitmap(
        value: String,
        sizePx: Int,
        foregroundColor: Int,
        backgroundColor: Int,
    ): Bitmap? {
        val matrix: BitMatrix = try {
            MultiFormatWriter().encode(value, BarcodeFormat.QR_CODE, sizePx, sizePx, hashMapOf(EncodeHintType.MARGIN to 0))
        } catch (_: Throwable) {
            // Any encoding failure, such as content too long for a QR code, returns null instead
            // of throwing.
            return null
        }
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                // The pixel array is filled row by row, so index offset + x matches the stride of
                // width passed to setPixels.
                pixels[offset + x] = if (matrix.get(x, y)) {
                    foregroundColor
                } else {
                    backgroundColor
                }
            }
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, width, 0, 0, width, height)
            // Marking the bitmap as having no alpha means translucent colors are not treated as
            // transparent.
            setHasAlpha(false)
        }
    }
}
