/*
 * Drives the Nectar offers screen. It checks that the Nectar app is installed, subscribes to offer
 * updates through the injected ConfigSource, and turns each NectarOffers payload into an
 * OfferScreenState and expiry-grouped offer lists on the OfferView. The latest payload is cached,
 * so tab switches in showSortMode refilter it without fetching again. attachView must run first,
 * because it assigns the lateinit view and registers for foreground events that restart the
 * subscription. The subscription and the opt-in refetch run as separate coroutine jobs in
 * parentless Main scopes, and onDestroyView cancels both.
 */
package app.nectar2

import com.alnolia.ssa.R
import android.content.Context
import app.api.AnalyticsEvents
import app.api.AnalyticsService
import app.base.BaseComponent
import app.basket.items.ConfigSource
import app.basket.items.NectarOffersCallback
import app.checkout.CheckoutPaymentState
import app.config.RemoteConfigSource
import app.navigation.AppLifecycleEvent
import app.navigation.LifecycleListener
import app.result.Result
import app.layout2.FontScaleProvider
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.NectarOffer
import com.alnolia.ssa.domain.models.NectarOfferType
import com.alnolia.ssa.domain.models.NectarOffers
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements OfferPresenter for the view's calls and LifecycleListener so that a return to the
 * foreground re-runs resetState. Dependencies arrive through injectDependencies, not the
 * constructor.
 */
class NectarOffersPresenter(context: Context) : BaseComponent(context), OfferPresenter, LifecycleListener {

    @Inject
    lateinit var nectarOfferManager: ConfigSource

    @Inject
    lateinit var storeConfigProvider: RemoteConfigSource

    @Inject
    lateinit var shoppingState: CheckoutPaymentState

    @Inject
    lateinit var fontScaleProvider: FontScaleProvider

    /**
     * Latest payload stored by renderOffers. It is null until the first load, and in that case
     * getOffersByType yields an empty list.
     */
    private var nectarOffers: NectarOffers? = null
    /**
     * loadJob holds the subscription from observeOffers, and refreshJob holds the opt-in fetch
     * from onOptInClicked.
     */
    private var loadJob: Job? = null
    private var refreshJob: Job? = null

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    /**
     * Set only in attachView, so any path that reaches view before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: OfferView

    override fun attachView(view: OfferView) {
        this.view = view

        // The loading flag comes from whether the basket has product items, so an empty or null
        // basket starts with loading off.
        val isLoading = hasBasketItems()
        view.onLoadingChanged(isLoading)

        // Registered after view is assigned, so any foreground event from here on can already call
        // view.
        activityBus.setLifecycleListener(this)

        // checks the app is installed, then observes offers
        resetState()
    }

    override fun isActive(): Boolean {
        return storeConfigProvider.isNectarUnitPricingEnabled()
    }

    /**
     * Unlike resetState, this keeps the current screen state and only re-subscribes when the app
     * is installed.
     */
    override fun onResume() {
        if (ensureAppInstalled()) {
          this.observeOffers()
        }
    }

    override fun onLifecycleEvent(appEventType: AppLifecycleEvent) {
        if (appEventType == AppLifecycleEvent.GoingToForeground) {
            this.resetState()
        }
    }

    override fun onOpenAppClicked() {
        // Opens the Nectar offers link, which the Nectar app handles when installed.
        activityBus.openNectarOffersLink()
        analyticsService.track(AnalyticsEvents.NectarEmptyNoOffersRedirect)
    }

    override fun onDownloadAppClicked() {
        // Opens the Nectar app's store page.
        activityBus.openNectarAppStorePage()
        analyticsService.track(AnalyticsEvents.NectarEmptyNoAccountRedirect)
    }

    /**
     * Neither scope has a parent, so these cancels are the only thing that stops the subscription
     * and the refetch once the view is gone.
     */
    override fun onDestroyView() {
        activityBus.removeLifecycleListener(this)
        loadJob?.cancel()
        refreshJob?.cancel()
    }

    override fun bindCallback(nectarOffersTermsType: ScoreKind) {
        val pointsTitle = activityBus.getString(R.string.nectar_points_terms_title)
        // With scaled fonts the price terms page gets a separate title string; the points title
        // has no such variant.
        val priceTitle =
            if (fontScaleProvider.isScaled()) activityBus.getString(R.string.nectar_price_terms_scaled_title)
            else activityBus.getString(R.string.nectar_price_terms_title)

        when (nectarOffersTermsType) {
            ScoreKind.Price -> openPriceTerms(
                "https://help.shop.example/help/terms-and-conditions/nectarpricetcs",
                priceTitle
            )

            ScoreKind.Point -> openPointTerms(
                "https://help.shop.example/help/terms-and-conditions/digitalnectarcoupons-t-cs",
                pointsTitle
            )
        }
    }

