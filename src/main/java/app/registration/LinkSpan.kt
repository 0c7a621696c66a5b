/*
 * A text span that draws a link with a given typeface, underline and colour, and opens its URI in
 * a viewing activity on demand. The draw and measure passes apply the same style. The background
 * colour follows the pressed flag, which takes effect the next time the text is drawn.
 */
package app.registration

import com.alnolia.ssa.R
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class LinkSpan(private val context: Context, private val typeface: Typeface, private val color: Int, private val underlined: Boolean, private val uriString: String) : MetricAffectingSpan() {
    private var pressed: Boolean = false

    fun setPressed(pressed: Boolean) {
        this.pressed = pressed
    }

    override fun updateDrawState(drawState: TextPaint) {
        applyStyle(paint = drawState)
    }

    override fun updateMeasureState(drawState: TextPaint) {
        applyStyle(paint = drawState)
    }

    private fun applyStyle(paint: TextPaint) {
        paint.typeface = typeface
        paint.isUnderlineText = underlined
        // The colour is passed as a resource id and resolved through resources here, so a packed
        // ARGB value would not work.
        paint.color = context.resources.getColor(color)
        // When pressed, the background is white; otherwise it is the screen_blueberry colour.
        paint.bgColor = if (pressed) context.resources.getColor(R.color.white) else context.resources.getColor(R.color.screen_blueberry)
    }

    fun openUri() {
        val webViewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
        context.startActivity(webViewIntent)
    }
}
