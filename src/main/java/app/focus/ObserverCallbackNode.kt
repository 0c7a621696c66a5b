/*
 * Modifier node that invokes its callback with layout coordinates, then hands them to the nearest
 * ancestor using the same traverse key, so each such ancestor up the tree receives them.
 */
package app.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.findNearestAncestor

internal class ObserverCallbackNode(
    private var callback: (LayoutCoordinates?) -> Unit,
) : Modifier.Node(),
    TraversableNode {

    fun notifyCallback(coordinates: LayoutCoordinates?) {
        callback.invoke(coordinates)

        // Propagate to the nearest ancestor of the same type.
        (findNearestAncestor() as ObserverCallbackNode?)?.notifyCallback(coordinates)
    }

    companion object DefaultImpls

    /**
     * Every instance shares the companion object as its key, which findNearestAncestor matches.
     */
    private val defaultInstance: Any = DefaultImpls

    override val traverseKey: Any get() = defaultInstance
}
