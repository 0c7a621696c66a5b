/*
 * Builds a standard AlertDialog from string resources, with a Rate button and a later button.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.alnolia.ssa.R

/**
 * Asks the user to rate the app; Rate hands over to the host activity's [RatingDialogListener],
 * Not now only closes the dialog.
 */
class RatingDialog : DialogFragment() {

    interface RatingDialogListener {
        /** Opens the app's store page. */
        fun refresh()
    }

    /**
     * Because of the as? cast, Rate only closes the dialog when the host activity does not
     * implement the listener. The later button has a null listener, so it just closes.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.rating_dialog_title)
            .setMessage(R.string.rating_dialog_message)
            .setPositiveButton(R.string.rating_dialog_rate) { _, _ ->
                (activity as? RatingDialogListener)?.refresh()
            }
            .setNegativeButton(R.string.rating_dialog_later, null)
            .create()
}
