/*
 * Shows a paged payment tutorial in a ViewPager and lets the user step through it, leave it, or
 * cancel the current shopping session. onCreateView injects dependencies before inflating,
 * onViewCreated wires the buttons, and onResume attaches the page listener and binds the adapter
 * and indicator. The main button moves one page forward and leaves on the last page, and its label
 * follows the selected page. Cancelling reads basket state and may start a main-thread coroutine
 * held in tutorialJob, which onDestroyView cancels.
 */
package com.alnolia.ssa.presentation.views.payTips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager.widget.ViewPager
import app.basket.items.ShoppingManager
import app.shop.core.data.state.ShoppingState
import com.alnolia.ssa.R
import com.alnolia.ssa.presentation.views.base.BaseFragment
import com.alnolia.ssa.presentation.views.base.ToolbarTheme
import com.alnolia.ssa.presentation.views.shared.FlatButton
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.relex.circleindicator.CircleIndicator

class HostPayTutorialFragment : BaseFragment() {

    @Inject
    lateinit var shoppingManager: ShoppingManager

    @Inject
    lateinit var shoppingState: ShoppingState
    /**
     * Holds the cancellation coroutine so onDestroyView can stop it if the view goes away before
     * cancellation finishes.
     */
    private var tutorialJob: Job? = null

    /**
     * Lazy, so the adapter is built on first use, when childFragmentManager is available.
     */
    val pagerAdapter: PayTutorialPagerAdapter by lazy {
        PayTutorialPagerAdapter(childFragmentManager)
    }

    override fun getStatusBarStyle(): ToolbarTheme {
        return ToolbarTheme.White
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Injection runs before inflation, so shoppingManager and shoppingState are set before any
        // click handler from onViewCreated can reach them; the safe call skips injection when no
        // component is returned.
        getDetailComponent()?.inject(this)
        return inflater.inflate(R.layout.fragment_host_pay_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBackAction {
            navigator.goBack()
        }
        requireView().findViewById<FlatButton>(R.id.payTipsMainButton).setOnClickListener {
            val pager = requireView().findViewById<ViewPager>(R.id.payTipsPager)
            // The last page is at index count - 1 (index 3 when the adapter has four pages); there
            // the button leaves the screen instead of advancing.
            if (pager.currentItem == pagerAdapter.count - 1) {
                navigator.goBack()
            } else {
                pager.currentItem = pager.currentItem + 1
            }
        }

        requireView().findViewById<Button>(R.id.closeButton)
            .setOnClickListener { navigator.goBack() }

        requireView().findViewById<Button>(R.id.cancelButton)
            .setOnClickListener { cancelShopping() }
    }

    override fun onResume() {
        super.onResume()
        val pager = requireView().findViewById<ViewPager>(R.id.payTipsPager)
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Index 0 and index 3 get their own labels, and every other index gets the next
                // label; the label of the first page shown comes from the layout until a selection
                // event fires.
                val buttonText = when (position) {
                    0 -> getString(R.string.see_how_it_works)
                    3 -> getString(R.string.got_it)
                    else -> getString(R.string.next)
                }
                requireView().findViewById<FlatButton>(R.id.payTipsMainButton).findViewById<AppCompatButton>(R.id.mainButton).text = buttonText
            }
        })
        // The adapter and indicator are bound only on the first resume, so later resumes keep the
        // existing binding.
        if (pager.adapter == null) {
            pager.adapter = pagerAdapter
            requireView().findViewById<CircleIndicator>(R.id.indicator).setViewPager(pager)
        }
    }

    override fun onDestroyView() {
        // Cancelled before super, so a pending cancellation does not reach screenController or
        // navigator after the view is destroyed.
        tutorialJob?.cancel()
        super.onDestroyView()
    }

    // Private functions
    // ---------------------------------------------------------------------------------------
    private fun cancelShopping() {
        val basketId = shoppingState.getBasketId()
        val itemCount = shoppingState.getItemCount()

        // The cancel event is tracked on both branches, before the basket check.
        presenter.trackCancel()

        // A session is cancelled only when the basket id differs from the empty string and the
        // item count is nonzero; otherwise the user goes straight home with no cancellation call.
        if (basketId != "" && itemCount != 0) {
            screenController.showMessage(getString(R.string.basket_cancelling_shopping_message))

            // The message stays up until cancelShoppingSession returns, then it is dismissed and
            // navigation goes home; if that call throws, the later steps are skipped.
            tutorialJob = CoroutineScope(Dispatchers.Main).launch {
                shoppingManager.cancelShoppingSession()
                screenController.dismissMessage()
                navigator.goHome()
            }
        } else {
            navigator.goHome()
        }
    }
}
