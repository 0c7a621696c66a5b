/*
 * A single settings menu row: a RelativeLayout that inflates a one-text binding into itself when
 * created. The adapter then sets the row's text, switches its colour between red for warnings and
 * the primary colour, and picks the background drawable used for the last row of a group.
 */
package app.settings.ui

import com.alnolia.ssa.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import app.binding.SingleTextBinding
import com.alnolia.ssa.presentation.models.AccountMenuItem as SettingsMenuItem

class SettingsMenuItemView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var _binding: SingleTextBinding? = SingleTextBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A non-null accessor over _binding that throws NullPointerException if _binding is null.
     */
    val binding: SingleTextBinding
        get() = _binding!!

    fun setItem(item: SettingsMenuItem) {
        binding.message.text = item.text
    }

    fun setWarning(warning: Boolean) {
        binding.message.setTextColor(ResourcesCompat.getColor(context.resources, when {
            warning -> R.color.red
            else -> R.color.primary
        }, null))
    }

    fun setIsLastItem(isLast: Boolean) {
        setBackgroundResource(
            when {
                isLast -> R.drawable.menu_item_background_last
                else -> R.drawable.menu_item_background
            }
        )
    }
}
