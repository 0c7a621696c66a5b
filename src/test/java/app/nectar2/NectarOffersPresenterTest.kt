/*
 * Drives NectarOffersPresenter through onResume with a logged-in user and checks the screen state
 * it reports to a fake OfferView. Before each resume the offers cache is written or deleted. The
 * state then comes from whether the loyalty app is installed, from the cached offers or, with no
 * cache, from the stub server's answer. The loyalty app is installed partway, so the first assert
 * runs without it and the rest with it.
 */
package app.nectar2

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import app.config.FileStorage
import com.alnolia.ssa.AppScreen
import com.alnolia.ssa.StubAccount
import com.alnolia.ssa.StubServerRule
import com.alnolia.ssa.domain.models.NectarOffer
import com.alnolia.ssa.domain.models.NectarOfferType
import com.alnolia.ssa.domain.models.NectarOffers
import com.alnolia.ssa.domain.models.NectarOffersCache
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The offers screen state NectarOffersPresenter picks from the loyalty app, the cached offers and the stub's answer. */
@RunWith(RobolectricTestRunner::class)
class NectarOffersPresenterTest {
    companion object {
        /**
         * One stub server serves every test of the class; server reads it through the rule.
         */
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        private val server get() = stub.server
    }

    @get:Rule val closing = AppScreen.Closing()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every state the view receives, in order; stateFor clears it before each resume.
     */
    private val states = mutableListOf<OfferScreenState>()
    private val view = object : OfferView {
        override fun onRefresh() {}
        override fun onLoadingChanged(loading: Boolean) {}
        override fun onDataLoaded(data: Map<*, *>?) {}
        override fun onNotOptedInCountChanged(notOptedInCount: Int) {}
        override fun onStateChanged(offerScreenState: OfferScreenState) { states += offerScreenState }
        override fun onEmptyStateChanged(empty: Boolean) {}
        override fun onFilterToggled(enabled: Boolean) {}
        override fun onItemCountChanged(count: Int) {}
    }

    /**
     * An ISO date that many days from today, negative for the past, so expiry is relative to the
     * day of the run.
     */
    private fun day(plus: Long) = LocalDate.now().plusDays(plus).toString()
    private val points = NectarOffer(NectarOfferType.Point, "500 points", "on coffee", day(3), "")
    private fun price(expires: String) = NectarOffer.newPrice(1.5, 2.0, "Milk", expires, "", null)

    @Test
    fun stateFollowsTheLoyaltyAppTheCachedOffersAndTheStubsAnswer() {
        // Logged in with a card kept on the phone that the stub account does not hold.
        val user = StubAccount.loggedIn(server, "offers@example.org", card = "12345678909").second
        AppScreen.launch()
        // Waits until the launched app has the user's id stored before the cache and presenter are
        // built.
        AppScreen.idleUntil { user.getUserId().isNotEmpty() }
        val cache = NectarOffersCache(FileStorage(app))
        val presenter = NectarOffersPresenter(app).apply { attachView(view) }
        // The cache is changed before the resume so the presenter reads the new offers; the wait
        // lasts until at least one state arrives, and if several arrive the last is the one
        // returned.
        fun stateFor(cached: NectarOffers?): OfferScreenState {
            if (cached == null) cache.deleteCache() else cache.updateCache(cached)
            states.clear()
            presenter.onResume()
            AppScreen.idleUntil { states.isNotEmpty() }
            return states.last()
        }

        // Without the loyalty app the state is DownloadApp, even with valid cached offers.
        assertEquals(OfferScreenState.DownloadApp, stateFor(NectarOffers(listOf(points), true, 0)))

        val loyaltyApp = "com.ga.loyalty.android.nectar.activities"
        // Registers the package with a main launcher activity in the shadow package manager, so a
        // launcher intent for it resolves.
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = loyaltyApp; applicationInfo = ApplicationInfo().apply { packageName = loyaltyApp } })
            val main = ComponentName(loyaltyApp, "$loyaltyApp.Main")
            addActivityIfNotPresent(main)
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // With the app present, a cache not marked digital gives DownloadApp and not-opted-in
        // offers give NotOptedInDigitalNectarUser. A points offer alone, or with a price offer
        // that ended yesterday, gives Empty, and a price offer ending tomorrow gives Offers. With
        // no cache the stub's answer for this account gives OpenApp.
        assertEquals(
            listOf(OfferScreenState.DownloadApp, OfferScreenState.NotOptedInDigitalNectarUser, OfferScreenState.Empty,
                OfferScreenState.Empty, OfferScreenState.Offers, OfferScreenState.OpenApp),
            listOf(
                NectarOffers(listOf(points), digitalNectar = false),
                NectarOffers(listOf(points), true, notOptedInCount = 3),
                NectarOffers(listOf(points), true, 0),
                NectarOffers(listOf(points, price(day(-1))), true, 0),
                NectarOffers(listOf(points, price(day(1))), true, 0),
                null,
            ).map { stateFor(it) }
        )
    }
}
