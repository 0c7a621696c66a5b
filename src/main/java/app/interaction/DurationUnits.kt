/*
 * Wraps a count of whole seconds; asDuration turns 30, for example, into a 30-second Duration.
 */
package app.interaction

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * A wait given in whole seconds, as the interaction config sends it.
 */
@JvmInline
value class DurationUnits(val seconds: Int) {
    fun asDuration(): Duration = seconds.seconds
}
