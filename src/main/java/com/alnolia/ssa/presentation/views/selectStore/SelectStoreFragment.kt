package com.alnolia.ssa.presentation.views.selectStore

import android.os.Bundle
import android.view.View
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
import app.presentation.selectstore.SpacingItemDecoration
import app.presentation.selectstore.StoreListAdapter
import app.presentation.selectstore.StoreListCallbacks
import app.presentation.selectstore.StoreSelectedListener
import app.presentation.selectstore.StoreSelectionCallbacks

/**
 * Screen that lists stores for the user to pick from; the presenter drives it through the
 * StoreListCallbacks methods and receives each pick through StoreSelectedListener.
 */
class SelectStoreFragment : ViewBindingFragment<FragmentSelectStoreBinding>(FragmentSelectStoreBinding::inflate),
    StoreSelectedListener,
    StoreListCallbacks {

    /**
     * Set by injectDependencies; every callback below dereferences it, so it must be injected
     * before the view is created.
     */
    lateinit var presenter: StoreSelectionCallbacks

    /**
     * Despite its name this holds the navigation arguments, which carry the stores to show.
     */
    private val viewModel: SelectStoreFragmentArgs by navArgs()
    private lateinit var selectStoreAdapter: StoreListAdapter
    override val statusBarStyle: StatusBarStyle
        get() = StatusBarStyle.Orange

    override fun injectDependencies() {
        component()?.inject(this)
    }

    override fun onStoreSelected(store: StoreData) {
        presenter.onStoreSelected(store)
    }

    /**
     * A fresh adapter is built on every call, so each call replaces the whole list rather than
     * merging into it.
     */
    override fun showStores(stores: List<StoreData>) {
        selectStoreAdapter = StoreListAdapter(stores, this)
        binding.list.adapter = selectStoreAdapter
    }

    override fun showError() {
        binding.button.showError()
        screenHost().setToastWithMessage(getString(R.string.oops_toast))
    }

    override fun hideLoading() {
        binding.button.stopLoading()
        screenHost().hideKeyboard()
    }

    /**
     * The view is attached here, after the presenter already received it in setUp from
     * onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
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

        // The presenter needs the stores before the list is configured below; it may call
        // showStores from here.
        presenter.setUp(this, viewModel.stores.stores)

        // System back and the app bar back button both route to the presenter, so it alone decides
        // where to go.
        val backCallback = { navigateBack() }
        setOnBackPressed(backCallback)
        binding.appBar.setOnBackClickListener { navigateBack() }

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.addItemDecoration(SpacingItemDecoration())
        binding.button.setOnClickListener { presenter.onConfirmClicked() }
    }

    private fun navigateBack() {
        presenter.onBackPressed()
    }
}
