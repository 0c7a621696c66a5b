/*
 * Measures the extra vertical space a laid-out text needs and reports it as two ints packed into
 * one Long. Padding comes either from VerticalPaddingSpan instances found in the text, using the
 * largest negative ascent and descent, or from comparing the measured glyph bounds of the first
 * and last lines with the layout's own ascent and descent. When the last line is empty, font
 * metrics are derived by laying out a zero-width space with the first span. The public functions
 * are thin wrappers over private helpers, and they share one LayoutCache and one precomputed zero
 * value.
 */
package app.text.layout

import android.graphics.Paint
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import app.text.layout.style.VerticalPaddingSpan
import kotlin.math.abs
import kotlin.math.max

/**
 * Created once and handed to every caller of getCache, so all callers share its contents.
 */
private val cache = LayoutCache()

/**
 * Computed once, so every no-padding result returns this same value instead of packing again.
 */
private val zeroPacked = packInts(0, 0)

/**
 * Places high in the upper 32 bits and low in the lower 32 bits, then passes the Long to
 * LayoutPacker.pack. Masking low stops a negative value from sign-extending over high: packInts(3,
 * -1) builds 0x00000003FFFFFFFF before packing.
 */
fun packInts(high: Int, low: Int): Long {
    val highBits = high.toLong() shl 32
    val lowBits = low.toLong() and 0xFFFFFFFFL
    return LayoutPacker.pack(highBits or lowBits)
}

fun computeFontMetrics(
    info: TextLayoutInfo,
    paint: TextPaint,
    heuristic: TextDirectionHeuristic,
    spans: Array<VerticalPaddingSpan>?
): Paint.FontMetricsInt? {
    return createEmptyLineMetrics(info, paint, heuristic, spans)
}

fun getSpanPadding(spans: Array<VerticalPaddingSpan>): Long {
    return computeMaxPadding(spans)
}

fun getSpans2(info: TextLayoutInfo): Array<VerticalPaddingSpan>? {
    return findSpans(info)
}

fun getCache(): LayoutCache {
    return cache
}

fun computePadding(info: TextLayoutInfo): Long {
    return computeVerticalPadding(info)
}

fun getZeroPadding(): Long {
    return zeroPacked
}

