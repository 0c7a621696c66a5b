/*
 * Shows a swipeable rescan tutorial with a dot indicator linked to its pager. The only action, the
 * button, forwards dismissal to the injected TutorialListener, which then decides what happens
 * next.
 */
package com.alnolia.ssa.presentation.views.rescan

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.ui.rescantutorial.TutorialListener
import app.ui.rescantutorial.TutorialPagerAdapter
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.FragmentRescanTutorialBinding
import javax.inject.Inject
import me.relex.circleindicator.CircleIndicator

class RescanTutorialFragment :
    ViewBindingFragment<FragmentRescanTutorialBinding>(
        bindingInflater = FragmentRescanTutorialBinding::inflate
    ) {

    @Inject
    lateinit var presenter: TutorialListener

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

    override fun inject() {
        viewInjector?.inject(this@RescanTutorialFragment)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The pager and indicator are looked up by id on the inflated view instead of through the
        // binding.
        val viewPager = view.findViewById<ViewPager>(R.id.viewpager)
        // requireContext() cannot fail here, because onViewCreated only runs while the fragment is
        // attached.
        viewPager.adapter = TutorialPagerAdapter(requireContext())
        val indicator = view.findViewById<CircleIndicator>(R.id.indicator)
        // The adapter is assigned first, so the indicator has the pager's pages to show dots for
        // when it is linked.
        indicator.setViewPager(viewPager)

        binding.button.setOnClickListener {
            presenter.onDismiss()
        }
    }
}
