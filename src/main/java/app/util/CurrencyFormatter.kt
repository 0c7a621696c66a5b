/*
 * Formats a price through the price_format resource as a Float.
 */
package app.util

import android.content.Context
import com.alnolia.ssa.R

fun formatPrice(price: Double, context: Context): String =
    String.format(context.getString(R.string.price_format), price.toFloat())
