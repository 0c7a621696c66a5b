/*
 * Checks that stop cancels CountdownTimer's pending poll and that start counts a fresh period from
 * the restart.
 */
package app.mitanex

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The colleague-check screen polls the basket every 5 s; it stops the timer as it stops and starts it as it starts. */
@RunWith(RobolectricTestRunner::class)
class CountdownTimerTest {
    @Test
    fun aStopAndStartWithinOnePeriodKeepsOnePollAPeriod() {
        var polls = 0
        val timer = CountdownTimer(delayMillis = 5000) { polls++ }
        timer.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        timer.stop()
        timer.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_000))
        // After the restart at 2 s, polls come at 7 s and 12 s, the end of the idle, giving 2; a
        // poll still pending from the first start would have made 3.
        assertEquals(2, polls)
    }
}
