package app.util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * get tinted drawable, mutable by default
 */
fun Resources.getTintedDrawable(@DrawableRes drawableRes: Int, @ColorInt tint: Int): Drawable? =
    ResourcesCompat.getDrawable(this, drawableRes, null)?.let { drawable -> // fetch drawable
        DrawableCompat.wrap(drawable).mutate().apply { // make drawable mutable
            // Tinting the mutated copy keeps other users of the same drawable resource from
            // picking up this tint.
            DrawableCompat.setTint(this, tint) // set custom tint
            invalidateSelf()
        }
    }
