/*
 * Turns taps on the screen's buttons, the system back press and the camera permission result into
 * calls on an injected AddNectarPresenter, which receives this fragment as its view once the view
 * exists. The presenter has to be injected before onViewCreated, because attaching, the back
 * button visibility check and every click handler use it.
 */
package com.alnolia.ssa.presentation.views.nectar.add

import androidx.navigation.fragment.navArgs
import app.base.BackPressCallback
import app.base.BasketScreenCallbacks
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.databinding.FragmentAddNectarBinding
import app.nectar.AddNectarFragmentArgs
import nectar.AddNectarPresenter
import nectar.AddNectarView
import android.os.Bundle
import android.view.View
import javax.inject.Inject

class AddNectarFragment : ViewBindingFragment<FragmentAddNectarBinding>(FragmentAddNectarBinding::inflate), AddNectarView, BasketScreenCallbacks {
    @Inject
    lateinit var presenter: AddNectarPresenter

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.White
    }

    /**
     * Only showTermsAndConditions is read here. It is read on each white button tap, so every tap
     * passes the value the screen was opened with.
     */
    private val viewModel: AddNectarFragmentArgs by navArgs()

    /* Inject ourselves through the view injector */
    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun onCameraPermissionResult(permissionGranted: Boolean) {
        presenter.onPermissionResult(permissionGranted)
    }

    private fun onSecondAction() {
        presenter.onSecondActionClicked()
    }

    private fun onThirdAction() {
        setupAppSettingIntent(this)
    }

    fun bindClickListeners() {
        // Visibility is decided once, while binding. Later changes in the presenter's answer don't
        // show until listeners are bound again.
        binding.backButton.visibility = if (presenter.isBackButtonVisible()) View.VISIBLE else View.GONE

        binding.backButton.setOnClickListener { presenter.onBackClicked() }
        binding.whiteButton.setOnClickListener { presenter.onWhiteButtonClicked(viewModel.showTermsAndConditions) }
        binding.descriptionText.setOnClickListener { onSecondAction() }
        // The primary button goes to setupAppSettingIntent rather than the presenter.
        binding.primaryButton.setOnClickListener { onThirdAction() }
        binding.closeButton.setOnClickListener { presenter.close() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)
        bindClickListeners()
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // System back and the close button both end in presenter.close().
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback { presenter.close() })
    }
}
