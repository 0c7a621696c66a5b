/*
 * Base ViewModel that keeps a state of type S in a StateFlow and one-off events of type E in a
 * SharedFlow. It exposes read-only views, and subclasses change them only through updateState and
 * emitEvent.
 */
package email.verify

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BaseStateViewModel<S : Any, E : Any>(
    initialState: S
) : ViewModel() {

    private val mutableState = MutableStateFlow(initialState)
    /**
     * Has no replay and no buffer, so an event emitted while nothing collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<E>()

    val state: StateFlow<S> = mutableState.asStateFlow()
    val events: SharedFlow<E> = mutableEvents.asSharedFlow()

    protected suspend fun emitEvent(event: E) = mutableEvents.emit(event)

    protected fun updateState(reducer: S.() -> S) {
        mutableState.value = mutableState.value.reducer()
    }
}
