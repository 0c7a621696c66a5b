/*
 * Reads the font scale from the context's configuration on every access and treats anything above
 * 1 as large.
 */
package app.layout2

import android.content.Context

internal class ContextFontScaleProvider(
    private val context: Context,
) : FontScaleProvider {
    override fun isLargeFontScale(): Boolean =
        context.resources.configuration.fontScale > 1f

    override val fontScale: Float
        get() = context.resources.configuration.fontScale
}
