/*
 * Launches the app, lets it run for the time in the startApp.waitMs property (3000 by default),
 * prints the activity's class name and every visible text, and saves a PNG to the startApp.png
 * path. Native graphics mode makes drawing produce real pixels for the picture.
 */
package com.alnolia.ssa

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command's run (tools/start.sh): the app from its launcher intent, pointed at the stub server by the
 * smartshop.localServer setting; prints what the screen shows and writes a PNG of it. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = AppScreen.launch().get()
        // The never-true condition makes idleUntil wait out the whole limit, and a property value
        // that is not a number throws NumberFormatException.
        AppScreen.idleUntil(System.getProperty("startApp.waitMs", "3000").toLong()) { false }
        println("Screen: " + activity.javaClass.simpleName)
        AppScreen.visibleTexts(activity).forEach { println("  $it") }
        val png = File(System.getProperty("startApp.png", "target/start.png"))
        AppScreen.png(activity, png)
        println("Picture: ${png.absolutePath}")
    }
}
