/*
 * Drives one whole paid shop through the app under Robolectric against a stub server, from
 * scanning a security-tagged item to the receipt and back to the start screen. The class rule
 * starts the stub once for the class. The per-test rules close screens and provide the camera. The
 * class teardown puts the wallet's test answer back to not ready. Each step waits for a text or
 * view before acting, because the screens appear asynchronously. A failing wait reports the texts
 * that were visible.
 */
package com.alnolia.ssa

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.config.CompletedShopCounter
import com.alnolia.ssa.presentation.views.payment.ButtonGooglePay
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.wallet.PaymentsClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import nl.dionsegijn.konfetti.xml.KonfettiView
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * From the start: a basket with a tagged item paid with Google Pay, detag, the exit QR code, leave, all done (with
 * the rating asked on the second completed shop), receipt.
 */
@RunWith(RobolectricTestRunner::class)
class LeaveStoreJobTest {
    companion object {
        /**
         * The stub is a class rule, so one server serves every test here; `server` reads it
         * through the getter and is only usable while the rule is active.
         */
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        private val server get() = stub.server

        @AfterClass @JvmStatic
        fun resetPayments() {
            // The test sets the wallet to ready with payment data, and that setting would
            // otherwise outlive this class, so it is cleared here to not ready with no data.
            PaymentsClient.setTestAnswer(false, null)
        }
    }

    @get:Rule val closing = AppScreen.Closing()

    @get:Rule val camera = CameraStandInRule()

    /** Waits for the camera to start and shows it [code] as the camera would. */
    private fun show(activity: Activity, code: String, format: Int) {
        // camera.show needs a processor, which exists only once a scanner screen has started the
        // camera, so this fails with the visible texts rather than showing the code to nothing.
        assertTrue("camera not started: ${AppScreen.visibleTexts(activity)}", AppScreen.idleUntil { camera.processor != null })
        camera.show(code, format)
    }

    /**
     * Searches depth-first from the window's decor view, in child order, for the first shown view
     * of [type]; it returns null when there is none, so callers can poll with it.
     */
    private fun <T : View> find(activity: Activity, type: Class<T>): T? {
        fun walk(view: View): View? {
            // isShown needs the view and all its ancestors visible, so views in hidden screens are
            // skipped.
            if (type.isInstance(view) && view.isShown) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))?.let { return it }
            return null
        }
        return walk(activity.window.decorView)?.let(type::cast)
    }

    /**
     * Collects the non-blank texts of the latest dialog, but only while it is showing; with no
     * dialog up the list is empty.
     */
    private fun dialogTexts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view is android.widget.TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::walk)
        return texts
    }

    @Test
    fun paidTaggedBasketToReceipt() {
        // The wallet is ready and pays with a card whose holder was authenticated.
        PaymentsClient.setTestAnswer(true, """{"apiVersion":2,"apiVersionMinor":0,"paymentMethodData":{"type":"CARD",
            "description":"Visa 1111","info":{"cardNetwork":"VISA","cardDetails":"1111","assuranceDetails":
            {"cardHolderAuthenticated":true,"accountVerified":true}},"tokenizationData":{"type":"PAYMENT_GATEWAY",
            "token":"{\"signature\":\"sig\",\"protocolVersion\":\"ECv2\",\"signedMessage\":\"msg\"}"}}}""")
        StubAccount.loggedIn(server, "lee@example.org")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Counting one earlier shop makes this run the second completed shop, and the rating
        // dialog is asked on the second one.
        CompletedShopCounter(app).incrementCompletedShops() // an earlier shop
        val activity = AppScreen.startShopAt(51.5202, -0.1140)

        // A security-tagged item in the basket, then checkout.
        camera.scan(activity, "5099900000109")
        assertTrue(AppScreen.visibleTexts(activity).toString() + dialogTexts(), AppScreen.waitForText(activity, "Coffee beans"))
        // The checkout button can exist before it is shown; waiting keeps the click off a hidden
        // view.
        AppScreen.idleUntil { activity.findViewById<View>(R.id.click_button)?.isShown == true }
        activity.findViewById<View>(R.id.click_button).performClick()

        // Google Pay: the wallet answers ready, the button shows; the payment posts to the stub.
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.idleUntil { find(activity, ButtonGooglePay::class.java) != null })
        // The button appears because the wallet's test answer is ready; the click pays with the
        // card data given at the start of the test.
        find(activity, ButtonGooglePay::class.java)!!.performClick()

        // Detag: the tagged line and the total paid, then Confirm.
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Coffee beans 1kg", 30_000))
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Total paid £11.00"))
        // Clearing the processor makes show() wait for the exit scanner to start its own camera,
        // instead of seeing the processor left by the basket scan.
        camera.processor = null
        AppScreen.click(activity, "Confirm")

        // The exit QR code given to the camera; then leave the store with the receipt's total.
        show(activity, "EXIT-0569", Barcode.QR_CODE)
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Receipt total £11.00"))
        AppScreen.click(activity, "Close")

        // All done: the confetti plays; this second completed shop is counted and asks for a rating (later).
        assertTrue(AppScreen.visibleTexts(activity).toString(),
            AppScreen.idleUntil { activity.findViewById<KonfettiView>(R.id.view_konfetti)?.isActive() == true })
        // One shop counted before the test plus this one gives 2.
        assertEquals(2, CompletedShopCounter(app).getCompletedShops())
        // The rating dialog is found by its fragment tag; its negative button is the "later"
        // answer, which closes it without rating.
        assertTrue(AppScreen.idleUntil { (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("DialogRating") != null })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppScreen.click(activity, "Done")

        // The receipt: store, line and total; Done ends the shop.
        for (text in listOf("Holborn Local", "Google Pay (VISA)", "Coffee beans 1kg"))
            assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, text))
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Total £11.00"))
        AppScreen.click(activity, "Done")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Start shop"))
    }
}
