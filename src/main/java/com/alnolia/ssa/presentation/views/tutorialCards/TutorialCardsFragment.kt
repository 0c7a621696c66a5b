/*
 * A non-cancelable dialog that pages through tutorial cards in a ViewPager2. The header offers
 * back and skip, and the footer switches from a page indicator to a scan button on the last card.
 * onViewCreated attaches the presenter, builds the pager, then wires the header and footer clicks.
 * Each page change updates the buttons and is reported to the presenter.
 */
package com.alnolia.ssa.presentation.views.tutorialCards

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.base.BindingFragment
import app.tutorialcards.TutorialCardsAdapter
import app.tutorialcards.TutorialCardsPresenter
import app.tutorialcards.TutorialCardsView
import com.alnolia.ssa.databinding.FragmentTutorialCardsBinding
import javax.inject.Inject

class TutorialCardsFragment
    : BindingFragment<FragmentTutorialCardsBinding>(FragmentTutorialCardsBinding::inflate), TutorialCardsView {

    @Inject
    lateinit var presenter: TutorialCardsPresenter
    private lateinit var adapter: TutorialCardsAdapter

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        setUpPager()
        // Skip jumps straight to the last index, for example page 3 of 4 cards, where the scan
        // button then appears.
        binding.header.setOnSkipClickListener { binding.componentTutorialCardViewPager.currentItem = adapter.itemCount - 1 }
        // Back steps one page left and does nothing on the first page.
        binding.header.setOnBackClickListener {
            if (binding.componentTutorialCardViewPager.currentItem > 0) binding.componentTutorialCardViewPager.currentItem = binding.componentTutorialCardViewPager.currentItem - 1
        }
        binding.footer.setOnScanClickListener { presenter.onScanClicked() }
    }

    private fun setUpPager() {
        adapter = TutorialCardsAdapter(this)
        // Registered so the footer indicator follows changes to the adapter's data.
        adapter.registerAdapterDataObserver(binding.footer.adapterDataObserver)
        binding.componentTutorialCardViewPager.also {
            // Keeps every card's page created, not only its neighbours.
            it.offscreenPageLimit = adapter.itemCount
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                private var currentPage = 0
                override fun onPageSelected(page: Int) {
                    super.onPageSelected(page)
                    updatePageButtons(page)
                    presenter.onPageSelected(page)
                    currentPage = page
                }
            })
        }
        binding.componentTutorialCardViewPager.adapter = adapter
        binding.footer.setViewPager(binding.componentTutorialCardViewPager)
    }

    // Page 0 hides back. The last page (page + 1 == itemCount, for example 3 + 1 == 4) hides skip
    // and shows scan, and every other page shows skip and hides scan.
    fun updatePageButtons(page: Int) {
        binding.header.backButtonVisible = page != 0
        if (page + 1 == adapter.itemCount) {
            binding.header.skipButtonVisible = false
            binding.footer.scanButtonVisible = true
        } else {
            binding.header.skipButtonVisible = true
            binding.footer.scanButtonVisible = false
        }
    }
}
