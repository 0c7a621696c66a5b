/*
 * The class and getter are open, so a subclass can return another context; this one returns
 * Dispatchers.IO.
 */
package app.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * The context that background work (the payment steps) launches its coroutines on.
 */
open class CoroutineContextProvider {
    open val coroutineContext: CoroutineContext
        get() = Dispatchers.IO
}
