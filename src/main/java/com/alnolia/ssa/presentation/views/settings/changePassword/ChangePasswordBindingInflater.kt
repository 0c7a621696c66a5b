/*
 * Wraps the generated inflate call of the change-password binding as a function object, so the
 * binding-fragment base can take it as its three-argument inflater.
 */
package com.alnolia.ssa.presentation.views.settings.changePassword

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alnolia.ssa.databinding.FragmentSettingsChangePasswordBinding

object ChangePasswordBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsChangePasswordBinding {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSettingsChangePasswordBinding =
        FragmentSettingsChangePasswordBinding.inflate(inflater, viewGroup, attachToParent)
}
