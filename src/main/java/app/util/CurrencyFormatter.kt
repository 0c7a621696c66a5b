package app.util

import android.content.Context

/**
 * Formats with the default locale, so separators follow the device setting.
 */
fun formatPrice(price: Double, context: Context): String =
    String.format(context.getString(2132017946), price.toFloat())
