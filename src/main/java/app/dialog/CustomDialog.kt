package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.binding.TwoButtonDialogBinding

/**
 * A title, a message and one or two buttons. targetDelegate gets (first button pressed, second
 * button pressed) when a button closes the dialog, (false, false) when it is cancelled. The
 * defaults give the constructor the system uses when it re-creates the dialog.
 */
class CustomDialog(
    private val title: String = "",
    private val info: String = "",
    private val buttonConfig: DialogButtonConfig = DialogButtonConfig.withText(""),
    private val targetDelegate: ((Boolean, Boolean) -> Unit)? = null
) : DialogFragment() {

    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a restored process), it has lost its texts and
        // callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = TwoButtonDialogBinding.inflate(layoutInflater, null, false)
        binding.title.text = title
        binding.text.text = info
        binding.positiveButton.text = buttonConfig.firstButtonText
        binding.positiveButton.setOnClickListener { answer(true, false) }
        val second = buttonConfig.secondButtonText
        if (second == null) {
            binding.negativeButton.visibility = View.GONE
        } else {
            binding.negativeButton.text = second
            binding.negativeButton.setOnClickListener { answer(false, true) }
        }
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }

    private fun answer(first: Boolean, second: Boolean) {
        answered = true
        targetDelegate?.invoke(first, second)
        dismiss()
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        if (!answered) targetDelegate?.invoke(false, false)
    }
}
