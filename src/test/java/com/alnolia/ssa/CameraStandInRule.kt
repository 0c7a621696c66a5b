/*
 * Hooks CameraSourceFactoryProvider so that each camera source the app builds goes through this
 * rule, and keeps the barcode processor passed in. After each test the rule puts the creator it
 * found back. Tests then wait for that processor with waitForScanner or scan. They feed it a
 * barcode with show, which turns the main looper so the app reacts. With installBeforeTest false,
 * the hook goes in only when the test calls install, possibly with its own camera source maker.
 */
package com.alnolia.ssa

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.util.SparseArray
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.alnolia.ssa.presentation.providers.CameraSourceFactoryProvider
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** The camera stand-in of a test, as its `@Rule`: scanning gets a camera source of at least 1x1, its barcode processor kept. */
class CameraStandInRule(private val installBeforeTest: Boolean = true) : ExternalResource() {
    /**
     * Read once when the rule is made; used by the default maker and restored in after.
     */
    private val realCamera = CameraSourceFactoryProvider.cameraSourceCreator

    /** The barcode processor the scanner hands the camera stand-in when it starts scanning. */
    var processor: Detector.Processor<Barcode>? = null

    override fun before() {
        if (installBeforeTest) install()
    }

    override fun after() {
        CameraSourceFactoryProvider.cameraSourceCreator = realCamera
    }

    /**
     * Stands in for the camera from now on: the camera source is made by [makeCameraSource] (by default the real one,
     * with the smallest preview it accepts: the preview has no size off a device), the processor it is given kept.
     */
    fun install(makeCameraSource: (Context, Detector<*>?, Int, Int, Float, Detector.Processor<*>?) -> CameraSource =
        { context, detector, width, height, fps, processor ->
            realCamera(context, detector, width.coerceAtLeast(1), height.coerceAtLeast(1), fps, processor)
        }) {
        // Every call still builds a source through makeCameraSource; only keeping the processor
        // depends on the context.
        CameraSourceFactoryProvider.cameraSourceCreator = { context, detector, width, height, fps, processor ->
            // an earlier test's activity is still alive and may start its scanner now: only this test's app's is kept
            @Suppress("UNCHECKED_CAST")
            if (context.applicationContext === ApplicationProvider.getApplicationContext<Context>()) {
                // Unchecked: the scanner's processor is taken to handle barcodes.
                this.processor = processor as Detector.Processor<Barcode>
            }
            makeCameraSource(context, detector, width, height, fps, processor)
        }
    }

    /** Turns the main looper, its clock moving on a quarter second each turn, until the scanner has started. */
    fun waitForScanner() = assertTrue("scanner not started", AppScreen.idleUntil {
        // Each turn moves the clock, so delayed camera start-up work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        processor != null
    })

    /** Shows [processor] the barcode [code] as the camera would, then turns the main looper. */
    fun show(code: String, format: Int = Barcode.EAN_13, processor: Detector.Processor<Barcode>? = this.processor) {
        // One barcode at key 0 with the given raw value and format, wrapped in detections with
        // empty frame metadata.
        val seen = SparseArray<Barcode>().apply { put(0, Barcode().apply { rawValue = code; this.format = format }) }
        // Fails the test with a null error if no processor has been caught yet.
        processor!!.receiveDetections(Detector.Detections(seen, Frame.Metadata(), true))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the scanner with the scan button and shows it [ean] as the camera would. */
    fun scan(activity: Activity, ean: String) {
        // Cleared so the wait below ends only when a tap has opened a scanner again.
        processor = null
        // a scanner still open from the last scan closes at the tap: the next tap opens it again (each tap waits long
        // enough for a slow start, or the second tap would close the scanner the first one is opening)
        assertTrue("scanner not started", (1..2).any {
            activity.findViewById<View>(R.id.scan_button).performClick()
            AppScreen.idleUntil { processor != null }
        })
        show(ean)
    }
}
