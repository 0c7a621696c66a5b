package app.util

import androidx.fragment.app.Fragment

/**
 * Density-independent pixels to pixels on this fragment's screen (170 dp is 510 px at 3x).
 */
fun Fragment.dpToPx(dp: Int): Float = dp * resources.displayMetrics.density
