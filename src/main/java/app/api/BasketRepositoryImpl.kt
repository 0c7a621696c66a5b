package app.api

import app.config.PaymentPayloadFactory
import app.network.SafeApiCaller
import app.result.Result
import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.database.Receipt
import com.alnolia.ssa.domain.models.BasketResult
import com.alnolia.ssa.domain.models.BasketStatus
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.GooglePayPaymentAuthorisation
import com.alnolia.ssa.domain.models.PayloadUpdateProductQuantityModel
import com.alnolia.ssa.domain.models.StoreData
import com.alnolia.ssa.domain.models.UserCounters
import com.alnolia.ssa.domain.services.ShopBasketItem
import com.alnolia.ssa.domain.services.ShopBasketStatus
import com.alnolia.ssa.domain.services.ShopPos
import com.alnolia.ssa.domain.services.ShopStoreId
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Adapts ShopApiService onto BasketApi. Each call runs inside safeApiCaller.execute, which returns
 * a Result. Most calls give back only the createdBasket field of the parsed response, so a reply
 * without that field comes back as a Success holding null.
 */
class BasketRepositoryImpl(
    retrofit: Retrofit,
    apiServiceIdentity: ApiServiceIdentity,
    private val safeApiCaller: SafeApiCaller,
    private val paymentsPayloadBuilderProvider: PaymentPayloadFactory
) : ShopApiService {

    /**
     * Built once at construction and shared by every method below.
     */
    private val basketApi: BasketApi = retrofit.create(BasketApi::class.java)

    /**
     * This runs once, at construction, so the identity is set before any method here can call
     * execute.
     */
    init { safeApiCaller.setApiServiceIdentity(apiServiceIdentity) }

    /**
     * Of the basket, only storeId is sent. The result is null when the response, its body or its
     * createdBasket is missing.
     */
    override suspend fun createBasket(basket: Basket, nonce: String): Result<Basket?> =
        safeApiCaller.execute {
            // Opening a shop for the basket's store creates its basket on the server.
            selectStore(basket.storeId)?.body()?.createdBasket
        }

    /** The raw response, its status kept; an unsuccessful one is thrown for execute to handle (401: refresh, retry). */
    private suspend fun selectStore(storeId: String) =
        basketApi.selectStore(ShopStoreId(storeId))?.also { if (!it.isSuccessful) throw HttpException(it) }

    override suspend fun fetchBasketForStore(storeData: StoreData): Result<BasketResult> {
        // The raw response is kept so the HTTP status code stays readable; the other calls take
        // only the parsed body.
        val result = safeApiCaller.execute { selectStore(storeData.storeID) }
        return try {
            // Unlike createBasket, a successful response without a basket is turned into a NoData
            // failure here instead of Success(null). For example, a 200 reply with a basket gives
            // isNew false, and a 201 reply gives isNew true.
            when (result) {
                is Result.Success -> {
                    val apiResponse = result.value
                    val basketResponse = apiResponse?.body()?.createdBasket
                    if (basketResponse != null) {
                        // HTTP 201 marks a newly created basket
                        val isNew = apiResponse?.code() == 201
                        Result.Success(BasketResult(basketResponse, isNew))
                    } else {
                        Result.Failure(DataError.NoData)
                    }
                }

                is Result.Failure -> Result.Failure(result.error)
            }
        } catch (e: DataError) {
            // A DataError thrown while mapping the result is returned as a Failure, not rethrown.
            Result.failure(e)
        }
    }

    override suspend fun updateBasketStatus(
        basket: Basket,
        basketStatus: BasketStatus
    ): Result<Basket?> =
        safeApiCaller.execute {
            // basket.storeId fills both the first and the third argument. The basket id goes as
            // its decimal string, and the new status travels with the store in the payload.
            basketApi.updateBasketStatus(
                basket.storeId,
                basket.id.toString(),
                basket.storeId,
                ShopBasketStatus(basketStatus.enumValue, basket.storeId)
            )?.createdBasket
        }

    override suspend fun fetchBasketByRef(basketId: String, ref: Int): Result<Basket?> =
        safeApiCaller.execute {
            // basketId fills both the first and the third argument. ref is sent as its decimal
            // string, so 7 becomes "7".
            basketApi.getBasketStatus(
                basketId,
                ref.toString(),
                basketId
            )?.createdBasket
        }

    override suspend fun updateBasketStatusWithMessage(
        basket: Basket,
        basketStatus: BasketStatus,
        errorMessage: String
    ): Result<Basket?> =
        safeApiCaller.execute {
            // This is the same request as updateBasketStatus, except that errorMessage is added to
            // the status payload.
            basketApi.updateBasketStatus(
                basket.storeId,
                basket.id.toString(),
                basket.storeId,
                ShopBasketStatus(basketStatus.enumValue, basket.storeId, errorMessage)
            )?.createdBasket
        }

    override suspend fun updateBasketPosition(
        basket: Basket,
        position: String
    ): Result<Basket?> =
        safeApiCaller.execute {
            // Unlike the status calls, the store is sent only once here, and the position string
            // is wrapped in ShopPos.
            basketApi.addPosMovement(
                basket.storeId,
                basket.id.toString(),
                ShopPos(position)
            )?.createdBasket
        }

    override suspend fun addBasketItem(basketId: Int, upc: String, storeId: String): Result<Basket?> =
        safeApiCaller.execute {
            // The upc travels as the ean field of ShopBasketItem, and the Int basket id is sent as
            // a string.
            basketApi.addBasketItem(
                basketId.toString(),
                storeId,
                ShopBasketItem(storeId, ean = upc)
            )?.createdBasket
        }

    override suspend fun updateItemQuantity(
        basketId: Int,
        storeId: String,
        quantity: Int,
        upc: String
    ): Result<Basket?> =
        safeApiCaller.execute {
            // The store goes into the header, the query and the payload; the upc names the item.
            basketApi.updateItemQuantity(
                storeId,
                basketId.toString(),
                upc,
                storeId,
                PayloadUpdateProductQuantityModel(
                    storeId,
                    quantity
                )
            )?.createdBasket
        }

    override suspend fun submitGooglePayPayment(
        basket: Basket,
        storeId: String,
        paymentObject: GooglePayPaymentAuthorisation
    ): Result<Receipt?> =
        safeApiCaller.execute {
            // The payload is built inside execute, so an exception thrown while building it is
            // handled the same way as a failed request.
            val paymentPayload = paymentsPayloadBuilderProvider.buildPayload(
                method = "GOOGLEPAY_TOKEN",
                basket = basket,
                googlePayPaymentAuthorisation = paymentObject
            )

            // The request goes to the storeId argument, not to basket.storeId. The parsed body is
            // returned as the receipt itself, not unwrapped to createdBasket.
            basketApi.payWithGooglePay(
                storeId,
                basket.id.toString(),
                paymentPayload
            )
        }

    override suspend fun fetchRescanCount(customerId: String): Result<Int> {
        val result: Result<UserCounters?> = safeApiCaller.execute {
            basketApi.getUserCounters(customerId)
        }

        // A null body, null counters or null rescanCount all give Success(0), so a missing count
        // looks the same as a real zero. Failures keep their error.
        return when (result) {
            is Result.Success -> Result.success(result.value?.userCounters?.rescanCount ?: 0)
            is Result.Failure -> Result.failure(result.error)
        }
    }

    override suspend fun removeBasketItem(basketId: String, upc: String, storeId: String): Result<Basket?> =
        safeApiCaller.execute {
            // The basket id here is already a String and is passed as it is. storeId fills both
            // the first and the fourth argument.
            basketApi.removeBasketItem(
                storeId,
                basketId,
                upc,
                storeId
            )?.createdBasket
        }

    /**
     * Ends the shop: the basket is deleted on the server; an answer other than 2xx is a failure.
     */
    override suspend fun deleteBasket(storeId: String, basketId: Int): Result<Unit> =
        safeApiCaller.execute {
            val response = basketApi.deleteBasket(storeId, basketId.toString(), storeId)
            // The throw happens inside execute, as in selectStore, so an error status such as 404
            // gets the same handling as other failed requests instead of ending as Success(Unit).
            if (!response.isSuccessful) throw retrofit2.HttpException(response)
        }
}
