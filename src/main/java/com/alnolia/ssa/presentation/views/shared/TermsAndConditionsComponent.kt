/*
 * Shows a consent message in a single text view. First the layout's text is parsed as HTML. If the
 * bold font loads, that text is replaced by a fixed sentence whose two phrases become LinkSpans. A
 * private LinkMovementMethod subclass then tracks one pressed span through DOWN, MOVE and UP or
 * CANCEL, and opens the span only when it is released over that same span.
 */
package com.alnolia.ssa.presentation.views.shared

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.alnolia.ssa.R
import app.binding.SingleTextBinding
import app.registration.LinkSpan

class TermsAndConditionsComponent : ConstraintLayout {

    private var _binding: SingleTextBinding? = null
    val binding: SingleTextBinding
        get() = _binding!!

    /**
     * This is the only constructor, so the view must be created with attributes, as during XML
     * inflation.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        _binding = SingleTextBinding.inflate(LayoutInflater.from(context), this, true)
        // The flag-taking fromHtml overload exists from API 24 (N); older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.message.text = Html.fromHtml(binding.message.text.toString(), Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.message.text = Html.fromHtml(binding.message.text.toString())
        }
        // A font-loading exception becomes null, which skips the link setup and keeps the
        // HTML-parsed text.
        val tfBold = try{ ResourcesCompat.getFont(context, R.font.proxima_bold) } catch (e: Exception) { null }
        if (tfBold != null) {
            val tc = "By registering you agree to Acme's Terms & Conditions and have read and understood the Privacy Policy"
            // Offsets are found case-insensitively in tc, so each phrase string must appear
            // verbatim in tc; otherwise indexOf returns -1 and the span range becomes negative.
            val tcOffset = tc.indexOf("Acme's Terms & Conditions", 0, true)
            val tcLength = "Acme's Terms & Conditions".length
            val privacy = "Privacy Policy"
            val privacyOffset = tc.indexOf("Privacy Policy", 0, true)
            val privacyLength = privacy.length
            val ssb = SpannableStringBuilder(tc)
            // Each span covers offset to offset+length; for example, "Privacy Policy" is 14
            // characters long, so its span ends 14 characters after its start.
            ssb.setSpan(LinkSpan(context, tfBold, R.color.link_text, true,"https://help.acme.example/help/terms-and-conditions/smart-shop-terms"), tcOffset, tcOffset+tcLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(LinkSpan(context, tfBold,  R.color.link_text, true,"https://privacy-hub.acme.example/"), privacyOffset, privacyOffset+privacyLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.message.text = ssb
            // Replaces the default link handling with the shared instance, so a link opens only on
            // release.
            binding.message.movementMethod = SpanClickMovementMethod.getShared()
        }
    }

    /**
     * Keeps the currently pressed LinkSpan between touch events and clears the selection whenever
     * a press ends.
     */
    private class SpanClickMovementMethod : LinkMovementMethod() {

        companion object {
            /**
             * Created lazily without synchronization and reused by every component, so all of them
             * share a single activeSpan slot.
             */
            private var shared: SpanClickMovementMethod? = null

            fun getShared(): SpanClickMovementMethod {
                if (shared == null) {
                    shared = SpanClickMovementMethod()
                }
                return shared!!
            }
        }

        private var activeSpan: LinkSpan? = null

        /**
         * Both ends are inclusive, so an offset equal to the span's end counts as inside.
         */
        private fun isWithinSpan(i: Int, spannable: Spannable, s: Any): Boolean {
            val start = spannable.getSpanStart(s)
            val end = spannable.getSpanEnd(s)
            return i in start..end
        }

        private fun findSpanAt(textView: TextView?, spannable: Spannable, event: MotionEvent): LinkSpan? {
            if (textView == null)
                return null
            // Converts the touch point to text-layout coordinates by subtracting padding and
            // adding scroll; for example, x=50 with left padding 16 and scrollX 0 gives 34.
            var x = event.x.toInt()
            var y = event.y.toInt()
            x -= textView.totalPaddingLeft
            y -= textView.totalPaddingTop
            x += textView.scrollX
            y += textView.scrollY
            val layout = textView.layout
            val line = layout.getLineForVertical(y)
            // This is the character offset nearest x on the touched line; an offset at or past the
            // text's length means the touch is beyond the text.
            val j = layout.getOffsetForHorizontal(line, x.toFloat())
            if (j >= spannable.length) {
                return null
            }
            // An empty range at j returns the spans that contain j; only the first of them is
            // used.
            val spans = spannable.getSpans(j, j, LinkSpan::class.java)
            if (spans.isNotEmpty()) {
                val s = spans[0]
                return if (isWithinSpan(j, spannable, s)) spans[0] else null
            }
            return null
        }

        /**
         * Returns true for every non-null event, so the text view consumes all of them.
         */
        override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
            if (event == null || buffer == null) return false
            if (event.action == MotionEvent.ACTION_DOWN) {
                activeSpan = findSpanAt(widget, buffer, event)
                if (activeSpan != null) {
                    activeSpan!!.setPressed(true)
                    // The link opens on release, so a press later cancelled by moving off does
                    // not open it.
                    Selection.setSelection(buffer, buffer.getSpanStart(activeSpan), buffer.getSpanEnd(activeSpan))
                }
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                val touchedSpan = findSpanAt(widget, buffer, event)
                // Moving onto plain text or a different span cancels the press, while moving
                // within the same span keeps it.
                if (activeSpan != null && touchedSpan != activeSpan) {
                    activeSpan!!.setPressed(false)
                    activeSpan = null
                    Selection.removeSelection(buffer)
                }
            } else {
                // Any other action, such as UP or CANCEL, ends the press; UP opens a span that is
                // still active, and the base handler runs for other actions only if one is active.
                if (activeSpan != null) {
                    activeSpan!!.setPressed(false)
                    if (event.action == MotionEvent.ACTION_UP) activeSpan!!.openUri() else super.onTouchEvent(widget, buffer, event)
                }
                // Cleared after every UP, CANCEL or other action, so the next DOWN always starts
                // fresh.
                activeSpan = null
                Selection.removeSelection(buffer)
            }
            return true
        }
    }
}
