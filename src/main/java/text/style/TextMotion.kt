/*
 * Describes how text is rendered for static or animated use, as a linearity mode plus an animated
 * flag. The private constructor limits instances to the two in the companion; equals and hashCode
 * compare both fields, and toString names those two instances.
 */
package text.style

class TextMotion private constructor(internal val linearity: Linearity, val animated: Boolean) {

    @JvmInline
    value class Linearity private constructor(private val value: Int) {
        companion object {
            /**
             * 线性化所有文本的字距调整和位置
             */
            val Linear: Linearity = Linearity(1)
            /**
             * 使用字体 hinting
             */
            val FontHinting: Linearity = Linearity(2)
            /**
             * 既不使用 hinting也不线性化。
             */
            val None: Linearity = Linearity(3)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TextMotion &&
            this.linearity == other.linearity &&
            this.animated == other.animated
    }

    override fun hashCode(): Int {
        var result = linearity.hashCode()
        result = 31 * result + animated.hashCode()
        return result
    }

    override fun toString(): String {
        // when compares with equals, so any instance equal to Static prints as Static.
        return when (this) {
            Static -> "TextMotion.Static"
            Animated -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }

    companion object {
        /**
         * 静止文本：使用 [Linearity.FontHinting]，不做动画。
         */
        val Static: TextMotion = TextMotion(Linearity.FontHinting, false)

        /**
         * 动画文本：使用 [Linearity.Linear]。
         */
        val Animated: TextMotion = TextMotion(Linearity.Linear, true)
    }
}
