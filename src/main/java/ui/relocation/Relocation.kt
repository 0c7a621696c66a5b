/*
 * Asks the nearest bring-into-view parent to reveal this node, returning early when the node is
 * detached or has no such parent.
 */
package ui.relocation

import androidx.compose.foundation.relocation.findBringIntoViewParent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.toSize

suspend fun DelegatableNode.bringIntoView(rect: Rect? = null) {
    if (!node.isAttached) {
        return
    }
    // With rect null, the lambda reads the node's whole bounds when the parent asks, or gives null
    // if the node is detached by then.
    val coordinates = requireLayoutCoordinates()

    (findBringIntoViewParent() ?: return)
        .bringChildIntoView(coordinates) { rect ?: coordinates.takeIf { it.isAttached }?.let { it.size.toSize().toRect() } }
}
