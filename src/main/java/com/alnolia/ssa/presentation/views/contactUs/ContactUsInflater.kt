/*
 * Exposes the generated contact-us binding's inflate method as a function value for
 * ContactUsFragment's base class constructor.
 */
package com.alnolia.ssa.presentation.views.contactUs

import com.alnolia.ssa.databinding.FragmentSettingsContactUsBinding
import android.view.LayoutInflater
import android.view.ViewGroup

internal val ContactUsInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsContactUsBinding =
    FragmentSettingsContactUsBinding::inflate
