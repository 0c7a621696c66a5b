/*
 * Asks the user to confirm deleting the whole shopping list. The secondary button tells the shared
 * CheckoutPaymentState to delete all items, and the primary button only closes the dialog.
 */
package com.alnolia.ssa.presentation.views.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.base.BaseDialogFragment
import app.checkout.CheckoutPaymentState
import app.binding.ActionButtonsBinding
import com.alnolia.ssa.presentation.AbstractApplication
import javax.inject.Inject

class DialogDeleteAll : BaseDialogFragment() {

    @Inject
    lateinit var shoppingState: CheckoutPaymentState

    override fun inject() {
        viewInjector?.inject(this)
    }

    /**
     * Injects through the application's component before the dialog is built, so shoppingState is
     * set before any button can be tapped; this assumes the application context is an
     * AbstractApplication.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        (context?.applicationContext as AbstractApplication).appComponent.inject(this)

        // With no host activity there is nothing to build the AlertDialog on, so this throws
        // IllegalStateException.
        return activity?.let {
            val binding = ActionButtonsBinding.inflate(LayoutInflater.from(context))
            val createDeviceBuilder = AlertDialog.Builder(it)
            createDeviceBuilder.setView(binding.root)

            binding.primaryButton.setOnClickListener(::onCancelClicked)
            binding.secondaryButton.setOnClickListener(::onDeleteAllClicked)

            createDeviceBuilder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    private fun onDeleteAllClicked(view: View) {
        shoppingState.notifyShoppingListDeleteAll(true)
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }
}
