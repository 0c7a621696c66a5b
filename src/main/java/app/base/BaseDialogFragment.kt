/*
 * inject runs in onAttach after super.onAttach, so a subclass's fields are set before onCreate.
 * viewInjector is null while the dialog is detached or when the application is not a
 * BaseApplication.
 */
package app.base

import android.content.Context
import androidx.fragment.app.DialogFragment
import app.di.ViewInjector
import com.alnolia.ssa.presentation.BaseApplication

/**
 * Base of the app's dialogs: injection when attached.
 */
abstract class BaseDialogFragment : DialogFragment() {

    protected val viewInjector: ViewInjector?
        get() = (activity?.application as? BaseApplication)?.appComponent()

    /**
     * Fills the dialog's @Inject fields through viewInjector.
     */
    open fun inject() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }
}
