package com.alnolia.ssa

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.view.View
import app.network.NetworkFactory
import app.config.ShoppingDatabaseProvider
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.wallet.PaymentsClient
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the start: a basket at checkout, the payment screen with its totals, Google Pay (not ready / ready and
 * paid), pay at till by the till's QR code, the colleague check of an age-restricted basket; the Google Pay tips.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentJobTest {
    companion object {
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        private val server get() = stub.server

        /** Google Pay's payment data for an authenticated Visa card, as the payment sheet gives it. */
        const val PAID = """{"apiVersion":2,"apiVersionMinor":0,"paymentMethodData":{"type":"CARD","info":{"cardNetwork":"VISA",
            "cardDetails":"1111","assuranceDetails":{"cardHolderAuthenticated":true,"accountVerified":true}},
            "tokenizationData":{"type":"PAYMENT_GATEWAY","token":"{\"id\":\"tok_1\"}"}}}"""
    }

    @get:Rule val closing = AppScreen.Closing()

    @get:Rule val camera = CameraStandInRule()

    @After
    fun resetPayments() {
        PaymentsClient.setTestAnswer(false, null)
    }

    private lateinit var access: String

    /** The id of the basket the app opened (kept in its secure storage). */
    private fun basketId(activity: Activity) =
        NetworkFactory.createSecureStorage(NetworkFactory.createSecurePreferences(activity.application))["E2E_BASKET_ID"]

    /** The basket as the shop holds it. */
    private fun shopStatus(activity: Activity) = OkHttpClient().newCall(Request.Builder()
        .url(server.url() + "shop/api/v1/shops/${basketId(activity)}/status").header("Authorization", "Bearer $access").build())
        .execute().use { it.body!!.string() }

    private fun loggedIn(email: String): Activity {
        this.access = StubAccount.loggedIn(server, email).first
        val activity = AppScreen.launch().get()
        assertTrue(AppScreen.waitForText(activity, "Start shop"))
        return activity
    }

    /** Logged in, a shop started by position (Holborn Local: Google Pay or till), milk (and [more]) in the basket, at checkout. */
    private fun atCheckout(email: String, vararg more: String, lat: Double = 51.5202, lng: Double = -0.1140): Activity {
        access = StubAccount.loggedIn(server, email).first
        val activity = AppScreen.startShopAt(lat, lng)
        assertTrue(AppScreen.idleUntil { basketId(activity).isNotEmpty() }) // scans count once the shop's basket is there
        // a scan the scanner drops while busy (the shop's basket holds no such line yet) is scanned again, as a shopper would
        for (ean in listOf("5099900000017") + more) assertTrue(ean, (1..3).any {
            camera.scan(activity, ean)
            AppScreen.idleUntil { shopStatus(activity).contains(ean) }
        })
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Semi-skimmed milk"))
        activity.findViewById<View>(R.id.checkout_section).findViewById<View>(R.id.click_button).performClick()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Pay at till"))
        return activity
    }

    @Test
    fun googlePayNotReadyLeavesTheTill() {
        val activity = atCheckout("dan@example.org")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "1.45"))
        AppScreen.idleUntil(1_000) { false }
        assertFalse(AppScreen.visibleTexts(activity).toString(), AppScreen.visibleTexts(activity).contains("Pay with Google Pay"))
    }

    @Test
    fun googlePayReadyAndPaidPostsThePaymentAndKeepsTheReceipt() {
        PaymentsClient.setTestAnswer(true, PAID)
        val activity = atCheckout("eve@example.org")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Pay with Google Pay"))
        AppScreen.click(activity, "Pay with Google Pay")
        // the payment posts to the shop, which answers the receipt; the app keeps it on the device
        val receipts = ShoppingDatabaseProvider.getDatabase(activity.application).primaryDao
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.idleUntil { runBlocking { receipts.getLatestReceipt() } != null })
        val receipt = runBlocking { receipts.getLatestReceipt() }!!
        assertEquals(1.45, receipt.totalPaid, 0.001)
        assertEquals("Holborn Local", receipt.storeName)
    }

    @Test
    fun anAgeRestrictedBasketIsCheckedByAColleagueThenPaid() {
        PaymentsClient.setTestAnswer(true, PAID)
        val activity = atCheckout("fay@example.org", "5099900000079") // lager: the shop asks for a restrictions check
        assertTrue(AppScreen.waitForText(activity, "Pay with Google Pay"))
        AppScreen.click(activity, "Pay with Google Pay")
        // the colleague check: a QR code of the basket's colleague page
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "A colleague needs to check your shop"))
        val image = activity.findViewById<ImageView>(R.id.image)
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.idleUntil { (image?.drawable as? BitmapDrawable)?.bitmap != null })
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val url = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertTrue(url, url.startsWith(server.url() + "shop/api/v1/colleague/shop/"))
        // the colleague opens it and passes the basket; the app's next status poll continues to payment
        val http = OkHttpClient()
        http.newCall(Request.Builder().url(url).build()).execute().close()
        http.newCall(Request.Builder().url(url).post("""{"status":"payment_ready"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Pay with Google Pay"))
        AppScreen.click(activity, "Pay with Google Pay")
        val receipts = ShoppingDatabaseProvider.getDatabase(activity.application).primaryDao
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.idleUntil { runBlocking { receipts.getLatestReceipt() } != null })
        assertEquals(2, runBlocking { receipts.getLatestReceipt() }!!.products.size)
    }

    @Test
    fun payAtTillMovesTheBasketToTheTillOfTheScannedCode() {
        val activity = atCheckout("gil@example.org")
        AppScreen.click(activity, "Pay at till")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Scan the code"))
        camera.processor = null
        AppScreen.click(activity, "Scan the code")
        camera.waitForScanner()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "You're coming to the checkout"))
        // a store's code names no till: it is refused
        camera.show("retailer/<SSL>?store=0569", Barcode.QR_CODE)
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Do not scan this QR code"))
        camera.show("retailer/<SSL>?store=0569&pos=12", Barcode.QR_CODE)
        // the basket is finished and moved to till 12 (posmovements, which needs the till's id here)
        assertTrue(shopStatus(activity), AppScreen.idleUntil { shopStatus(activity).contains("\"status\":\"payment_transferred_to_till\"") })
    }

    @Test
    fun aMobilePayOnlyStoreWithoutGooglePayShowsTheTips() {
        val activity = loggedIn("hal@example.org")
        AppScreen.givePosition(51.7520, -1.2577) // Oxford Central: mobile pay only; the wallet answers not ready
        AppScreen.click(activity, "Start shop")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Log out"))
        AppScreen.click(activity, "Log out") // no card in Google Wallet yet: the way out is to log out
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Log in"))
    }
}
