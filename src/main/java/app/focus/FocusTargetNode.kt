/*
 * A focus target node that combines several delegate nodes and passes each focus state change on
 * to them. onFocusStateChanged ignores a repeat of the last state. On a real change it asks for
 * bring-into-view when focus is gained and invalidates focus if attached. It then updates the
 * change notifier, keyNode and pointerNode in that order and records the state. applySemantics
 * reports focus from that recorded state. Layout coordinate changes go to keyNode, and setListener
 * goes to the change notifier.
 */
package app.focus

import interaction.FocusChangeListener
import node.DelegatingNode
import node.FocusInvalidator
import node.LayoutCoordinatesAwareNode
import node.NodeKindUtils
import node.SemanticsModifierNode
import semantics.FocusSemantics
import semantics.SemanticsPropertyReceiver
import focusing.DefaultFocusNodeFactory
import focusing.FocusEventNode
import focusing.FocusStateHolder
import focusing.FocusTargetModifierNode
import androidx.compose.ui.focus.p_2
import kotlinx.coroutines.launch
import relocation.BringIntoViewHelper
import layout.LayoutCoordinates

class FocusTargetNode(
    listener: FocusChangeListener?
) : DelegatingNode(),
    FocusTargetModifierNode,
    SemanticsModifierNode,
    LayoutCoordinatesAwareNode,
    FocusEventNode {

    private val changeNotifier: FocusChangeNotifier =
        delegate(FocusChangeNotifier(listener))
    private val pointerNode: PointerFocusNode = delegate(PointerFocusNode())
    private val keyNode: ObserverModifierNode = delegate(ObserverModifierNode())

    init {
        delegate(DefaultFocusNodeFactory.create())
    }

    override fun onLayoutCoordinatesChanged(coordinates: LayoutCoordinates) {
        keyNode.onLayoutCoordinatesChanged(coordinates)
    }

    fun setListener(listener: FocusChangeListener?) {
        changeNotifier.setListener(listener)
    }

    override fun applySemantics(receiver: SemanticsPropertyReceiver) {
        // Before the first state change lastState is null, so semantics report not focused.
        FocusSemantics.setFocused(receiver, lastState?.isFocused == true)
        FocusSemantics.setAction(receiver) {
            p_2.a(this)
        }
    }

    override val isPointerTarget: Boolean
        get() = NodeKindUtils.isPointerTarget(this)
    override val isKeyTarget: Boolean
        get() = NodeKindUtils.isKeyTarget(this)

    private var lastState: FocusStateHolder? = null

    override fun onFocusStateChanged(state: FocusStateHolder) {
        // Equality check. Delivering the same state twice does not emit a second Focus or a second
        // bring-into-view request.
        if (lastState == state) return
        val focused = state.isFocused
        if (focused) {
            // Runs in a launched coroutine, so the scroll happens after this method returns. The
            // steps below run at once.
            coroutineScope.launch {
                BringIntoViewHelper.bringIntoView(this@FocusTargetNode)
            }
        }
        if (isAttached) {
            FocusInvalidator.invalidate(this)
        }
        changeNotifier.onFocusChanged(focused)
        keyNode.setActive(focused)
        pointerNode.setFocusedFlag(focused)
        // Recorded last, so anything that reads lastState during the calls above still sees the
        // previous state.
        lastState = state
    }

    override val shouldAutoInvalidate: Boolean = false
}
