package text.style

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * 缩进配置
 *
 * @param firstLine 首行缩进的长度
 * @param restLine 每段其余行缩进的长度
 */
data class TextIndent(
    val firstLine: TextUnit = 0.sp,
    val restLine: TextUnit = 0.sp
) {
    /**
     * None equals the default-constructed value, with both indents at zero sp.
     */
    companion object {
        val None = TextIndent(0.sp, 0.sp)
    }
}
