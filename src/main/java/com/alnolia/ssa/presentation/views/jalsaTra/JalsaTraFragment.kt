/*
 * Shows the welcome screen for the store passed in navigation arguments. The store id, name and
 * launched flag go to the presenter, which calls back into showStoreName and showStoreClosed. The
 * title button retries by default. Once the store is shown as closed, the button reads OK and
 * dismisses.
 */
package com.alnolia.ssa.presentation.views.jalsaTra

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.jalsatra.JalsaTraFragmentArgs
import app.jalsatra.JalsaTraPresenter
import app.jalsatra.JalsaTraView
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.FragmentJalsaTraBinding
import javax.inject.Inject

class JalsaTraFragment : ViewBindingFragment<FragmentJalsaTraBinding>(FragmentJalsaTraBinding::inflate), JalsaTraView {

    @Inject
    lateinit var presenter: JalsaTraPresenter
    private val viewModel by navArgs<JalsaTraFragmentArgs>()

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.initialize(this, viewModel.storeId, viewModel.storeName, viewModel.storeLaunched)
        // If initialize has already called showStoreClosed, its dismiss listener is in place, and
        // this check keeps retry from replacing it.
        if (!binding.titleText.hasOnClickListeners())
            binding.titleText.setOnClickListener { presenter.retry() }
    }

    override fun showStoreClosed() {
        binding.labelText.text = getString(R.string.welcome)
        binding.valueText.text = getString(R.string.store_closed_sub_title)
        binding.titleText.text = getString(R.string.ok)
        // Replaces any retry listener, so the button can no longer retry.
        binding.titleText.setOnClickListener { presenter.dismiss() }
    }

    override fun showStoreName(name: String) {
        binding.subtitleText.text = name
    }

}
