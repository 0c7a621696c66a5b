/*
 * Offers screen driven by an injected presenter, which picks the visible section, fills the list
 * adapter and receives the user's taps. onViewCreated builds the adapter, attaches this fragment
 * as the presenter's view, and wires the components' and swipe-refresh callbacks to presenter
 * calls. onStateChanged shows one content section per screen state, while onFilterToggled lays out
 * the sections again after a sort change. Two buttons switch between point and price sort; the
 * selected button gets white text, and the list footer shows only under price sort.
 */
package com.alnolia.ssa.presentation.views.nectarOffers

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.alnolia.ssa.domain.models.NectarOffer
import java.util.Date
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.bumptech.glide.Glide
import com.alnolia.ssa.R
import app.config.SecureStorageProvider
import com.alnolia.ssa.databinding.FragmentNectarOffersBinding
import app.util.setViewVisible
import javax.inject.Inject
import app.nectar2.NectarOffersAdapter
import app.nectar2.OfferPresenter
import app.nectar2.OfferScreenState
import app.nectar2.OfferView
import app.nectar2.SortMode
import app.layout2.FontScaleProvider

class NectarOfferFragment : ViewBindingFragment<FragmentNectarOffersBinding>(FragmentNectarOffersBinding::inflate), OfferView {

    @Inject
    lateinit var presenter: OfferPresenter
    @Inject
    lateinit var offersRepository: SecureStorageProvider
    @Inject
    lateinit var fontScaleProvider: FontScaleProvider
    lateinit var nectarOffersAdapter: NectarOffersAdapter

    /**
     * 0 and 8 are View.VISIBLE and View.GONE, so hidden sections take no layout space.
     */
    private fun toVisibility(visible: Boolean): Int = if (visible) 0 else 8

    override fun inject() {
        viewInjector?.inject(this)
    }
    override fun onRefresh() {
        // Presenter callback: turns off taps on the flat button nested inside optInPrices.
        binding.optInPrices.binding.flatButton.isEnabled = false
    }

    override fun onEmptyStateChanged(visible: Boolean) {
        // The empty image is loaded through Glide only when it is to be shown. While it is shown,
        // swipe-to-refresh is disabled, and hiding it enables refresh again.
        if (visible) {
            Glide.with(this).load(R.drawable.nectar_offers_no_result).into(binding.ivNectarOffersEmpty)
        }
        binding.ivNectarOffersEmpty.visibility = toVisibility(visible)
        binding.nectarOffersSwipeRefreshLayout.isEnabled = !visible
    }

    override fun onStateChanged(offersComponentType: OfferScreenState) {
        // Each state shows at most one content section, and the filter bar shows only for Offers
        // and NotOptedInDigitalNectarUser. For example, NotOptedInDigitalNectarUser shows the bar
        // and optInPrices but hides the list, while Offers also resets the sort buttons to price.
        binding.nectarOffersSwipeRefreshLayout.isRefreshing = false
        val isOffers = offersComponentType == OfferScreenState.Offers
        binding.rlNectarOffersBottom.visibility = toVisibility(offersComponentType == OfferScreenState.NotOptedInDigitalNectarUser || isOffers)
        if (isOffers) selectPriceFilter()
        binding.nectarOffersSwipeRefreshLayout.visibility = toVisibility(isOffers)
        binding.offersDownload.visibility = toVisibility(offersComponentType == OfferScreenState.DownloadApp)
        binding.offersApp.visibility = toVisibility(offersComponentType == OfferScreenState.OpenApp)
        binding.componentNectarOffersBonusPointsEmpty.visibility = toVisibility(offersComponentType == OfferScreenState.Empty)
        binding.offersError.visibility = toVisibility(offersComponentType == OfferScreenState.Error)
        binding.optInPrices.visibility = toVisibility(offersComponentType == OfferScreenState.NotOptedInDigitalNectarUser)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDataLoaded(offers: Map<*, *>?) {
        // The unchecked cast expects date keys that map to lists of offers.
        nectarOffersAdapter.setOffers(offers as Map<Date, List<NectarOffer>>)
    }

    override fun onDestroyView() {
        // The presenter's view teardown runs only on view destruction, matching attachView in onViewCreated.
        presenter.onDestroyView()
        super.onDestroyView()
    }

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupRecyclerView must run first, because selectPriceFilter in initView and the
        // adapter-based callbacks read the lateinit nectarOffersAdapter.
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        presenter.attachView(this)

        with(binding) {
            offersDownload.setOnDownloadClickListener {
                presenter.onDownloadAppClicked()
            }

            optInPrices.setOnUnlockYNPClickListener {
                presenter.onOptInClicked()
            }

            offersApp.setOnAppClickListener {
                presenter.onOpenAppClicked()
            }

            nectarOffersSwipeRefreshLayout.setOnRefreshListener {
                refreshOffers()
            }
        }

        initView()
    }

