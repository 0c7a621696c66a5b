package app.scope

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Factory for creating CloseableScope instances
 * with the Main dispatcher and a supervisor job.
 */
object MainScopeFactory {
    /**
     * Creates a new CloseableScope on the immediate Main dispatcher with a SupervisorJob.
     * Falls back to an empty context when no Main dispatcher is available.
     */
    fun createMainScope(): CloseableScope =
        CloseableScope(try {
            // immediate runs a launch at once when already on the main thread, and SupervisorJob
            // keeps one failing child from cancelling its siblings.
            Dispatchers.Main.immediate + SupervisorJob()
        } catch (e: NotImplementedError) {
            // Accessing Dispatchers.Main can throw either error when no main dispatcher is
            // present, so both fall back to the same context.
            EmptyCoroutineContext + SupervisorJob()
        } catch (_: IllegalStateException) {
            // Fallback when the Main dispatcher is unavailable
            EmptyCoroutineContext + SupervisorJob()
        })
}
