/*
 * Loads Nectar offers for the stored store id, keeps them in a cache and hands them out as a
 * ConfigSource. fetchOffers refreshes only the price offers and keeps the cached point offers.
 * subscribeOffers reads the cache status and, when the cache is nearly expired or expired, reloads
 * points and prices through refreshCache and loadOffers. The mutex in loadOffers lets one reload
 * run at a time. Subscribers hear about loading changes, offers and errors through
 * NectarOffersCallback.
 */
package app.basket.items

import app.api.NectarPriceRepository
import app.config.NectarStorePreferences
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.INectarOffersCache
import com.alnolia.ssa.domain.models.NectarOffer
import com.alnolia.ssa.domain.models.NectarOfferType
import com.alnolia.ssa.domain.models.NectarOffers
import com.alnolia.ssa.domain.models.NectarOffersCache.NectarOfferCacheStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex

class NectarOffersRepository(
    private val nectarOffersApi: NectarPriceRepository,
    private val offersCache: INectarOffersCache,
    private val preferencesProvider: NectarStorePreferences,
) : ConfigSource {

    /**
     * Held only while loadOffers runs. It is tested with isLocked rather than waited on, so a
     * second reload fails at once instead of queuing.
     */
    private val fetchMutex = Mutex()

    override suspend fun fetchOffers(): Result<NectarOffers> {
        // Only point offers are taken from the cache, because the response replaces the price
        // offers; an empty or missing cache gives an empty list.
        val pointOffers = offersCache.getFromCache()
            .first
            ?.offers.orEmpty()
            .filter { it.type == NectarOfferType.Point }

        val response = nectarOffersApi.fetchPrices(preferencesProvider.getStoreId())
        return try {
            when (response) {
                is Success -> {
                    // Fresh price offers come first and the cached point offers follow. Unlike
                    // fetchPointsThenPrices, this list is not sorted by expiry.
                    val offers = NectarOffers(
                        response.value.prices.map {
                            NectarOffer.newPrice(
                                nectarPrice = it.priceOfferInPound,
                                originalPrice = it.originalPriceInPound,
                                description = it.prodDesc,
                                expiryDate = it.expiryDateString,
                                image = it.image,
                                unitPricing = it.display?.unitPricing)
                        } + pointOffers,
                        digitalNectar = response.value.digitalNectar,
                        notOptedInCount = response.value.notOptedInCount)
                    // The cache is written only on Success; a Failure leaves it as it was.
                    offersCache.updateCache(offers)
                    Success(offers)
                }
                is Failure -> {
                    Failure(response.error)
                }
            }
        } catch (e: Exception) {
            // The fetch call is outside the try, so this only catches errors from building the
            // offers. A DataError becomes a Failure; anything else propagates.
            when (e) {
                is DataError -> Result.failure(e)
                else -> throw e
            }
        }
    }

    override suspend fun subscribeOffers(paymentContract: NectarOffersCallback) {
        val (offers, cacheStatus) = offersCache.getFromCache()
        // Active serves the cache only. NearlyExpired serves the cache, then reloads silently.
        // Expired serves nothing until a visible reload answers.
        when (cacheStatus) {
            NectarOfferCacheStatus.Active -> paymentContract.onOffersLoaded(offers)
            NectarOfferCacheStatus.NearlyExpired -> {
                paymentContract.onOffersLoaded(offers)
                refreshCache(paymentContract, silently = true)
            }
            NectarOfferCacheStatus.Expired -> refreshCache(paymentContract)
        }
    }

    private suspend fun refreshCache(paymentContract: NectarOffersCallback, silently: Boolean = false) {
        paymentContract.onLoadingChanged(true, silently)
        try {
            val response = loadOffers()
            when (response) {
                is Success -> {
                    paymentContract.onOffersLoaded(response.value)
                    // Subscribers get the offers before the cache is updated.
                    offersCache.updateCache(response.value)
                }
                is Failure -> {
                    // This includes DataError.Locked when another reload is running, so a
                    // concurrent subscriber gets an error rather than waiting for that load's
                    // offers.
                    paymentContract.onError(response.error)
                }
            }
        } finally {
            // Loading is cleared on success, failure and cancellation, with the same silent flag it
            // was set with; a cancelled silent load leaves it, as the view that showed it is gone.
            if (!silently || currentCoroutineContext().isActive) paymentContract.onLoadingChanged(false, silently)
        }
    }

    /**
     * First call will lock fetching, any following calls will fail with DataError.Locked
     * Prevents multiple concurrent fetches
     */
    private suspend fun loadOffers(): Result<NectarOffers> {
        if (fetchMutex.isLocked) {
            return Result.failure(DataError.Locked())
        }

        fetchMutex.lock()
        // Released on every exit, cancellation included, or all later fetches would fail with
        // DataError.Locked.
        return try {
            fetchPointsThenPrices()
        } finally {
            fetchMutex.unlock()
        }
    }

    private suspend fun fetchPointsThenPrices(): Result<NectarOffers> {
        val storeId = preferencesProvider.getStoreId()
        // The points request is awaited before the prices request starts, so the two run one after
        // the other on Dispatchers.IO, each in a new scope.
        val pointsDeferred = CoroutineScope(Dispatchers.IO).async { nectarOffersApi.fetchPriceList() }
        // Destructured through the component functions at the end of the file: one of the pair is
        // always null.
        val (pointsResponse, pointsError) = pointsDeferred.await()

        val pricesDeferred = CoroutineScope(Dispatchers.IO).async { nectarOffersApi.fetchPriceUpdates(storeId) }
        val (priceResponse, priceError) = pricesDeferred.await()

        // Fails only when both requests fail, and then reports the prices error. If only points
        // fail, a price-only list is still returned, and the reverse also holds.
        if (pointsError != null && priceError != null) {
            return Result.failure(priceError)
        }

        val offers = mutableListOf<NectarOffer>().also {
            pointsResponse?.offers?.forEach { nectarPointOffer ->
                it.add(
                    NectarOffer(
                        type = NectarOfferType.Point,
                        title = nectarPointOffer.pointOffer,
                        productDesc = nectarPointOffer.prodDesc,
                        expiryDateStr = nectarPointOffer.expiryDateString,
                        image = nectarPointOffer.image,
                    )
                )
            }

            priceResponse?.prices?.forEach { nectarPriceOffer ->
                it.add(
                    NectarOffer.newPrice(
                        nectarPrice = nectarPriceOffer.priceOfferInPound,
                        originalPrice = nectarPriceOffer.originalPriceInPound,
                        description = nectarPriceOffer.prodDesc,
                        expiryDate = nectarPriceOffer.expiryDateString,
                        image = nectarPriceOffer.image,
                        unitPricing = nectarPriceOffer.display?.unitPricing,
                    )
                )
            }
            // Points and prices are merged into one list ordered by expiry; sortBy is stable, so
            // offers with equal dates keep points before prices.
            it.sortBy { offer -> offer.expiryDate }
        }

        return Result.success(
            NectarOffers(
                offers = offers,
                digitalNectar = priceResponse?.digitalNectar,
                notOptedInCount = priceResponse?.notOptedInCount,
            )
        )
    }
}

// A Result read as (value, error): the value of a Success, the error of a Failure, null for the other.
private operator fun <T> Result<T>.component1(): T? = (this as? Success)?.value

/**
 * Both component functions are private to this file, so this destructuring of Result works only
 * here.
 */
private operator fun <T> Result<T>.component2(): DataError? = (this as? Failure)?.error
