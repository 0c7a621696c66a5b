/*
 * After start, the callback runs every delayMillis on a Handler until stop. Stop only clears the
 * flag, so a tick that is already posted still runs once but does nothing and posts no further
 * tick.
 */
package app.mitanex

import android.os.Handler

class CountdownTimer(private val delayMillis: Long, private val callback: () -> Unit) {

    private val handler = Handler()

    private var running = false

    private fun tick() {
        if (running) {
            callback()
            handler.postDelayed({ tick() }, delayMillis)
        } else {
            running = false
        }
    }

    fun start() {
        running = true
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ tick() }, delayMillis)
    }

    fun stop() {
        running = false
    }
}
