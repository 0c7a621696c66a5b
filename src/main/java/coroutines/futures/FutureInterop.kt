/*
 * Exposes a coroutine Deferred as a ListenableFuture through CallbackToFutureAdapter; the future
 * completes with the Deferred's value, its exception, or as cancelled.
 */
package coroutines.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

private fun attachCompleter(
    deferred: Deferred<Any?>,
    tag: Any?,
    completer: CallbackToFutureAdapter.Completer<Any?>
): Any? {
    deferred.invokeOnCompletion { t ->
        if (t != null) {
            if (t is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(t)
            }
        } else {
            // A null cause means normal completion, so getCompleted returns the value instead of
            // throwing.
            completer.set(deferred.getCompleted())
        }
    }
    // CallbackToFutureAdapter uses the returned tag only as a debug label.
    return tag
}

fun Deferred<Any?>.asListenableFuture(tag: Any? = "Deferred.asListenableFuture"): ListenableFuture<Any?> {
    return CallbackToFutureAdapter.getFuture {
        attachCompleter(this, tag, it)
    }
}
