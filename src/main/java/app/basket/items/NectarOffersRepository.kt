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
import kotlinx.coroutines.sync.Mutex

class NectarOffersRepository(
    private val nectarOffersApi: NectarPriceRepository,
    private val offersCache: INectarOffersCache,
    private val preferencesProvider: NectarStorePreferences,
) : ConfigSource {

    private val fetchMutex = Mutex()

    override suspend fun fetchPriceOffers(): Result<NectarOffers> {
        // Point offers are taken from the cache and kept, because this call fetches only price
        // offers and the cache update below would otherwise drop them.
        val pointOffers = offersCache.getFromCache()
            .first
            .offers
            .filter { it.type == NectarOfferType.Point }

        val response = nectarOffersApi.fetchPriceOffers(preferencesProvider.getStoreId())
        return try {
            when (response) {
                is Success -> {
                    val offers = NectarOffers(
                        response.value.prices.map {
                            NectarOffer.newPrice(
                                price = it.priceOfferInPound,
                                wasPrice = it.originalPriceInPound,
                                labelText = it.prodDesc,
                                expiryDate = it.expiryDateString,
                                imageUrl = it.image,
                                label = it.display?.unitPricing)
                        } + pointOffers,
                        digitalNectar = response.value.digitalNectar,
                        notOptedInCount = response.value.notOptedInCount)
                    // The cache is replaced with the merged list, so the point offers read above
                    // survive the update.
                    offersCache.updateCache(offers)
                    Success(offers)
                }
                is Failure -> {
                    Failure(response.error)
                }
            }
        } catch (e: Exception) {
            // Only DataError is turned into a failed result; any other exception is rethrown to
            // the caller.
            when (e) {
                is DataError -> Result.failure(e)
                else -> throw e
            }
        }
    }

    override suspend fun provideOffers(paymentContract: PaymentContract) {
        val (offers, cacheStatus) = offersCache.getFromCache()
        when (cacheStatus) {
            NectarOfferCacheStatus.Active -> paymentContract.onOffers(offers)
            // Cached offers are shown first, then refreshed in the background with a silent
            // loading state.
            NectarOfferCacheStatus.NearlyExpired -> {
                paymentContract.onOffers(offers)
                refreshCache(paymentContract, silently = true)
            }
            // Expired offers are never shown; the contract gets either fresh offers or an error.
            NectarOfferCacheStatus.Expired -> refreshCache(paymentContract)
        }
    }

    private suspend fun refreshCache(paymentContract: PaymentContract, silently: Boolean = false) {
        paymentContract.setLoading(true, silently)
        val response = fetchOffers()
        when (response) {
            is Success -> {
                paymentContract.onOffers(response.value)
                offersCache.updateCache(response.value)
            }
            is Failure -> {
                paymentContract.onError(response.error)
            }
        }
        // Loading is cleared on both success and failure, with the same silent flag it was set
        // with.
        paymentContract.setLoading(false, silently)
    }

    /**
     * First call will lock fetching, any following calls will fail with DataError.Locked
     * Prevents multiple concurrent fetches
     */
    private suspend fun fetchOffers(): Result<NectarOffers> {
        // The check and the lock are separate steps, so a caller arriving while a fetch runs gets
        // DataError.Locked at once instead of waiting for the mutex.
        if (fetchMutex.isLocked) {
            return Result.failure(DataError.Locked())
        }

        fetchMutex.lock()

        val storeId = preferencesProvider.getStoreId()
        val pointsDeferred = CoroutineScope(Dispatchers.IO).async { nectarOffersApi.fetchPointOffers() }
        // Points are awaited before prices start, so the two requests run one after the other, not
        // in parallel.
        val (pointsResponse, pointsError) = pointsDeferred.await()

        val pricesDeferred = CoroutineScope(Dispatchers.IO).async { nectarOffersApi.fetchPrices(storeId) }
        val (priceResponse, priceError) = pricesDeferred.await()

        // The whole fetch fails only when both requests fail; if just one fails, the offers from
        // the other are still returned.
        if (pointsError != null && priceError != null) {
            // Every return path must unlock, or all later fetches would fail with
            // DataError.Locked.
            fetchMutex.unlock()
            return Result.failure(priceError)
        }

        val offers = mutableListOf<NectarOffer>().also {
            pointsResponse?.offers?.forEach { nectarPointOffer ->
                it.add(
                    NectarOffer(
                        type = NectarOfferType.Point,
                        offer = nectarPointOffer.pointOffer,
                        prodDesc = nectarPointOffer.prodDesc,
                        expiryDate = nectarPointOffer.expiryDateString,
                        image = nectarPointOffer.image,
                    )
                )
            }

            priceResponse?.prices?.forEach { nectarPriceOffer ->
                it.add(
                    NectarOffer.newPrice(
                        price = nectarPriceOffer.priceOfferInPound,
                        wasPrice = nectarPriceOffer.originalPriceInPound,
                        labelText = nectarPriceOffer.prodDesc,
                        expiryDate = nectarPriceOffer.expiryDateString,
                        imageUrl = nectarPriceOffer.image,
                        label = nectarPriceOffer.display?.unitPricing,
                    )
                )
            }
            // Point and price offers are merged into one list ordered by expiry date.
            it.sortBy { offer -> offer.expiryDate }
        }

        fetchMutex.unlock()
        return Result.success(
            NectarOffers(
                offers = offers,
                digitalNectar = priceResponse?.digitalNectar,
                notOptedInCount = priceResponse?.notOptedInCount,
            )
        )
    }
}
