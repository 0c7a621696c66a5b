/*
 * Exposes the generated binding's inflate method as a function value for the connectivity tip
 * dialog's base class constructor.
 */
package com.alnolia.ssa.presentation.views.connectivityTip

import com.alnolia.ssa.databinding.DialogConnectivityTipBinding
import android.view.LayoutInflater
import android.view.ViewGroup

internal val ConnectivityTipInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConnectivityTipBinding =
    DialogConnectivityTipBinding::inflate
