/*
 * Shows two preference rows and keeps them in step with PreferencesPresenter. Switch changes go to
 * the presenter, and the presenter's PreferencesView callbacks set their checked state, enabled
 * state and label colour. binding.item1 is the first item and binding.item is the second. Only the
 * second item depends on availability, which disables, unchecks and recolours it.
 */
package com.alnolia.ssa.presentation.views.preferences

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.api.AnalyticsService
import app.api.SettingsEvent
import app.base.BackPressCallback
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.binding.SettingsBinding as FragmentPreferencesBinding
import com.alnolia.ssa.R
import javax.inject.Inject
import app.login.PreferenceStore
import app.preferences.PreferencesPresenter
import app.preferences.PreferencesView

class PreferencesFragment :
    ViewBindingFragment<FragmentPreferencesBinding>(FragmentPreferencesBinding::inflate),
    PreferencesView {

    @Inject
    lateinit var presenter: PreferencesPresenter

    @Inject
    lateinit var preferenceStore: PreferenceStore

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.White
    }

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun onSwitchEnabled(enabled: Boolean) {
        setFirstItemChecked(enabled)
    }

    /**
     * The analytics event is sent on every call, even when the switch already has that state.
     */
    override fun onPreferenceToggled(enabled: Boolean) {
        if (enabled) {
            analyticsService.onPreferencesEvent(SettingsEvent.BiometricOn)
        } else {
            analyticsService.onPreferencesEvent(SettingsEvent.BiometricOff)
        }
        setSecondItemChecked(enabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this, requireContext())

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback {
            presenter.goBack()
        })
        binding.appBar.setOnBackClickListener {
            presenter.goBack()
        }

        binding.item.setOnSwitchClickListener { _, isChecked ->
            presenter.onSecondItemToggled(isChecked)
        }

        binding.item1.setOnSwitchClickListener { _, isChecked ->
            presenter.onFirstItemToggled(isChecked)
        }

        // The first item is always drawn in the available colour, and nothing here changes its
        // colour again.
        setFirstItemTextColor(getAvailabilityColor(true))
    }

    /**
     * Turns the colour resource into a colour int through ContextCompat, so the fragment must be
     * attached to a context.
     */
    private fun getAvailabilityColor(isAvailable: Boolean): Int {
        val availabilityColor = if (isAvailable) R.color.availability_available else R.color.availability_unavailable
        return ContextCompat.getColor(requireContext(), availabilityColor)
    }

    fun setFirstItemTextColor(color: Int) {
        binding.item1.setPreferenceTextColor(color)
    }

    fun setFirstItemChecked(enabled: Boolean) {
        binding.item1.setSwitchChecked(enabled)
    }

    /**
     * When the item becomes unavailable, unchecking a checked switch passes through the row's
     * listener to presenter.onSecondItemToggled(false). Disabling the switch first does not stop
     * that callback.
     */
    override fun onAvailabilityChanged(isAvailable: Boolean) {
        setSecondItemEnabled(isAvailable)
        if (!isAvailable) {
            setSecondItemChecked(false)
        }
        setSecondItemTextColor(getAvailabilityColor(isAvailable))
    }

    fun setSecondItemTextColor(color: Int) {
        binding.item.setPreferenceTextColor(color)
    }

    fun setSecondItemChecked(enabled: Boolean) {
        binding.item.setSwitchChecked(enabled)
    }

    fun setSecondItemEnabled(enabled: Boolean) {
        binding.item.setSwitchEnabled(enabled)
    }
}