    override fun showSortMode(type: SortMode) {
        selectOfferType(type)

        val offers = getOffersByType(type)

        // A missing payload counts as opted in, so before the first load the PRICE tab falls
        // through to onFilterToggled.
        val isNotOptedIn = nectarOffers?.isNotOptedIn ?: false
        if (isNotOptedIn && type == SortMode.PRICE) {
            view.onStateChanged(OfferScreenState.NotOptedInDigitalNectarUser)
        } else {
            view.onFilterToggled(offers.isNotEmpty())
        }
        // Data is pushed in both branches, so the not-opted-in state still receives the filtered
        // list.
        view.onDataLoaded(groupOffersByExpiry(offers))
    }

    private fun renderOffers(offers: NectarOffers) {
        // A null count counts as 0.
        val notOptedInCount = offers.notOptedInCount ?: 0
        nectarOffers = offers
        // Branch order matters: digitalNectar false wins even when the user is not opted in. A
        // null digitalNectar matches neither of the first two branches, so isNotOptedIn true with
        // digitalNectar null still reaches the offers path.
        when {
            offers.digitalNectar == false -> {
                view.onStateChanged(OfferScreenState.DownloadApp)
            }
            offers.isNotOptedIn && offers.digitalNectar == true -> {
                view.onStateChanged(OfferScreenState.NotOptedInDigitalNectarUser)
            }
            else -> {
                val priceOffers = offers.offers.filter { it.type == NectarOfferType.Price }
                // The comparison is against midnight of the current day, so an offer expiring at
                // 00:00 today is kept and one expiring yesterday at 23:59 is dropped.
                val todayPriceOffers = priceOffers.filter {
                    it.expiryDate >= startOfToday
                }
                if (todayPriceOffers.isEmpty()) {
                    view.onStateChanged(OfferScreenState.Empty)
                } else {
                    view.onStateChanged(OfferScreenState.Offers)

                }
                // The list is refreshed for both the Empty and the Offers state, and it always
                // shows the price tab.
                updateOfferList(offers, notOptedInCount)
            }
        }
    }


    private fun groupOffersByExpiry(offersForType: List<NectarOffer>): Map<Date, List<NectarOffer>> {
        // Keys are exact Date instants, so two offers expiring on the same day at different times
        // form separate groups. groupBy keeps keys in first-seen order.
        return offersForType.groupBy { it.expiryDate }
    }

