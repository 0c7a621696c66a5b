/*
 * Shows the launcher screen and sends its three button clicks to LauncherPresenter. The presenter
 * is attached before start() is called, so it already has its view when it starts.
 */
package com.alnolia.ssa.presentation.views.launcher

import android.os.Bundle
import android.view.View
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.databinding.FragmentLauncherBinding
import javax.inject.Inject
import app.launcher.LauncherPresenter
import app.launcher.LauncherView

internal class LauncherFragment : ViewBindingFragment<FragmentLauncherBinding>(FragmentLauncherBinding::inflate), LauncherView {

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.Orange

    @Inject
    lateinit var presenter: LauncherPresenter

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        // The status bar style is set again here, although getStatusBarStyle also returns Orange.
        setStatusBarStyle(StatusBarStyle.Orange)
        presenter.start()

        binding.primaryButton.setOnClickListener {
            presenter.onPrimaryClick()
        }
        // The close button maps to onSecondaryClick and the secondary button maps to
        // onTertiaryClick, so the names of the views and the handlers do not match one to one.
        binding.closeButton.setOnClickListener {
            presenter.onSecondaryClick()
        }
        binding.secondaryButton.setOnClickListener {
            presenter.onTertiaryClick()
        }
    }

    companion object {
        const val MAX_ITEMS = 8
    }
}
