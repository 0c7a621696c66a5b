package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A CoroutineScope that implements AutoCloseable.
 * When closed, it cancels all coroutines launched in this scope.
 */
class CloseableScope(override val coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
    /**
     * Cancelling the context's Job cancels every coroutine launched here, and this scope cannot
     * launch again once closed.
     */
    override fun close() {
        coroutineContext.cancel()
    }
}
