/*
 * Drives the app under Robolectric the way a user would. launch runs the startup initializers,
 * binds the location service and builds the launcher activity. Tests then read the window's texts
 * and tap views or Compose nodes by their text. Every wait goes through idleUntil, which turns the
 * main looper in a polling loop, because the app's network calls finish on other threads and post
 * back to it. The launched controllers and the bound location service are state shared across
 * calls, so launch must run before givePosition, and Closing must run after each test.
 */
package com.alnolia.ssa

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.basket.ScanPresenter
import com.alnolia.ssa.domain.services.LocationService
import com.alnolia.ssa.presentation.views.basket.BasketFragment
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Job
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the app as Android starts it: the launcher intent of the manifest, its activity set up, the main looper
 * turned while the app's background calls to the stub server complete.
 */
object AppScreen {

    /**
     * Every controller that launch built, in order; Closing closes them and empties the list.
     */
    private val launched = mutableListOf<ActivityController<Activity>>()

    /**
     * Closes the activities that [launch] started once the test ends, so that a late answer to the test's background
     * work lays out no window of theirs while Robolectric sets up the next test (it has no application then).
     */
    class Closing : ExternalResource() {
        override fun after() {
            // runCatching keeps one controller that fails to close from stopping the others.
            launched.forEach { runCatching { it.close() } }
            launched.clear()
            // what the closing posts (Compose's frame dispatcher among it) runs now: dropped by the looper's reset
            // between tests, it would never be posted again
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    /** The location service the last [launch] bound to the activity. */
    lateinit var locationService: LocationService
        private set

    /** Gives the bound location service a fix, as the fused location provider delivers one to its callback. */
    fun givePosition(lat: Double, lng: Double, accuracy: Float = 10f) {
        // Reaches the service's private tracker and its locationCallback by reflection, so a
        // renamed field throws here. locationService must already have been set by launch.
        val tracker = LocationService::class.java.getDeclaredField("locationServiceImpl")
            .apply { isAccessible = true }.get(locationService)
        val callback = tracker.javaClass.getDeclaredField("locationCallback").apply { isAccessible = true }.get(tracker)
            as com.google.android.gms.location.LocationCallback
        val fix = android.location.Location("fused").apply {
            latitude = lat; longitude = lng; this.accuracy = accuracy; time = System.currentTimeMillis()
        }
        // Delivered at once on the calling thread, as one result that holds a single fix.
        callback.onLocationResult(com.google.android.gms.location.LocationResult.create(listOf(fix)))
    }

    fun launch(): ActivityController<Activity> {
        // Sets up the startup provider under its authority, so its initializers have run before
        // the activity is created.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.alnolia.ssa.androidx-startup")
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The intent a launcher would use; !! fails at once if the manifest declares no launcher
        // activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // Robolectric binds no service by itself: the activity's location service is created and bound as Android would
        val service = Intent(context, LocationService::class.java)
        // Created through Robolectric so its onCreate runs; the binding registered next hands its
        // binder to any bindService call for this intent.
        locationService = Robolectric.setupService(LocationService::class.java)
        shadowOf(context as Application).setComponentNameAndServiceForBindServiceForIntent(service,
            service.component, locationService.onBind(service))
        @Suppress("UNCHECKED_CAST")
        val activity = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity through create, start, postCreate, resume and visible, on a
        // copy of the intent. The controller is kept so that Closing can close it.
        return Robolectric.buildActivity(activity, Intent(intent)).setup().also { launched += it }
    }

    /** Turns the main looper until [done] holds or [timeoutMs] passes; returns whether it held. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        // Uses wall-clock time, so the timeout counts real time spent idling and sleeping, not the
        // looper's clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Each round runs everything due on the main looper and then checks done. The 20 ms
            // sleep gives other threads time to post their results. With timeoutMs 0 the loop
            // never runs and the method returns false.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The texts of the views the user sees, in screen order. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // A hidden view hides its whole subtree, so the walk stops there. Otherwise it goes
            // depth first in child order.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /**
     * Matches a substring and ignores case, so "Start shop" also matches "Start shopping".
     */
    fun waitForText(activity: Activity, text: String, timeoutMs: Long = 10_000) =
        idleUntil(timeoutMs) { visibleTexts(activity).any { it.contains(text, ignoreCase = true) } }

    /** Starts the app of a logged-in user and a shop where they stand ([lat], [lng]); returns it on the basket's scan screen. */
    fun startShopAt(lat: Double, lng: Double): Activity {
        val activity = launch().get()
        org.junit.Assert.assertTrue(waitForText(activity, "Start shop"))
        // The position is given after the start screen shows and before the tap, so the shop
        // starts where the user stands.
        givePosition(lat, lng)
        click(activity, "Start shop")
        org.junit.Assert.assertTrue(visibleTexts(activity).toString(), waitForBasket(activity))
        return activity
    }

    /**
     * Waits for the basket's scan button and for the basket's own loads to end: the screen loads the basket as it is
     * created and again as it resumes, and a load that answers after an add shows the basket as it was before the add.
     * A load has ended when its job in the screen's presenter (ScanPresenter.jobs, after the one collecting the shop's
     * nudges while the screen shows) is done. Returns whether both happened.
     */
    fun waitForBasket(activity: Activity): Boolean = idleUntil {
        // drop(1) skips the first job, the nudge collector that stays active while the screen
        // shows. If no basket screen is found the list is empty, and only the button counts.
        activity.findViewById<View>(R.id.scan_button)?.isShown == true && basketJobs(activity).drop(1).none { it.isActive }
    }

    /** The jobs the shown basket screen's presenter launched and still holds. */
    private fun basketJobs(activity: Activity): List<Job> {
        fun find(fragments: List<Fragment>): BasketFragment? =
            fragments.firstNotNullOfOrNull { it as? BasketFragment ?: find(it.childFragmentManager.fragments) }
        val presenter = find((activity as FragmentActivity).supportFragmentManager.fragments)?.presenter ?: return emptyList()
        @Suppress("UNCHECKED_CAST")
        return ScanPresenter::class.java.getDeclaredField("jobs").apply { isAccessible = true }.get(presenter) as List<Job>
    }

    /** Clicks the visible view whose text is [text]. */
    fun click(activity: Activity, text: String) {
        fun find(view: View): View? {
            if (!view.isShown) return null
            // Unlike visibleTexts, the whole text must match (case ignored), and the first hit in
            // depth-first order wins.
            if (view is TextView && view.text.toString().equals(text, ignoreCase = true)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        // Takes a picture before the tap only when tour.dir is set; otherwise tour returns at
        // once.
        tour(activity, text)
        var view = find(activity.window.decorView) ?: error("no visible \"$text\" in ${visibleTexts(activity)}")
        // a tap on a plain text reaches the row or holder that listens for it (a settings row, a list item)
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        // Runs what the click posted before returning; work that finishes on other threads still
        // needs a wait.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The semantics nodes of the Compose views shown in the window (visibleTexts reads only views). */
    private fun composeNodes(activity: Activity): List<androidx.compose.ui.semantics.SemanticsNode> {
        val nodes = mutableListOf<androidx.compose.ui.semantics.SemanticsNode>()
        fun add(node: androidx.compose.ui.semantics.SemanticsNode) { nodes += node; node.children.forEach(::add) }
        fun walk(view: View) {
            if (!view.isShown) return
            // A Compose host exposes its semantics through RootForTest. The unmerged tree keeps
            // each text on its own node instead of merging it into a clickable parent.
            if (view is androidx.compose.ui.node.RootForTest) add(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return nodes
    }

    /** The texts Compose shows in the window (the clock moves a frame on first: Compose recomposes on frames). */
    fun composeTexts(activity: Activity): List<String> = composeNodes(activity.also {
        // Moves the paused looper's clock on by 50 ms so that a pending frame runs before the tree
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
    }).mapNotNull { node ->
        node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }?.joinToString(" ") { it.text }
    }

    /** Taps the Compose node whose text or content description is [label] (or the clickable node holding it). */
    fun clickCompose(activity: Activity, label: String) {
        val props = androidx.compose.ui.semantics.SemanticsProperties
        // The first node whose text or content description equals the label, ignoring case, in
        // depth-first order.
        var node = composeNodes(activity).firstOrNull { n ->
            (n.config.getOrElseNullable(props.Text) { null }.orEmpty().map { it.text } +
                n.config.getOrElseNullable(props.ContentDescription) { null }.orEmpty())
                .any { it.equals(label, ignoreCase = true) }
        } ?: error("no Compose \"$label\" in ${composeTexts(activity)}")
        // Climbs to the nearest node with a click action; parent!! throws if no node up to the
        // root has one.
        while (androidx.compose.ui.semantics.SemanticsActions.OnClick !in node.config) node = node.parent!!
        node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Counts the pictures taken; the count numbers the files.
     */
    private var shots = 0
    /** With -Dtour.dir set (and -Drobolectric.graphicsMode=NATIVE), a picture of the screen before each tap. */
    fun tour(activity: Activity, label: String) {
        val dir = System.getProperty("tour.dir") ?: return
        // Every run of characters other than letters and digits becomes _, and the label is cut to
        // 30 characters: the first tap on "Start shop" writes 001-Start_shop.png.
        png(activity, File(dir, "%03d-%s.png".format(++shots, label.replace(Regex("[^A-Za-z0-9]+"), "_").take(30))))
    }

    /** Draws the window into a PNG (a true picture under GraphicsMode NATIVE). */
    fun png(activity: Activity, file: File) {
        val root = activity.window.decorView
        // At least 1×1, because createBitmap refuses a zero size, as before the window is laid
        // out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
