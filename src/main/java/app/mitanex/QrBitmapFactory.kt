/*
 * Single-method contract that callers use to render a value as a QR bitmap, checking the result
 * for null.
 */
package app.mitanex

import android.graphics.Bitmap

/** Draws a value as a QR code bitmap; null when the value cannot be encoded. */
interface QrBitmapFactory {
    fun encodeQrBitmap(value: String, sizePx: Int, foregroundColor: Int, backgroundColor: Int): Bitmap?
}
