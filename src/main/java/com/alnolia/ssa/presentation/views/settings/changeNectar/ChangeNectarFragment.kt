/*
 * Lets the user enter a new card number and see the current one, passing input to an injected
 * presenter and reacting to its callbacks. onViewCreated registers the fragment as the presenter's
 * action listener, shows the stored card id, and wires the back, text-change and submit handlers.
 * The text-change and submit handlers both read the raw field text and pass it on. A number
 * delivered through onCardNumberEntered is kept in callCentreNumber and later formatted by
 * onLoadData. onResume triggers onLoadData when the presenter reports a linked card. The other
 * callbacks switch the field and button state, the spinner, what is visible, and the error
 * styling.
 */
package com.alnolia.ssa.presentation.views.settings.changeNectar

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.base.BackPressCallback
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.nectar3.ChangeNectarActions
import app.nectar3.ChangeNectarView
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.FragmentSettingsChangeNectarBinding
import app.config.UserDataProvider
import app.layout2.FontScaleProvider
import javax.inject.Inject
import app.util.dpToPx
import app.util.getTintedDrawable
import app.util.setOnTextChanged

class ChangeNectarFragment : ViewBindingFragment<FragmentSettingsChangeNectarBinding>(
        FragmentSettingsChangeNectarBinding::inflate
), ChangeNectarActions {

    companion object {
        /**
         * Tints the alert drawable with the error colour. The !! throws if the helper returns null
         * for the resource.
         */
        private fun createErrorIcon(fragment: ChangeNectarFragment): Drawable {
            var resources: Resources = fragment.resources
            return resources.getTintedDrawable(R.drawable.ic_alert_round_red, ResourcesCompat.getColor(fragment.resources, R.color.c_error_red, null))!!
        }

        private fun handleBackCallback(fragment: ChangeNectarFragment) = fragment.handleBack()
        private fun onBackClicked(fragment: ChangeNectarFragment, view: View) = fragment.handleBack()
        /**
         * The text argument is ignored, and the field is read again directly before it is passed
         * to the presenter.
         */
        private fun onNumberChanged(fragment: ChangeNectarFragment, text: String) {
            fragment.presenter.showToast(fragment.binding.nectarNumberText.text.toString())
        }

        private fun onSubmitClicked(fragment: ChangeNectarFragment, view: View) {
            fragment.hideSoftKeyboard()
            fragment.presenter.showCardNumber(fragment.binding.nectarNumberText.text.toString())
        }
    }

    @Inject
    lateinit var presenter: ChangeNectarView

    @Inject
    lateinit var userDataProvider: UserDataProvider

    @Inject
    lateinit var fontScaleProvider: FontScaleProvider

    /**
     * Holds the last number from onCardNumberEntered. onLoadData formats it, so it needs a value
     * of at least four non-space characters before a linked card is loaded.
     */
    private var callCentreNumber: String = ""

    //------------------------------------------------------------------------
    // Lifecycle functions
    //------------------------------------------------------------------------

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.setActionListener(this)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback { handleBackCallback(this) })

        // The initial text comes from stored user data, and onPostcodeEntered and onLoadData
        // overwrite it later.
        binding.secondValue.text = getString(R.string.account_nectar_id, userDataProvider.getNectarCard())
        binding.appBar.setOnBackClickListener { onBackClicked(this, it) }
        binding.nectarNumberText.setOnTextChanged { onNumberChanged(this, it) }
        binding.submitButton.setOnClickListener { onSubmitClicked(this, it) }

        // layout fix for large fonts
        if (fontScaleProvider.isLargeFont()) {
            val dividerLayoutParams = binding.divider.layoutParams
            // Converts 96 dp to pixels for the screen density and truncates to Int. The
            // layoutParams are assigned back so that the view lays itself out again with the new
            // height.
            dividerLayoutParams.height = dpToPx(96).toInt()
            binding.divider.layoutParams = dividerLayoutParams
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.hideContent()
    }

    override fun onResume() {
        super.onResume()
        // Formats and shows the stored number again each time the screen resumes while a card is
        // linked.
        if (presenter.isNectarLinked()) {
            onLoadData()
        }
    }

    override fun getStatusBarStyle() = StatusBarStyle.White

    private fun handleBack() = presenter.showContent()

    //------------------------------------------------------------------------
    // ChangeNectarActions implementation
    //------------------------------------------------------------------------


    override fun onNectarToggled(isEnabled: Boolean) {
        binding.nectarNumberText.isEnabled = isEnabled
    }

    override fun onSaveClicked() {
        binding.submitButton.showLoading()
    }

    override fun onCancelClicked() {
        binding.inputRow.visibility = View.GONE
        binding.submitButton.visibility = View.GONE
        binding.fourthValue.visibility = View.VISIBLE
    }

    override fun onRetry() {
        binding.submitButton.hideLoading()
    }

    override fun onCardNumberEntered(retrievedCallCentreNumber: String) {
        this.callCentreNumber = retrievedCallCentreNumber
    }

    override fun onPostcodeEntered(obfuscatedNumber: String) {
        binding.secondValue.text = obfuscatedNumber
    }

    /**
     * Built on first use, which needs the fragment's resources, and reused after that.
     */
    private val nectarDrawable by lazy {
        createErrorIcon(this)
    }

    override fun onMarketingOptIn(isError: Boolean) {
        // One flag drives both the divider background and the end icon, so the two always change
        // together.
        val errorColour = if (isError) R.drawable.background_red_divider else R.drawable.background_grey_divider

        binding.divider.background = ResourcesCompat.getDrawable(resources, errorColour, null)
        // Only the end drawable slot gets the icon, and the other three slots are cleared.
        binding.nectarNumberText.setCompoundDrawablesWithIntrinsicBounds(null, null, if (isError) nectarDrawable else null, null)
    }

    override fun onEmailOptIn(isEnabled: Boolean) {
        binding.submitButton.isEnabled = isEnabled
    }

    override fun onLoadData() {
        // Strips whitespace, then puts one space after the fourth character. For example, "1234
        // 56789" becomes "123456789" and then "1234 56789".
        val number = callCentreNumber.filter { !it.isWhitespace() }.let { "${it.substring(0..3)} ${it.substring(4)}" }
        with(binding) {
            nectarNumberText.setText("")
            nectarNumberText.isEnabled = false
            // Because context is null-checked, a detached fragment sets the text to null instead
            // of throwing. Otherwise the masked template is filled with the formatted number.
            secondValue.text = context?.getString(R.string.account_maskedNectar_id)?.format(number)
            secondValue.visibility = View.VISIBLE
        }
        // Once the field is cleared and locked, submitting is also disabled.
        onEmailOptIn(false)
    }

    override fun onDismiss() {
        // Empties the field's editable text in place.
        binding.nectarNumberText.text.clear()
    }
}
