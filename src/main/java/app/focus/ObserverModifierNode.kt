package app.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.findNearestAncestor

internal class ObserverModifierNode :
    Modifier.Node(),
    TraversableNode,
    GlobalPositionAwareModifierNode {

    private var coordinates: LayoutCoordinates? = null

    private var isActive = false

    // Traversal key identifying nodes of this type.
    override val traverseKey: Any get() = DefaultImpls

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        this.coordinates = coordinates
        // Coordinates are stored even while inactive so activation can report them at once.
        if (!isActive) {
            return
        }
        if (coordinates.isAttached) {
            notifyObserverNode()
        } else {
            // When isAttached is false the observer is sent null instead of coordinates.
            findObserverNode()?.notifyCallback(null)
        }
    }

    fun setActive(active: Boolean) {
        if (active == isActive) {
            return
        }
        // Deactivating sends null; activating sends the stored coordinates only if isAttached holds.
        if (!active) {
            findObserverNode()?.notifyCallback(null)
        } else {
            notifyObserverNode()
        }
        isActive = active
    }

    private fun notifyObserverNode() {
        val coordinates = this.coordinates
        if (coordinates != null && coordinates.isAttached) {
            findObserverNode()?.notifyCallback(coordinates)
        }
    }

    private fun findObserverNode(): ObserverCallbackNode? {
        // While isAttached is false, no lookup happens and nothing is notified.
        if (!isAttached) {
            return null
        }

        return findNearestAncestor(ObserverCallbackNode) as? ObserverCallbackNode
    }

    override val shouldAutoInvalidate: Boolean
        get() = false

    companion object DefaultImpls
}
