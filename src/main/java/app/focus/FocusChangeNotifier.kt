package app.focus

import interaction.FocusChangeListener
import interaction.FocusEvent
import interaction.FocusState
import interaction.FocusUnfocus
import ui.Modifier
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class FocusChangeNotifier(
    private var listener: FocusChangeListener?
) : Modifier.Node() {

    private var pendingState: FocusState? = null

    override val shouldAutoInvalidate: Boolean = false

    /**
     * Sends any outstanding focus state's unfocus synchronously to the old listener, so it never
     * keeps a focus without its matching unfocus. The state is cleared even when there is no
     * listener.
     */
    private fun flushPending() {
        listener?.let { l ->
            pendingState?.let { state ->
                l.deliverNow(FocusUnfocus(state))
            }
        }
        pendingState = null
    }

    private fun dispatch(listener: FocusChangeListener, message: FocusEvent) {
        if (isAttached) {
            // Delivers immediately if the scope's job completes before the suspending delivery ran.
            val job = coroutineScope.coroutineContext[Job]
            val handle = job?.invokeOnCompletion {
                listener.deliverNow(message)
            }
            coroutineScope.launch {
                listener.deliver(message)
                handle?.dispose()
            }
        } else {
            // A detached node has no scope to launch in, so it delivers synchronously instead.
            listener.deliverNow(message)
        }
    }

    fun onFocusChanged(focused: Boolean) {
        val l = listener ?: return
        if (focused) {
            // A repeated focus first closes the previous state, so at most one state is ever
            // pending.
            pendingState?.let {
                dispatch(l, FocusUnfocus(it))
                pendingState = null
            }
            val focusState = FocusState()
            dispatch(l, focusState)
            pendingState = focusState
        } else {
            pendingState?.let {
                dispatch(l, FocusUnfocus(it))
                pendingState = null
            }
        }
    }

    fun setListener(listener: FocusChangeListener?) {
        if (this.listener != listener) {
            flushPending()
            this.listener = listener
        }
    }
}
