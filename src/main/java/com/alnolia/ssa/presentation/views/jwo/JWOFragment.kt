/*
 * Shows a web page in the bound WebView: once its view exists, the fragment attaches itself to the
 * presenter, which then drives it through loadUrl.
 */
package com.alnolia.ssa.presentation.views.jwo

import android.os.Bundle
import android.view.View
import base.BaseFragment
import base.ThemeColor
import contract.JwoPresenter
import contract.JwoView
import com.alnolia.ssa.databinding.FragmentJwoBinding

class JWOFragment : BaseFragment<FragmentJwoBinding>(FragmentJwoBinding::inflate), JwoView {

    /**
     * Must be assigned before onViewCreated runs, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: JwoPresenter

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun registerListener() {
        navigationHost?.register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }

    override fun getThemeColor(): ThemeColor {
        return ThemeColor.Orange
    }
}
