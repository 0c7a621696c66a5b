/*
 * Shows the store list: nearby stores sorted by distance when precise location permission is held,
 * and an alphabetical list otherwise. onViewCreated attaches the presenter and sets up the
 * adapter, whose permission callbacks start the location check. requestLocation asks for fine and
 * coarse permission when fine is missing, and reportLocationStatus turns the granted permissions
 * into a LocationStatus. onLocationStatusChanged maps that status to a presenter load, and the
 * presenter answers through showAllStores or showNearbyStores, which switch between the list and
 * the error view.
 */
package com.alnolia.ssa.presentation.views.findstore

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.api.AnalyticsService
import app.api.StoreListAction
import com.alnolia.ssa.domain.models.StoreData
import app.base.LocationListener
import app.base.LocationStatus
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.storelocator.FindStorePresenter
import app.storelocator.FindStoreView
import app.storelocator.PermissionDeniedListener
import app.storelocator.PermissionGrantedListener
import app.storelocator.StoreListAdapter
import com.alnolia.ssa.databinding.FragmentFindStoreBinding
import javax.inject.Inject

class FindStoreFragment : ViewBindingFragment<FragmentFindStoreBinding>(FragmentFindStoreBinding::inflate), FindStoreView,
    LocationListener {
    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

    @Inject
    lateinit var analytics: AnalyticsService

    @Inject
    lateinit var presenter: FindStorePresenter

    /**
     * Set only inside onViewCreated, so showAllStores and showNearbyStores must not run before the
     * view is created.
     */
    lateinit var storeListAdapter: StoreListAdapter

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        binding.appBar.setOnBackClickListener(::onBackClicked)

        context?.let {
            storeListAdapter = StoreListAdapter(
                it,
                analytics
            )
            // A grant goes straight to the nearby list without checking permissions again.
            storeListAdapter.setOnPermissionGranted(object : PermissionGrantedListener {
                override fun onGranted() {
                    analytics.trackEvent(StoreListAction.CurrentLocationList)
                    presenter.loadNearbyStores()
                }
            })
            // A denial still runs the permission check, which can launch the system request and
            // then report whatever status results.
            storeListAdapter.setOnPermissionDenied(object : PermissionDeniedListener {
                override fun onDenied() {
                    onPermissionGranted()
                }
            })
            binding.recyclerView.adapter = storeListAdapter

            // A one-span GridLayoutManager set to vertical lays the rows out as a single-column
            // list.
            val layoutManager: LinearLayoutManager = GridLayoutManager(it, 1)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.recyclerView.layoutManager = layoutManager

            // Divider between items
            val dividerItemDecoration = DividerItemDecoration(
                it,
                layoutManager.orientation
            )
            binding.recyclerView.addItemDecoration(dividerItemDecoration)
        }
        binding.errorView.setOnClickListenerOnRetry(::onRetryClicked)
        binding.errorView.setOnClickListenerOnContactUs(::onContactUsClicked)
    }

    private fun onPermissionGranted() {
        requestLocation()
    }

    /**
     * returnParams is not read; any result just repeats the location check.
     */
    fun onFragmentResult(returnParams: HashMap<String, Any>) {
        requestLocation()
    }

    private fun requestLocation() {
        requestLocationStatus(this)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. The result map is ignored and the permissions are read
     * again.
     */
    private val locationRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { reportLocationStatus(this) }

    /**
     * Asks for the location permission when it is missing, then reports what is granted.
     */
    private fun requestLocationStatus(listener: LocationListener) {
        // Both permissions are requested together, so the user may grant only approximate
        // location, which later yields LocationStatus.Approximate.
        if (granted(Manifest.permission.ACCESS_FINE_LOCATION)) reportLocationStatus(listener)
        else locationRequest.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Fine wins over coarse: fine granted gives Precise, only coarse gives Approximate, and
     * neither gives None.
     */
    private fun reportLocationStatus(listener: LocationListener) {
        listener.onLocationStatusChanged(
            when {
                granted(Manifest.permission.ACCESS_FINE_LOCATION) -> LocationStatus.Precise
                granted(Manifest.permission.ACCESS_COARSE_LOCATION) -> LocationStatus.Approximate
                else -> LocationStatus.None
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun showAllStores(storeDataList: List<StoreData>?) {
        // A null list shows the error view instead; an empty list that is not null still shows the
        // list.
        if (storeDataList != null) {
            storeListAdapter.submitStoresAlphabetical(storeDataList)
            setListVisible(true)
        } else {
            setListVisible(false)
        }
    }

    override fun showNearbyStores(storeDataList: List<StoreData>?) {
        if (storeDataList != null) {
            storeListAdapter.submitStoresByDistance(storeDataList)
            setListVisible(true)
        } else {
            setListVisible(false)
        }
    }

    override fun onLocationStatusChanged(locationStatus: LocationStatus) {
        when (locationStatus) {
            // Only Precise loads nearby stores; Approximate and None both fall back to the
            // alphabetical list.
            LocationStatus.Precise -> {
                presenter.loadNearbyStores()
                analytics.trackEvent(StoreListAction.NearestList)
            }
            else -> {
                presenter.loadAllStores()
                analytics.trackEvent(StoreListAction.AlphabeticalList)
            }
        }
    }

    /**
     * Keeps exactly one of the list and the error view visible.
     */
    private fun setListVisible(successful: Boolean) {
        binding.recyclerView.visibility = if (successful) View.VISIBLE else View.GONE
        binding.errorView.visibility = if (!successful) View.VISIBLE else View.GONE
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onBackClicked()
    }

    private fun onRetryClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Retry always reloads the alphabetical list, even after a nearby load has failed.
        presenter.loadAllStores()
    }

    private fun onContactUsClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onContactUsRequested()
    }

    private fun onContactUsRequested() {
        presenter.onContactUsClicked()
    }
}
