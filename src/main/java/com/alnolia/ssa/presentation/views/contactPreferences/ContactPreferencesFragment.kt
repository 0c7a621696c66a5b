/*
 * Shows the contact preferences screen and passes its input to ContactPreferencesPresenter, which
 * drives the screen back through the ContactPreferencesView overrides. Each of the five checkboxes
 * sends its type and new checked state through onPreferenceChanged, and the back, save and done
 * buttons and two links in the offer text call their own presenter methods. The presenter is
 * injected in attachToPresenter, attached in onViewCreated and detached in the Q3 override. In
 * return it sets progress and enablement on the done button, hides the offer or resets every
 * checkbox.
 */
package com.alnolia.ssa.presentation.views.contactPreferences

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import javax.inject.Inject

import analytics.AnalyticsEvent

import base.BaseFragment
import base.ThemeColor

import com.alnolia.ssa.R

import contactpreferences.ContactPreference
import contactpreferences.ContactPreferencesPresenter
import contactpreferences.ContactPreferencesView

import com.alnolia.ssa.databinding.FragmentContactPreferencesBinding

class ContactPreferencesFragment :
    BaseFragment<FragmentContactPreferencesBinding>(FragmentContactPreferencesBinding::inflate), ContactPreferencesView {
    /**
     * Filled by attachToPresenter; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ContactPreferencesPresenter
    /**
     * setupClickableLinks fills it from the offer text view's copy and adds the link spans.
     */
    lateinit var spannableString: SpannableString

    /**
     * Takes a View so that it can be passed as a click listener by method reference.
     */
    private fun onBackClick(view: View) {
        presenter.onBackClicked()
    }

    private fun onSaveClick(view: View) {
        presenter.onSaveClicked()
    }

    /**
     * Records the saved event before handing the done action to the presenter.
     */
    private fun onDoneClick(view: View) {
        analytics.trackEvent(AnalyticsEvent.ContactPreferencesSaved)
        presenter.onDoneClicked()
    }

    /**
     * A CheckBox toggles itself before its click listener runs, so isChecked is already the new
     * value sent to the presenter.
     */
    private fun onAlnoliaPreferenceClick(view: View) {
        presenter.onPreferenceChanged(
            ContactPreference.Type.ALNOLIA_PREFERENCE,
            binding.preferencesLayout.alnoliaCheckbox.isChecked
        )
    }

    private fun onAlnoliaBankPreferenceClick(view: View) {
        presenter.onPreferenceChanged(
            ContactPreference.Type.ALNOLIA_BANK_PREFERENCE,
            binding.preferencesLayout.alnoliaBankCheckbox.isChecked
        )
    }

    private fun onArgosPreferenceClick(view: View) {
        presenter.onPreferenceChanged(
            ContactPreference.Type.ARGOS_PREFERENCE,
            binding.preferencesLayout.argosCheckbox.isChecked
        )
    }

    private fun onArgosFsPreferenceClick(view: View) {
        presenter.onPreferenceChanged(
            ContactPreference.Type.ARGOS_FS_PREFERENCE,
            binding.preferencesLayout.argosFsCheckbox.isChecked
        )
    }

    private fun onTuPreferenceClick(view: View) {
        presenter.onPreferenceChanged(
            ContactPreference.Type.TU_PREFERENCE,
            binding.preferencesLayout.tuCheckbox.isChecked
        )
    }

    //Copy and clickable links setup
    private fun setupClickableLinks() {
        // Span offsets come from the current text; for example, if the word starts at index 10,
        // the span covers 10 to 14. If the word is absent, indexOf returns -1 and setSpan throws
        // on the negative start.
        spannableString = SpannableString(binding.contactPreferencesOffer.text)
        val callSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.onOfferLinkClicked()
            }

            // Not calling super keeps the normal text colour, so only the underline marks the
            // link.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        spannableString.setSpan(
            callSpan,
            binding.contactPreferencesOffer.text.indexOf("hear"),
            binding.contactPreferencesOffer.text.indexOf("hear") + 4,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        val callSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.onAlnoliaGroupLinkClicked()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        // 17 is the length of the searched phrase, so the span covers exactly that phrase.
        spannableString.setSpan(
            callSpan2,
            binding.contactPreferencesOffer.text.indexOf("Sainsbury’s Group"),
            binding.contactPreferencesOffer.text.indexOf("Sainsbury’s Group") + 17,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The spanned copy replaces the text, and LinkMovementMethod is what lets taps reach the
        // ClickableSpan onClick handlers.
        binding.contactPreferencesOffer.text = spannableString
        binding.contactPreferencesOffer.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * The title is empty, so only the message text describes the alert.
     */
    override fun showCommunicationsAlert() {
        showAlert(
            "",
            getString(R.string.communications_alert)
        )
    }

    override fun showAlnoliaGroupAlert() {
        showAlert(
            "",
            getString(R.string.alnolia_group_alert)
        )
    }

    //BaseFragment section

    override fun getStatusBarTheme(): ThemeColor {
        return ThemeColor.White
    }

    /**
     * If dependencies is null, nothing is injected and presenter stays uninitialised.
     */
    override fun attachToPresenter() {
        (dependencies ?: return).inject(this)
    }

    /**
     * Runs super first, then detaches the presenter that onViewCreated attached.
     */
    override fun Q3() {
        super.Q3()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        setBackPressedAction {}
        setupClickableLinks()

        binding.backButton.setOnClickListener(
            this::onBackClick
        )

        binding.saveButton.setOnClickListener(
            this::onSaveClick
        )

        binding.doneButton.setOnClickListener(
            this::onDoneClick
        )

        binding.preferencesLayout.alnoliaCheckbox.setOnClickListener(
            this::onAlnoliaPreferenceClick
        )

        binding.preferencesLayout.alnoliaBankCheckbox.setOnClickListener(
            this::onAlnoliaBankPreferenceClick
        )

        binding.preferencesLayout.argosCheckbox.setOnClickListener(
            this::onArgosPreferenceClick
        )

        binding.preferencesLayout.argosFsCheckbox.setOnClickListener(
            this::onArgosFsPreferenceClick
        )

        binding.preferencesLayout.tuCheckbox.setOnClickListener(
            this::onTuPreferenceClick
        )
    }

    // MvpCommonView section

    override fun setProgressVisible(show: Boolean) {
        // Progress is shown on the done button itself rather than in a separate indicator.
        if (show) {
            binding.doneButton.showProgress()
        } else {
            binding.doneButton.hideProgress()
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.doneButton.isEnabled = enabled
    }

    override fun hideOffer() {
        binding.offerContainer.visibility = View.GONE
    }

    /**
     * Setting isChecked in code does not fire the click listeners, so the presenter is not told
     * about these resets; the offer is also shown again, which undoes hideOffer.
     */
    override fun clearSelections() {
        binding.preferencesLayout.alnoliaCheckbox.isChecked = false
        binding.preferencesLayout.alnoliaBankCheckbox.isChecked = false
        binding.preferencesLayout.argosCheckbox.isChecked = false
        binding.preferencesLayout.argosFsCheckbox.isChecked = false
        binding.preferencesLayout.tuCheckbox.isChecked = false
        binding.offerContainer.visibility = View.VISIBLE
    }
}
