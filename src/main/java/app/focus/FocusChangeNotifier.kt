/*
 * Pairs every Focus interaction it emits to a MutableInteractionSource with a later Unfocus, so
 * the source never sees two Focus events without an Unfocus between them. onFocusChanged drives
 * the sequence, and dispatch picks the delivery path: a suspending emit in the node's coroutine
 * scope while attached, or an immediate tryEmit otherwise. pendingState holds the Focus that still
 * needs its Unfocus. setListener sends that Unfocus to the old source before switching to the new
 * one.
 */
package app.focus

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class FocusChangeNotifier(
    private var listener: MutableInteractionSource?
) : Modifier.Node() {

    /**
     * The Focus still awaiting its Unfocus, or null when none is outstanding.
     */
    private var pendingState: FocusInteraction.Focus? = null

    override val shouldAutoInvalidate: Boolean = false

    /**
     * Uses tryEmit directly instead of dispatch, so the Unfocus is attempted right away.
     * pendingState is cleared even when there is no listener.
     */
    private fun flushPending() {
        listener?.let { l ->
            pendingState?.let { state ->
                l.tryEmit(FocusInteraction.Unfocus(state))
            }
        }
        pendingState = null
    }

    private fun dispatch(listener: MutableInteractionSource, message: Interaction) {
        if (isAttached) {
            // Delivers immediately if the scope's job completes before the suspending delivery ran.
            val job = coroutineScope.coroutineContext[Job]
            val handle = job?.invokeOnCompletion {
                listener.tryEmit(message)
            }
            coroutineScope.launch {
                listener.emit(message)
                // Disposing the completion handler after a successful emit stops it from
                // delivering the same message a second time later.
                handle?.dispose()
            }
        } else {
            // A detached node has no scope to launch in, so delivery is a single non-suspending
            // attempt.
            listener.tryEmit(message)
        }
    }

    fun onFocusChanged(focused: Boolean) {
        // With no source, focus changes are ignored and pendingState is left as it was.
        val l = listener ?: return
        if (focused) {
            // Two focused=true calls in a row emit Focus(A), then Unfocus(A) and Focus(B), leaving
            // B pending.
            pendingState?.let {
                dispatch(l, FocusInteraction.Unfocus(it))
                pendingState = null
            }
            val focusState = FocusInteraction.Focus()
            dispatch(l, focusState)
            pendingState = focusState
        } else {
            pendingState?.let {
                dispatch(l, FocusInteraction.Unfocus(it))
                pendingState = null
            }
        }
    }

    fun setListener(listener: MutableInteractionSource?) {
        // The same source again leaves the pending Focus alone. Only a different one flushes it.
        if (this.listener != listener) {
            flushPending()
            this.listener = listener
        }
    }
}
