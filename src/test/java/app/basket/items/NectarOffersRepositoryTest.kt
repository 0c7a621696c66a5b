/*
 * Checks that cancelling a subscribeOffers call while the points request is still in flight leaves
 * the offers repository usable and its loading reports consistent. The fake source completes asked
 * when the points request starts and then suspends until answer completes. This lets a test cancel
 * the subscriber at exactly that moment. The callback records every loading flag and each shown
 * title or error. The repository is built on the app's real file storage and store preferences.
 */
package app.basket.items

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.NectarPriceRepository
import app.config.FileStorage
import app.config.NectarStorePreferences
import app.result.Result
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.NectarOffers
import com.alnolia.ssa.domain.models.NectarOffersCache
import com.alnolia.ssa.domain.models.NectarPointOffer
import com.alnolia.ssa.domain.models.NectarPointsResponse
import com.alnolia.ssa.domain.models.NectarPricesResponse
import com.google.gson.Gson
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NectarOffersRepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The points request is answered only once [answer] is completed. */
    private val asked = CompletableDeferred<Unit>()
    private val answer = CompletableDeferred<Unit>()
    /**
     * Only fetchPriceList waits on answer; the other two requests return empty responses at once.
     */
    private val source = object : NectarPriceRepository {
        override suspend fun fetchPriceList(): Result<NectarPointsResponse> {
            asked.complete(Unit)
            answer.await()
            return Result.success(NectarPointsResponse(listOf(NectarPointOffer("50 points"))))
        }
        override suspend fun fetchPriceUpdates(storeId: String) = Result.success(NectarPricesResponse())
        override suspend fun fetchPrices(storeId: String) = Result.success(NectarPricesResponse())
    }

    /**
     * Only isLoading is recorded; isRefreshing is ignored by these tests.
     */
    private val loading = mutableListOf<Boolean>()
    private val shown = mutableListOf<String>()
    private val callback = object : NectarOffersCallback {
        override fun onError(error: DataError) { shown += "error ${error.javaClass.simpleName}" }
        override fun onLoadingChanged(isLoading: Boolean, isRefreshing: Boolean) { loading += isLoading }
        override fun onOffersLoaded(offers: NectarOffers) { shown += offers.offers.map { it.title } }
    }

    private fun repository() = NectarOffersRepository(source, NectarOffersCache(FileStorage(app)), NectarStorePreferences(app))

    @Test
    fun aLoadCancelledWhileThePointsAreAskedForLeavesNoLockAndNoLoadingBehind() = runBlocking {
        val repository = repository()
        // Launched as a child of runBlocking so it can be cancelled while suspended inside
        // fetchPriceList.
        val leftTab = launch { repository.subscribeOffers(callback) }
        asked.await()
        // The expected [true, false] means that a load cancelled mid-request still reports that
        // loading has ended.
        leftTab.cancelAndJoin()
        assertEquals(listOf(true, false), loading)

        // answer is completed first, so the second request returns without suspending; completing
        // asked a second time has no effect.
        answer.complete(Unit)
        // The same repository must load again after the cancelled call, so nothing held by that
        // call may block this one.
        repository.subscribeOffers(callback)
        assertEquals(listOf("50 points"), shown)
        assertEquals(listOf(true, false, true, false), loading)
    }

    @Test
    fun aCancelledSilentRefreshOfNearlyExpiredOffersLeavesTheGoneViewAlone() = runBlocking {
        // 30 * 60_000 ms is 30 minutes before now; the written cache entry carries this date.
        val halfAnHourAgo = Date(System.currentTimeMillis() - 30 * 60_000)
        // The cache holds an empty offers list, so any title shown would have to come from a
        // refresh.
        FileStorage(app).write("nectarOffers.dat", Gson().toJson(NectarOffersCache.CacheData(NectarOffers(emptyList(), true), halfAnHourAgo)))
        val leftTab = launch { repository().subscribeOffers(callback) }
        asked.await()
        leftTab.cancelAndJoin()
        // A single true means that, once the caller is cancelled, no further loading report
        // reaches its callback.
        assertEquals(listOf(true), loading)
    }
}
