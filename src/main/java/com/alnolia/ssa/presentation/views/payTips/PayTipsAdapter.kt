package com.alnolia.ssa.presentation.views.payTips

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager adapter for the pay tutorial pages; each page fragment is created once per position and cached.
 */
class PayTipsAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

    /**
     * Each position maps to one fragment, created on first request and reused after that.
     */
    private val fragments = LinkedHashMap<Int, PayTutorialFragment>()

    /**
     * Half of the page limit, so this always reports 4 pages.
     */
    override fun getCount(): Int = PAGE_LIMIT / 2

    override fun getItem(position: Int): PayTutorialFragment =
            fragments.getOrPut(position) { PayTutorialFragment.newInstance(position) }

    companion object {

        const val PAGE_LIMIT = 8
    }
}
