/*
 * Arms a per-token timer, 90 minutes by default, that calls launcher.stopWork for the token when
 * it expires, and cancel disarms it. The map ties each token to its scheduled Runnable, so cancel
 * can hand that exact Runnable back to runnableScheduler.
 */
package app.work.timeout

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit
import androidx.work.RunnableScheduler

class WorkTimeoutScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val delayMillis: Long =
        TimeUnit.MINUTES.toMillis(90)
) {

    private val lock = Any()
    /**
     * Guarded by lock, while the calls to runnableScheduler happen outside it.
     */
    private val pendingTokens =
        mutableMapOf<StartStopToken, Runnable>()

    fun schedule(token: StartStopToken) {
        val runnable = Runnable {
            launchWork(token)
        }
        synchronized(lock) {
            pendingTokens.put(
                token, runnable
            )
        }
        runnableScheduler.scheduleWithDelay(
            delayMillis, runnable
        )
    }

    fun cancel(token: StartStopToken) {
        synchronized(lock) {
            pendingTokens.remove(token)
        }?.let(runnableScheduler::cancel)
    }

    // Runs once the delay for the token has passed.
    private fun launchWork(token: StartStopToken) {
        launcher.stopWork(token, 3)
    }
}
