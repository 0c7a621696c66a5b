package com.alnolia.ssa

import android.Manifest
import android.app.Activity
import android.app.Application
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkFactory
import com.alnolia.ssa.domain.models.AuthToken
import com.alnolia.ssa.presentation.providers.CameraSourceFactoryProvider
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** J12 from the start: in a started shop, scan to add, an unknown barcode, change the quantity, remove. */
@RunWith(RobolectricTestRunner::class)
class BasketJobTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty(NetworkFactory.LOCAL_SERVER, server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(NetworkFactory.LOCAL_SERVER)
        }
    }

    /** The barcode processor the scanner hands the camera stand-in when it starts scanning. */
    private var camera: Detector.Processor<Barcode>? = null

    /** Opens the scanner with the scan button and shows it [ean] as the camera would. */
    private fun scan(activity: Activity, ean: String) {
        camera = null
        activity.findViewById<View>(R.id.scan_button).performClick()
        assertTrue("scanner not started", AppScreen.idleUntil { camera != null })
        val seen = SparseArray<Barcode>().apply { put(0, Barcode().apply { rawValue = ean; format = Barcode.EAN_13 }) }
        camera!!.receiveDetections(Detector.Detections(seen, Frame.Metadata(), true))
    }

    /** Texts of the dialog on top (dialogs have their own window). */
    private fun dialogTexts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::walk)
        return texts
    }

    private fun waitForDialogText(text: String) = AppScreen.idleUntil { dialogTexts().any { it.contains(text, true) } }

    private fun clickInDialog(id: Int) {
        ShadowDialog.getLatestDialog()!!.findViewById<View>(id).performClick()
        AppScreen.idleUntil(500) { false }
    }

    private fun clickDialogText(text: String) {
        fun find(view: View): View? {
            if (view is TextView && view.text.toString().equals(text, true)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        find(ShadowDialog.getLatestDialog()!!.window!!.decorView)!!.performClick()
        AppScreen.idleUntil(500) { false }
    }

    private fun row(activity: Activity, id: Int): View = activity.findViewById<View>(R.id.basket_view)
        .let { basket -> AppScreen.idleUntil { basket.findViewById<View>(id)?.isShown == true }; basket.findViewById(id) }

    @Test
    fun scanAddChangeRemove() {
        val real = CameraSourceFactoryProvider.cameraSourceCreator
        @Suppress("UNCHECKED_CAST")
        CameraSourceFactoryProvider.cameraSourceCreator = { c, detector, w, h, fps, processor ->
            camera = processor as Detector.Processor<Barcode>
            // the preview has no size off a device: the camera source gets the smallest it accepts
            real(c, detector, w.coerceAtLeast(1), h.coerceAtLeast(1), fps, processor)
        }
        try {
            val (access, refresh) = StubAccount.register(server, "bea@example.org", "Secret-123")
            val app = ApplicationProvider.getApplicationContext<Application>()
            NetworkFactory.createUserDataStorage(NetworkFactory.createSecureStorage(NetworkFactory.createSecurePreferences(app))).apply {
                saveTokens(AuthToken(access, refresh))
                setNectarCard("29812345678901")
            }
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
            val activity = AppScreen.launch().get()
            assertTrue(AppScreen.waitForText(activity, "Start shop"))
            AppScreen.givePosition(51.5202, -0.1140)
            AppScreen.click(activity, "Start shop")
            assertTrue(AppScreen.visibleTexts(activity).toString(),
                AppScreen.idleUntil { activity.findViewById<View>(R.id.scan_button)?.isShown == true })

            // Scan to add: the line shows with its price, and the total.
            scan(activity, "5099900000017")
            assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Semi-skimmed milk"))
            assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "1.45"))

            // A barcode the shop doesn't know: item not recognised.
            scan(activity, "5000000000000")
            assertTrue(dialogTexts().toString(), waitForDialogText("Item Not Recognised"))
            clickDialogText("OK")

            // Quantity: tap the line, one more, confirm; the total doubles.
            row(activity, R.id.basketItem).performClick()
            assertTrue(dialogTexts().toString(), waitForDialogText("Quantity: 1"))
            clickInDialog(R.id.primaryButton)
            assertTrue(dialogTexts().toString(), waitForDialogText("Quantity: 2"))
            clickInDialog(R.id.actionButton)
            assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "2.90"))

            // Remove: the delete button, then the "remove?" dialog.
            row(activity, R.id.deleteButton).performClick()
            assertTrue(dialogTexts().toString(), waitForDialogText("Remove items"))
            clickDialogText("Remove items")
            assertTrue(AppScreen.visibleTexts(activity).toString(),
                AppScreen.idleUntil { AppScreen.visibleTexts(activity).none { it.contains("Semi-skimmed milk") } })
        } finally {
            CameraSourceFactoryProvider.cameraSourceCreator = real
        }
    }
}
