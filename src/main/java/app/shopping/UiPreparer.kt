/*
 * awaitCleared suspends until the flag is false, returning at once if it already is; reset sets it
 * false, which resumes any waiters.
 */
package app.shopping

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class UiPreparer(initialValue: Boolean) {

    private val stateFlow = MutableStateFlow(initialValue)

    suspend fun awaitCleared() {
        stateFlow.first { !it }
    }

    fun reset() {
        stateFlow.value = false
    }
}
