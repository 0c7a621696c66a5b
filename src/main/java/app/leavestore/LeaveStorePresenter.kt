/*
 * Base of the leave-store presenter: a view to attach, a start and a close click, with the
 * checkout state injected into a field.
 */
package app.leavestore

import android.content.Context
import app.base.BaseComponent
import app.checkout.CheckoutPaymentState
import javax.inject.Inject

/**
 * The leave-store screen's presenter (LeaveStorePresenterImpl).
 */
abstract class LeaveStorePresenter(context: Context) : BaseComponent(context) {

    /**
     * This is lateinit, so reading it before injection has filled it throws.
     */
    @Inject
    lateinit var shoppingState: CheckoutPaymentState

    abstract fun attachView(view: LeaveStoreView)

    abstract fun start()

    abstract fun onCloseClick()
}
