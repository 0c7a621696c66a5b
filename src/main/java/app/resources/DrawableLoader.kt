/*
 * Loads a drawable through ContextCompat.getDrawable, which handles older platform versions, and
 * returns a nullable result.
 */
package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

class DrawableLoader {
    fun  loadDrawable(context: Context, id: Int): Drawable? =
        ContextCompat.getDrawable(context ,id )
}
