/*
 * Base of the tutorial offer's presenter: it injects the shared checkout state that subclasses
 * report the choice to, and leaves attach and both buttons abstract.
 */
package app.tutorial

import android.content.Context
import app.base.BaseComponent
import app.checkout.CheckoutPaymentState
import javax.inject.Inject

/**
 * The tutorial offer dialog's presenter (TutorialDialogPresenterImpl): the primary button opts in
 * to the tutorial, the secondary one opts out.
 */
abstract class TutorialDialogPresenter(context: Context) : BaseComponent(context) {

    @Inject
    lateinit var shoppingState: CheckoutPaymentState

    abstract fun attachView(view: TutorialDialogView)

    abstract fun onPrimaryClicked()

    abstract fun onSecondaryClicked()
}
