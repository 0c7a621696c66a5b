/*
 * Shows a store list passed in through navigation arguments and routes the user's choices to an
 * injected presenter. onViewCreated hands the fragment and the stores to the presenter, sets up
 * the list and wires the back paths and the continue button. The presenter then drives the screen
 * through onListUpdated, onClick, onDismiss and showError, which switch the button's loading
 * state. System back and the app-bar arrow both end in navigateBack, which only tells the
 * presenter to stop, and the activity's main bars stay hidden while the fragment is started.
 */
package com.alnolia.ssa.presentation.views.selectStore

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.models.StoreData
import com.alnolia.ssa.presentation.views.main.ComponentMainAppBar
import app.binding.ScrollAppBarBinding as FragmentSelectStoreBinding
import app.presentation.selectstore.SelectStoreFragmentArgs
import app.basket.BasketItemSpacing as SpacingItemDecoration
import app.presentation.selectstore.StoreListAdapter
import app.presentation.selectstore.StoreListCallbacks
import app.presentation.selectstore.StoreSelectedListener
import app.presentation.selectstore.StoreSelectionCallbacks
import javax.inject.Inject

class SelectStoreFragment : ViewBindingFragment<FragmentSelectStoreBinding>(FragmentSelectStoreBinding::inflate),
    StoreSelectedListener,
    StoreListCallbacks {

    /**
     * Set by inject; every callback below dereferences it, so it must be injected before the view
     * is created.
     */
    @Inject
    lateinit var presenter: StoreSelectionCallbacks

    /**
     * Navigation arguments; onViewCreated reads the store list from their stores.stores.
     */
    private val viewModel: SelectStoreFragmentArgs by navArgs()
    private lateinit var selectStoreAdapter: StoreListAdapter
    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.Orange

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun onStoreSelected(store: StoreData) {
        presenter.onStoreConfirmed(store)
    }

    override fun onListUpdated(stores: List<StoreData>) {
        // Each update builds a fresh adapter and swaps it in, so the list is rebuilt from the new
        // stores rather than patched.
        selectStoreAdapter = StoreListAdapter(stores, this)
        binding.list.adapter = selectStoreAdapter
    }

    fun showError() {
        // Ends the loading state that onClick started before showing the generic error string.
        binding.button.hideLoading()
        scannerView.showMessage(getString(R.string.oops_toast))
    }

    override fun onClick() {
        binding.button.showLoading()
    }

    override fun onDismiss() {
        binding.button.hideLoading()
        hideSoftKeyboard()
    }

    /**
     * The view is attached here, after the presenter already received it in onStoresLoaded from
     * onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        presenter.onAttachView(this)
    }

    // Hides the main app bar and bottom navigation while this screen is shown
    override fun onStart() {
        super.onStart()

        activity?.findViewById<ComponentMainAppBar>(R.id.appBar)?.visibility = View.GONE
        activity?.findViewById<BottomNavigationView>(R.id.navigationView)?.visibility = View.GONE

    }

    // Shows the main app bar and bottom navigation again
    override fun onStop() {
        super.onStop()
        activity?.findViewById<ComponentMainAppBar>(R.id.appBar)?.visibility = View.VISIBLE
        activity?.findViewById<BottomNavigationView>(R.id.navigationView)?.visibility = View.VISIBLE

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called before the list gets its layout manager and spacing, so the presenter receives
        // the fragment and stores ahead of any list setup below.
        presenter.onStoresLoaded(this, viewModel.stores.stores)

        val backCallback = { navigateBack() }
        // Registered against viewLifecycleOwner, so the callback is removed with the view and is
        // not stacked again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { backCallback() }
        binding.appBar.setOnBackClickListener { navigateBack() }

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.addItemDecoration(SpacingItemDecoration(R.dimen.basket_item_spacing))
        // The button only forwards to the presenter; its spinner starts separately when the
        // presenter calls onClick.
        binding.button.setOnClickListener { presenter.onContinueClicked() }
    }

    override fun navigateBack() {
        presenter.onStop()
    }
}
