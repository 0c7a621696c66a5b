/*
 * A screen listing four numbered tips, each with a bold leading phrase, plus a button whose clicks
 * go to the presenter. onViewCreated uses the presenter, so inject has to have created it by then.
 * Each tip's number picks its image in ComponentTopTipsItem.
 */
package com.alnolia.ssa.presentation.views.topTips

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.ComponentTopTipsBinding
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.toptips.TopTipsPresenter
import app.toptips.TopTipsView

class TopTipsFragment
    : ViewBindingFragment<ComponentTopTipsBinding>(ComponentTopTipsBinding::inflate), TopTipsView {

    lateinit var presenter: TopTipsPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching comes before the click listener is wired, so the presenter has its view before
        // any click reaches it.
        presenter.attachView(this)
        binding.button.setOnClickListener { presenter.onButtonClicked() }
        binding.bagItemsTip.setItem(
            1,
            SpannableString(getString(R.string.bag_your_items_as_you_shop)).apply {
                // Bold covers characters 0 up to but not including 14. An end past the string's
                // length makes setSpan throw.
                setSpan(StyleSpan(Typeface.BOLD), 0, 14, 0)
            },
        )
        binding.tapItemTip.setItem(
            2,
            SpannableString(getString(R.string.tap_on_an_item_to_add_more)).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, 15, 0)
            },
        )
        binding.printBarcodesTip.setItem(
            3,
            SpannableString(getString(R.string.print_barcodes_at_the_scales_for_loose_items)).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, 28, 0)
            },
        )
        binding.connectionTip.setItem(
            4,
            SpannableString(getString(R.string.shop_using_3g_4g_or_wifi)).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, 16, 0)
            },
        )
    }

    override fun onBackPressed() {
        // Back is passed on to the activity's dispatcher.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * No screen injects this one, so it builds its presenter when attached.
     */
    override fun inject() {
        // Needs the fragment to be attached, because requireContext throws otherwise.
        presenter = TopTipsPresenter(requireContext())
    }

    override fun getStatusBarStyle(): StatusBarStyle =
        StatusBarStyle.White
}
