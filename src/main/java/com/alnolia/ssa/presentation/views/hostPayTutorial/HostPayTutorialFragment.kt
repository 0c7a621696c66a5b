/*
 * Runs a paged payment tutorial: a ViewPager filled by PayTipsAdapter, a circle indicator bound to
 * it, and an action button whose caption follows the selected page. The presenter is attached in
 * onViewCreated and detached in onDestroyView, and it handles every way out of the tutorial: back
 * press, the second button, the action button on the last page, and the learn-more button. The
 * page listener and the adapter are wired in onResume, after the view exists, and the adapter is
 * only assigned while the pager has none.
 */
package com.alnolia.ssa.presentation.views.hostPayTutorial

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.base.BackPressCallback
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.R
import com.alnolia.ssa.presentation.views.payTips.PayTipsAdapter
import com.alnolia.ssa.databinding.FragmentHostPayTutorialBinding
import javax.inject.Inject
import app.presentation.HostPayTutorialPresenter
import app.presentation.HostPayTutorialView

internal class HostPayTutorialFragment : ViewBindingFragment<FragmentHostPayTutorialBinding>(FragmentHostPayTutorialBinding::inflate), HostPayTutorialView {

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

    @Inject
    lateinit var presenter: HostPayTutorialPresenter

    /**
     * Created on first use, which is either onResume or the action button reading its count; it
     * uses the child fragment manager because its pages are hosted inside this fragment.
     */
    private val payTipsAdapter by lazy { PayTipsAdapter(childFragmentManager) }

    override fun getStringResource(resId: Int): String {
        return getString(resId)
    }

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached in onDestroyView, while it is attached in onViewCreated.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // The first and the last page get their own button caption
                val buttonText = if (position == 0) {
                    getString(R.string.next)
                } else {
                    if (position == 3) {
                        getString(R.string.close)
                    } else {
                        getString(R.string.got_it)
                    }
                }
                binding.actionButton.binding.actionButton.text = buttonText
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Assigning only when no adapter is set means a later resume keeps the existing adapter
        // and the indicator binding; the indicator is bound after the adapter so it can read the
        // pages.
        if (binding.pager.adapter == null) {
            binding.pager.adapter = payTipsAdapter
            binding.circleIndicator.setViewPager(binding.pager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)

        // Tied to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback { presenter.closeTutorial() })

        binding.actionButton.setOnClickListener {
            val currentItem = binding.pager.currentItem
            val lastItem = payTipsAdapter.count - 1

            // With four pages lastItem is 3: on index 3 the tutorial closes, while on index 1 the
            // pager moves to 2, which also fires onPageSelected and updates the caption.
            if (currentItem == lastItem) {
                presenter.closeTutorial()
            } else {
                binding.pager.currentItem += 1
            }
        }

        binding.secondButton.setOnClickListener {
            presenter.closeTutorial()
        }

        binding.firstButton.setOnClickListener {
            presenter.onLearnMore()
        }
    }

}
