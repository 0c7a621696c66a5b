/*
 * Shows a leave-store screen whose only exit is the close button, and serves text to
 * LeaveStorePresenter: the formatted receipt total and error strings looked up by resource id. The
 * presenter is attached in onViewCreated, started on every resume, and back presses are swallowed
 * for as long as the view lives.
 */
package com.alnolia.ssa.presentation.views.leaveStore

import android.os.Bundle
import android.view.View
import app.base.BackPressCallback
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.FragmentLeaveStoreBinding
import javax.inject.Inject
import app.leavestore.LeaveStorePresenter
import app.leavestore.LeaveStoreView

internal class LeaveStoreFragment : ViewBindingFragment<FragmentLeaveStoreBinding>(FragmentLeaveStoreBinding::inflate), LeaveStoreView {

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.Orange

    @Inject
    lateinit var presenter: LeaveStorePresenter

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun formatReceiptTotal(receiptTotal: Double): String {
        // The receipt_total resource is used as a format pattern, so it must hold a specifier that
        // accepts a Double.
        return getString(R.string.receipt_total).format(receiptTotal)
    }

    override fun getErrorMessage(errorMessageId: Int): String {
        // Resolves a string resource id that the presenter passes in; an unknown id throws from
        // getString.
        return getString(errorMessageId)
    }

    override fun onResume() {
        super.onResume()
        // The presenter is started in onResume, not in onViewCreated, so it runs after attachView.
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        // Back presses are ignored on this screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback { })

        // The button is the only way to leave this screen, because back presses do nothing here.
        binding.button.setOnClickListener {
            presenter.onCloseClick()
        }
    }

}
