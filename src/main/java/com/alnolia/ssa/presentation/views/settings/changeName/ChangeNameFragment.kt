/*
 * Shows a form with two text fields and a button, sends their contents to an injected presenter,
 * and implements the view methods that presenter calls back. onViewCreated attaches the fragment
 * to the presenter, registers a back-press callback, and wires the listeners. Every edit in either
 * field sends both current values to onFieldsChanged, and the button hides the keyboard before
 * calling loadUser with both values. onStop asks the presenter to cancel a pending load. The
 * presenter then drives the screen through the view methods, which switch the button's enabled and
 * loading states and set text.
 */
package com.alnolia.ssa.presentation.views.settings.changeName

import android.os.Bundle
import android.view.View
import app.base.BackPressCallback
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.settings.changename.ChangeNamePresenter
import app.settings.changename.ChangeNameView
import com.alnolia.ssa.R
import app.binding.TwoFieldAppBarBinding as FragmentSettingsChangeNameBinding
import javax.inject.Inject

class ChangeNameFragment : ViewBindingFragment<FragmentSettingsChangeNameBinding>(
        FragmentSettingsChangeNameBinding::inflate
), ChangeNameView {

    /**
     * The helpers take the fragment as a parameter, so each listener lambda only forwards to them.
     * Both change handlers send the same pair of values, so the presenter always sees the whole
     * form rather than only the field that changed.
     */
    companion object {
        private fun handleBackCallback(fragment: ChangeNameFragment) = fragment.handleBack()
        private fun onBackClicked(fragment: ChangeNameFragment, view: View) = fragment.handleBack()
        private fun onFirstNameChanged(fragment: ChangeNameFragment) = fragment.presenter.onFieldsChanged(fragment.firstName, fragment.lastName)
        private fun onLastNameChanged(fragment: ChangeNameFragment) = fragment.presenter.onFieldsChanged(fragment.firstName, fragment.lastName)
        private fun onSaveClicked(fragment: ChangeNameFragment, view: View) {
            fragment.hideSoftKeyboard()
            fragment.presenter.loadUser(fragment.firstName, fragment.lastName)
        }
    }

    /**
     * This is lateinit, so reading it before inject() has set it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ChangeNamePresenter

    override fun inject() {
        // If no injector is available the call is skipped and presenter stays uninitialised.
        viewInjector?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attach(this)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not add a second back handler.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback { handleBackCallback(this) })

        binding.appBar.setOnBackClickListener { onBackClicked(this, it) }
        binding.firstEditText.label = "First Name"
        binding.firstEditText.setTextChangedCallback { onFirstNameChanged(this) }
        binding.secondEditText.label = "Last Name"
        binding.secondEditText.setTextChangedCallback { onLastNameChanged(this) }
        binding.flatButton.setOnClickListener { onSaveClicked(this, it) }
    }

    override fun onStop() {
        super.onStop()
        // This pairs with loadUser from the save button, so a save still running when the screen
        // stops is handed back to the presenter to cancel.
        presenter.cancelPendingLoad()
    }

    override fun getStatusBarStyle() = StatusBarStyle.White

    //------------------------------------------------------------------------
    // Private functions
    //------------------------------------------------------------------------

    private fun handleBack() = presenter.onNavigateBack()

    /**
     * A null field text becomes an empty string, so the presenter always receives non-null values.
     */
    private val firstName: String get() = binding.firstEditText.text ?: ""

    private val lastName: String get() = binding.secondEditText.text ?: ""

    //------------------------------------------------------------------------
    // ChangeNameView implementation
    //------------------------------------------------------------------------

    override fun setName(text: String) {
        binding.firstLabel.text = text
    }

    override fun setSaveEnabled(isEnabled: Boolean) {
        binding.flatButton.isEnabled = isEnabled
    }

    override fun setLoading(isSpinning: Boolean) {
        // The button shows the spinner itself, while its enabled state is set separately by
        // setSaveEnabled.
        binding.flatButton.apply { if (isSpinning) showLoading() else hideLoading() }
    }

    override fun showSaveError() {
        scannerView.showMessage(getString(R.string.sains_error_generic))
    }

    override fun showSaveSuccess() {
        scannerView.showError(getString(R.string.sains_scanner_success))
    }
}
