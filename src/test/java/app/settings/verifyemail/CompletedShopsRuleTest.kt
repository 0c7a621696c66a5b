/*
 * Checks that each bindView of VerifyEmailFragment2 counts a completed shop and that the prompt
 * shows only when the count reaches two.
 */
package app.settings.verifyemail

import androidx.test.core.app.ApplicationProvider
import app.config.CompletedShopCounter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The end of each shop counts it; the rating prompt shows on the second completed shop only. */
@RunWith(RobolectricTestRunner::class)
class CompletedShopsRuleTest {

    @Test
    fun thePromptShowsOnTheSecondShopOnly() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val endOfShop = VerifyEmailFragment2(app)
        val seen = mutableListOf<String>()
        val screen = object : NectarOffersScreen {
            override fun initView() { seen += "init" }
            override fun showPrompt() { seen += "prompt" }
            override fun closeScreen() { seen += "close" }
        }
        // A new CompletedShopCounter reads the count each time, so the count is stored rather than
        // held by one counter; the third bind leaves it at 2.
        val counts = (1..3).map { endOfShop.bindView(screen); CompletedShopCounter(app).getCompletedShops() }
        assertEquals(listOf(1, 2, 2), counts)
        // Every bind calls initView, and only the second follows it with showPrompt.
        assertEquals(listOf("init", "init", "prompt", "init"), seen)
    }
}
