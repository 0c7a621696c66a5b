/*
 * Custom ConstraintLayout that inflates a text-and-container layout into itself and shows or hides
 * an error message by toggling that container's visibility.
 */
package com.alnolia.ssa.presentation.views.components

import app.binding.TextLinearBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ComponentErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: TextLinearBinding? = null

    init {
        binding = TextLinearBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showError(message: String) {
        // An empty message changes nothing, so an error already on screen stays visible with its
        // old text.
        if (message != "") {
            getBinding().text.text = message
            getBinding().linearLayout.visibility = View.VISIBLE
        }
    }

    fun hideError() {
        getBinding().linearLayout.visibility = View.GONE
    }

    /**
     * The binding is assigned in init and never cleared, so this returns it for the view's whole
     * lifetime.
     */
    fun getBinding() = binding!!
}