// An empty last line has no glyphs, so its metrics are taken from a zero-width space laid out with the first span.
private fun createEmptyLineMetrics(
    info: TextLayoutInfo,
    paint: TextPaint,
    heuristic: TextDirectionHeuristic,
    spans: Array<VerticalPaddingSpan>?
): Paint.FontMetricsInt? {
    val lastLine = info.lineCount() - 1
    // Start equal to end means the last line holds no characters, as after a trailing newline.
    val isLastLineEmpty = info.layout().getLineStart(lastLine) == info.layout().getLineEnd(lastLine)

    return if (isLastLineEmpty && spans != null && spans.isNotEmpty()) {
        val emptyText = SpannableString("\u200B")
        val firstSpan = spans.first()
        // Evaluates to keepFirstLine() only when the empty line is also the first line; on any
        // later line the flag is forced to false.
        val spanFlags = if (lastLine != 0 && firstSpan.keepFirstLine()) false else firstSpan.keepFirstLine()

        emptyText.setSpan(
            firstSpan.createSpan(0, emptyText.length, spanFlags),
            0,
            emptyText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // A width of Int.MAX_VALUE keeps the single character on one line. Padding and line break
        // style match the original layout, so the derived metrics agree with it.
        val emptyLayout = StaticLayoutBuilder.build(
            emptyText,
            paint,
            Int.MAX_VALUE,
            0,
            emptyText.length,
            heuristic,
            includePadding = info.includePad(),
            lineBreakStyle = info.lineBreakStyle()
        )

        Paint.FontMetricsInt().apply {
            ascent = emptyLayout.getLineAscent(0)
            descent = emptyLayout.getLineDescent(0)
            top = emptyLayout.getLineTop(0)
            bottom = emptyLayout.getLineBottom(0)
        }
    } else {
        null
    }
}

/**
 * Only negative ascents and descents count, each by absolute value, and the largest wins on each
 * side. Ascents -12 and -20 with descent 5 give packInts(20, 0).
 */
private fun computeMaxPadding(spans: Array<VerticalPaddingSpan>): Long {
    var topPadding = 0
    var bottomPadding = 0

    spans.forEach { span ->
        if (span.ascent() < 0) {
            topPadding = max(topPadding, abs(span.ascent()))
        }
        if (span.descent() < 0) {
            bottomPadding = max(bottomPadding, abs(span.descent()))
        }
    }

    return if (topPadding != 0 || bottomPadding != 0) {
        packInts(topPadding, bottomPadding)
    } else {
        zeroPacked
    }
}

private fun findSpans(info: TextLayoutInfo): Array<VerticalPaddingSpan>? {
    val text = info.text()
    if (text !is Spanned) return null

    // For an empty text the containment check is skipped, and getSpans runs over the empty range
    // instead of returning null.
    if (!SpanUtils.containsSpan(text, VerticalPaddingSpan::class.java) &&
        info.text().length > 0
    ) {
        return null
    }

    return text.getSpans(0, info.text().length, VerticalPaddingSpan::class.java)
}

/**
 * Values outside 0 to 5 fall back to FIRSTSTRONG_LTR, which is the same result as 2.
 */
fun toTextDirectionHeuristic(value: Int): TextDirectionHeuristic {
    return when (value) {
        0 -> TextDirectionHeuristics.LTR
        1 -> TextDirectionHeuristics.RTL
        2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
        4 -> TextDirectionHeuristics.ANYRTL_LTR
        5 -> TextDirectionHeuristics.LOCALE
        else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
    }
}

private fun computeVerticalPadding(info: TextLayoutInfo): Long {
    // Layouts built with font padding, or marked as fallback, report no extra padding.
    if (info.includePad() || info.isFallback()) {
        return zeroPacked
    }

    val paint = info.layout().getPaint()
    val text = info.layout().getText()

    // Calculate top padding
    val firstLineBounds = TextBounds.measureBounds(paint, text, info.layout().getLineStart(0), info.layout().getLineEnd(0))

    val firstLineTop = info.layout().getLineAscent(0)
    // Ascent is negative, so a bounds top below it means glyphs reach higher than the line box.
    // Ascent -30 and bounds top -34 give 4; otherwise the layout's own top padding is used.
    val topPadding = if (firstLineBounds.top < firstLineTop) {
        firstLineTop - firstLineBounds.top
    } else {
        info.layout().getTopPadding()
    }

    // Calculate bottom padding
    val lastLineBounds = if (info.lineCount() != 1) {
        TextBounds.measureBounds(
            paint,
            text,
            info.layout().getLineStart(info.lineCount() - 1),
            info.layout().getLineEnd(info.lineCount() - 1)
        )
    } else {
        // A single-line layout reuses the first line's measurement instead of measuring the same
        // range again.
        firstLineBounds
    }

    val lastLineBottom = info.layout().getLineDescent(info.lineCount() - 1)
    // A glyph bottom beyond the last line's descent becomes padding: descent 8 and bounds bottom
    // 11 give 3. Otherwise the layout's own bottom padding is used.
    val bottomPadding = if (lastLineBounds.bottom > lastLineBottom) {
        lastLineBounds.bottom - lastLineBottom
    } else {
        info.layout().getBottomPadding()
    }

    return if (topPadding != 0 || bottomPadding != 0) {
        packInts(topPadding, bottomPadding)
    } else {
        zeroPacked
    }
}

/**
 * True when the layout elided at least one character on that line.
 */
fun hasEllipsis(layout: Layout, line: Int): Boolean {
    return layout.getEllipsisCount(line) > 0
}