    override fun onFilterToggled(hasData: Boolean) {
        // Sets visibility again after a sort change. Price sort always shows the list and, with no
        // data, a message. Point sort shows the list when there is data and the empty component
        // otherwise. Every other section stays hidden.
        hideAllSections()
        binding.rlNectarOffersBottom.isVisible = true
        if (binding.secondaryButton.isSelected) {
            binding.nectarOffersSwipeRefreshLayout.setViewVisible(true)
            if (!hasData) onItemCountChanged(R.string.empty_store_title_not_gb)
        } else {
            binding.nectarOffersSwipeRefreshLayout.setViewVisible(hasData)
            binding.componentNectarOffersBonusPointsEmpty.setViewVisible(!hasData)
        }
    }

    override fun onNotOptedInCountChanged(notOptedInCount: Int) {
        nectarOffersAdapter.setOfferCount(notOptedInCount)
    }
    override fun onItemCountChanged(stringResource: Int) {
        scannerView.showMessage(stringResource)
    }

    override fun onLoadingChanged(hasItems: Boolean) {
        binding.optInPrices.updateUnlockText(hasItems)
    }

    private fun setupRecyclerView() {
        nectarOffersAdapter = NectarOffersAdapter(requireContext(), presenter)
        val layoutManager = LinearLayoutManager(context)
        // 1 is the vertical orientation constant of LinearLayoutManager.
        layoutManager.orientation = 1
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = nectarOffersAdapter
    }

    private fun bindClickListeners() {
        binding.primaryButton.setOnClickListener { setFilter(SortMode.POINT) }
        binding.secondaryButton.setOnClickListener { setFilter(SortMode.PRICE) }
    }

    private fun setFilter(filter: SortMode) {
        // Buttons and footer are updated before the presenter is told the new mode.
        when (filter) {
            SortMode.PRICE -> selectPriceFilter()
            SortMode.POINT -> selectPointFilter()
        }
        presenter.showSortMode(filter)
    }

    private fun selectPointFilter() {
        binding.primaryButton.isSelected = true
        binding.secondaryButton.isSelected = false
        binding.primaryButton.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
        binding.secondaryButton.setTextColor(ResourcesCompat.getColor(resources, R.color.text_primary, null))
        // The list footer appears only under price sort.
        nectarOffersAdapter.setShowFooter(false)
    }

    private fun selectPriceFilter() {
        binding.primaryButton.isSelected = false
        binding.secondaryButton.isSelected = true
        binding.primaryButton.setTextColor(ResourcesCompat.getColor(resources, R.color.text_primary, null))
        binding.secondaryButton.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
        nectarOffersAdapter.setShowFooter(true)
    }

    private fun refreshOffers() {
        // The spinner is switched on and off within this call, so it stops as soon as
        // presenter.onResume returns. A pull also resets the sort to price before onResume is
        // called.
        binding.nectarOffersSwipeRefreshLayout.isRefreshing = true
        selectPriceFilter()
        presenter.onResume()
        binding.nectarOffersSwipeRefreshLayout.isRefreshing = false
    }

    private fun hideAllSections() {
        // This includes the filter bar, which onFilterToggled shows again straight after.
        listOf(
            binding.componentNectarOffersBonusPointsEmpty,
            binding.nectarOffersSwipeRefreshLayout,
            binding.offersDownload,
            binding.offersApp,
            binding.offersError,
            binding.optInPrices,
            binding.rlNectarOffersBottom
        )
            .forEach { it.isVisible = false }
    }

    private fun updateFilterLabels() {
        // The short labels replace the layout's own text only at large font scale.
        if (fontScaleProvider.isLargeFontScale()) {
            binding.primaryButton.text = getString(R.string.nectar_offers_short_points_filter)
            binding.secondaryButton.text = getString(R.string.nectar_offers_short_price_filter)
        }
    }

    private fun initView() {
        // Price is the initial sort; its colours and footer are set before the button listeners
        // are attached.
        selectPriceFilter()
        bindClickListeners()
        updateFilterLabels()
    }
}
