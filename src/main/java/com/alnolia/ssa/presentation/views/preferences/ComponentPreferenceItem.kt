/*
 * A preference row with a text label and a toggle, inflated from SwitchRowBinding, whose starting
 * text and checked state come from the sigmaPreferenceSwitch XML attributes. Toggle changes are
 * forwarded to the single listener set by setOnSwitchClickListener, and until one is set, changes
 * are dropped.
 */
package com.alnolia.ssa.presentation.views.preferences

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.alnolia.ssa.R
import app.binding.SwitchRowBinding

class ComponentPreferenceItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var switchListener: CompoundButton.OnCheckedChangeListener? = null
    private var _binding: SwitchRowBinding? = null
    val binding: SwitchRowBinding
        get() = _binding!!

    init {
        _binding = SwitchRowBinding.inflate(LayoutInflater.from(context), this, true)
        binding.toggle.setOnCheckedChangeListener { buttonView, isChecked ->
            switchListener?.onCheckedChanged(buttonView, isChecked)
        }

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.sigmaPreferenceSwitch, 0, 0)

        binding.label.text = typedArray.getString(1)
            ?: ""
        // The listener is still null at this point, so the XML checked state reaches no callback.
        binding.toggle.isChecked =
            typedArray.getBoolean(0, false)
        typedArray.recycle()
    }

    /**
     * Setting a value different from the current one also goes through the forwarding listener,
     * the same as a user tap.
     */
    fun setSwitchChecked(checked: Boolean) {
        binding.toggle.isChecked = checked
    }

    fun setSwitchEnabled(enabled: Boolean) {
        binding.toggle.isEnabled = enabled
    }

    fun setPreferenceText(value: String) {
        binding.label.text = value
    }

    fun setPreferenceTextColor(color: Int) {
        binding.label.setTextColor(color)
    }

    fun getPreferenceTextColor(): Int {
        // Returns only the default colour of the label's colour state list, not its pressed or
        // disabled variants.
        return binding.label.textColors.defaultColor
    }

    fun setOnSwitchClickListener(onSwitchClickListener: CompoundButton.OnCheckedChangeListener) {
        this.switchListener = onSwitchClickListener
    }
}