    /**
     * Recomputed on each read from the device clock and default time zone; for example,
     * 14:35:12.500 becomes 00:00:00.000 of the same day. The six-argument set writes HOUR_OF_DAY,
     * and milliseconds need their own set because that overload leaves them untouched.
     */
    private val startOfToday: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.set(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                0,
                0,
                0
            )
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.time
        }


    private fun showError() {
        view.onStateChanged(OfferScreenState.Error)
        analyticsService.track(AnalyticsEvents.NectarOffersError)
    }

    /**
     * Clearing to Nothing first means a missing app replaces it with DownloadApp; otherwise the
     * blank state shows until the subscription renders.
     */
    private fun resetState() {
        view.onStateChanged(OfferScreenState.Nothing)
        if (ensureAppInstalled()) {
            observeOffers()
        }
    }

    private fun showOpenApp() {
        view.onStateChanged(OfferScreenState.OpenApp)
        analyticsService.track(AnalyticsEvents.NectarEmptyError)
    }

    private fun getOffersByType(type: SortMode): List<NectarOffer> {
        // Keeps offers of the tab's type that expire at or after midnight today. The getter is
        // read again for each offer.
        return nectarOffers?.offers?.filter {
            val byType: Boolean = when (type) {
                SortMode.POINT -> it.type == NectarOfferType.Point
                SortMode.PRICE -> it.type == NectarOfferType.Price
            }

            val byDate = it.expiryDate >= startOfToday

            byType && byDate
        } ?: emptyList()
    }

    private fun hasBasketItems(): Boolean {
        return shoppingState.getBasket()?.productItems?.isNotEmpty() == true
    }

    private fun updateOfferList(offers: NectarOffers, notOptedInCount: Int) {
        // Repeats the assignment from renderOffers, so the PRICE filter below reads this payload.
        nectarOffers = offers
        val offersForType = getOffersByType(SortMode.PRICE)
        // When no price offers are left, the points-available text is shown. The not-opted-in
        // count and the possibly empty grouped list are still pushed.
        if (offersForType.isEmpty()) {
            view.onItemCountChanged(R.string.points_available)

        }

        view.onNotOptedInCountChanged(notOptedInCount)
        view.onDataLoaded(groupOffersByExpiry(offersForType))
    }

    private fun openPriceTerms(url: String, title: String) {
        navigationService.openWebPage(url, title)
    }


    private fun openPointTerms(url: String, title: String) {
        navigationService.openWebPage(url, title)

    }

    private fun handleDataError(e: DataError) {
        // Only Unauthorized goes to the error manager, and only a BadRequest with code 37013 goes
        // to the open-app state. Every other error, including other BadRequest codes, shows the
        // generic error and is tracked.
        when {
            e is DataError.Unauthorized -> errorManagerService.handleError(e)

            e is DataError.BadRequest && e.code == 37013 -> {
              showOpenApp()
            }

            else -> showError()
        }
    }

    /**
     * Returns false after switching to DownloadApp, so callers skip subscribing when the Nectar
     * app is missing.
     */
    private fun ensureAppInstalled(): Boolean {
        if (!activityBus.isNectarAppInstalled()) {
            view.onStateChanged(OfferScreenState.DownloadApp)
            analyticsService.track(AnalyticsEvents.NectarEmptyNoAccount)
            return false
        }

        return true
    }

    private fun selectOfferType(type: SortMode) {
        val event = when (type) {
            SortMode.POINT -> AnalyticsEvents.NectarPointsTabTapped
            SortMode.PRICE -> AnalyticsEvents.NectarPricesTabTapped
        }

        analyticsService.track(event)
    }

    private fun observeOffers() {
        // This scope has no parent, so the job survives the view. It is stopped through the cancel
        // in onDestroyView, and a second call cancels the previous job before starting its own.
        loadJob?.cancel()
        loadJob = CoroutineScope(Dispatchers.Main)
            .launch {
            nectarOfferManager.subscribeOffers(object : NectarOffersCallback {
                override fun onLoadingChanged(isLoading: Boolean, isIntLoading: Boolean) {
                    // isIntLoading routes the flag to the view's own empty-state loader; otherwise
                    // it drives the activity-wide loading overlay.
                    if (isIntLoading) {
                        view.onEmptyStateChanged(isLoading)
                    } else {
                        if (isLoading) {
                            activityBus.showLoadingText("Loading...", false)
                        } else {
                            activityBus.hideLoading()
                        }
                    }
                }

                override fun onError(err: DataError) = handleDataError(err)

                // Each delivery is tracked before rendering, and every payload the subscription
                // pushes replaces nectarOffers.
                override fun onOffersLoaded(offerList: NectarOffers) {
                    analyticsService.track(AnalyticsEvents.NectarOffersLoaded(offerList))
                    renderOffers(offerList)
                }
            })
        }
    }

    override fun onOptInClicked() {
        // Cancelling first keeps a second onOptInClicked from running two fetches that would both
        // render and hide the same loader.
        refreshJob?.cancel()
        refreshJob = CoroutineScope(Dispatchers.Main).launch {
            activityBus.showLoadingRes(R.string.nectar_force_refreshing, false)

            @Suppress("UNCHECKED_CAST")
            val result = nectarOfferManager.fetchOffers() as Result<NectarOffers>
            // The loader is hidden before branching, so the Success and Failure paths both run
            // with it already removed.
            activityBus.hideLoading()

            when (result) {
                is Result.Success -> {
                    // A success reuses renderOffers, so the screen state and the cached payload
                    // follow the same rules as a subscription delivery.
                    renderOffers(result.value)
                    analyticsService.track(AnalyticsEvents.YnpOptInSuccessful)

                    if (hasBasketItems()) {
                        activityBus.showInfoAlert(activityBus.getString(R.string.nectar_contingency_success))
                        analyticsService.track(AnalyticsEvents.YnpContingencyBannerShown)
                    } else {
                        activityBus.showError(R.string.nectar_pills_error)
                    }
                }
                is Result.Failure -> {
                    analyticsService.track(AnalyticsEvents.YnpOptInError)
                    // A failure leaves nectarOffers unchanged and asks the view to refresh after
                    // switching to Error.
                    view.onStateChanged(OfferScreenState.Error)
                    view.onItemCountChanged(R.string.points_available)
                    view.onRefresh()
                }
            }
        }
    }
}
