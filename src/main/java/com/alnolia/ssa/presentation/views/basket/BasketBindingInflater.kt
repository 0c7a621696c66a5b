/*
 * Adapts BasketScreenBinding.inflate to a three-argument function value, so ViewBindingFragment
 * can inflate the basket screen binding through this single object.
 */
package com.alnolia.ssa.presentation.views.basket

import app.binding.BasketScreenBinding
import android.view.LayoutInflater
import android.view.ViewGroup

internal object BasketBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> BasketScreenBinding {
    override fun invoke(inflater: LayoutInflater, viewgroup: ViewGroup?, attach: Boolean)
        = BasketScreenBinding.inflate(
            inflater, viewgroup, attach
        )


}
