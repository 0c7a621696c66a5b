/*
 * Screen for typing a card number by hand. Each text change validates the field with
 * CardNumberUtils, which enables or disables the action button and shows a red error icon only for
 * an 11 character entry that fails the check. A number is sent to the injected
 * AddManualNectarCardContract from the action button, or from Enter when the last check passed.
 * The presenter holds this view from onStart to onStop and calls back through onNectarAdded,
 * startAnimation and stopAnimation to show loading, or to focus the field and raise the keyboard.
 */
package com.alnolia.ssa.presentation.views.nectar.addmanual

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.navigation.fragment.navArgs
import app.base.BackPressCallback
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.databinding.FragmentManualNectarCardBinding
import com.alnolia.ssa.R
import app.nectarcard.AddManualNectarCardContract
import app.nectarcard.AddManualNectarCardFragmentArgs
import app.nectarcard.AddManualNectarCardView
import app.util.CardNumberUtils
import app.util.getTintedDrawable
import androidx.core.content.res.ResourcesCompat
import javax.inject.Inject

class AddManualNectarCardFragment : ViewBindingFragment<FragmentManualNectarCardBinding>(FragmentManualNectarCardBinding::inflate),
    AddManualNectarCardView {
    @Inject
    lateinit var cardPresenter: AddManualNectarCardContract

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.White
    }

    private var errorIcon: Drawable? = null
    /**
     * Result of the latest validation. The Enter key listener reads it, so Enter submits only if
     * the last check passed.
     */
    private var isValid = false

    private val viewModel: AddManualNectarCardFragmentArgs by navArgs()

    /* Inject ourselves and the presenter through the view injector */
    override fun inject() {
        // If the injector is null, cardPresenter stays uninitialised and the first access in onViewCreated
        // throws.
        viewInjector?.inject(this)
        // Must follow the first call, because it injects into the presenter instance that call has
        // just set.
        viewInjector?.inject(cardPresenter)
    }

    override fun onNectarAdded() {
        binding.actionButton.showLoading()
    }

    fun validateCardNumber(textField: EditText?) {
        // If textField is null, toString gives the string "null", which is 4 long, so the error
        // icon stays hidden.
        val cardNumber = textField?.text.toString()
        isValid = CardNumberUtils.isValidCardNumber(cardNumber)
        binding.actionButton.isEnabled = isValid

        // Example: 10 characters leaves the button disabled and shows no icon, 11 failing
        // characters shows the icon, and 12 characters never shows it, valid or not.
        if (cardNumber.length == 11) {
            setErrorIconVisible(!isValid) // if card number is valid set the error icon to not visible
        } else {
            setErrorIconVisible(false)
        }
    }

    override fun startAnimation() {
        binding.inputField.requestFocus()
        val keyboard = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.showSoftInput(binding.inputField, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun stopAnimation() {
        binding.actionButton.hideLoading()
    }

    private fun setErrorIconVisible(isInError: Boolean) {
        if (isInError) {
            // The icon goes in the end slot. If errorIcon is still null, this clears the drawables
            // just as the else branch does.
            binding.inputField.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                errorIcon,
                null
            )
        } else {
            binding.inputField.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    override fun onStart() {
        super.onStart()
        // Attaching and detaching follow each start and stop, so a return from the background
        // attaches again.
        cardPresenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        cardPresenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { cardPresenter.close() }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback { cardPresenter.close() })

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                validateCardNumber(binding.inputField)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // submits the card number when enter is released on the keyboard and the number is valid
        binding.inputField.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER && isValid) {
                cardPresenter.submitCardNumber(binding.inputField.text.toString())
                true
            } else {
                false
            }
        }

        // Disabled until the first validation. The setText prefill below runs the watcher, which
        // enables the button if the passed number is valid.
        binding.actionButton.isEnabled = false
        // Unlike the Enter path, this does not check isValid itself. It relies on the button being
        // disabled while the number is invalid.
        binding.actionButton.setOnClickListener { cardPresenter.submitCardNumber(binding.inputField.text.toString()) }

        // Create reusable error icon
        val colourId = ResourcesCompat.getColor(resources, R.color.DarkRed, null)
        val errorTintedDrawable =
            resources.getTintedDrawable(R.drawable.ic_error, colourId)
        // When no tinted drawable comes back, errorIcon stays null and an error shows no icon.
        if (errorTintedDrawable != null) {
            errorIcon = errorTintedDrawable
        }

        // Runs after the watcher and the error icon are set up, so a prefilled 11 character number
        // that fails the check shows the icon at once.
        binding.inputField.setText(viewModel.nectarCard)

        binding.termsComponent.visibility = if (viewModel.showTermsAndConditions) View.VISIBLE else View.GONE
    }
}
