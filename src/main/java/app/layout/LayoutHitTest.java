/*
 * Tests pointer positions against a layout node's on-screen rectangle, replays an
 * insert-then-detach pair of listener callbacks, and runs a visitor over a node subtree. Each
 * public method only delegates to a private helper with the same parameters, so all behaviour
 * lives in the helpers.
 */
package app.layout;

import app.node.LayoutNodeUtils;
import app.node.TraversalNode;
import app.node.TraversalResult;
import app.node.TraversalUtils;

import app.unit.SizeUtils;

import app.geometry.OffsetVector;

import kotlin.jvm.functions.Function1;

import app.coords.LayoutCoordinates;
import app.coords.OffsetUtils;

public abstract class LayoutHitTest {

    public static final boolean isPointerWithin(LayoutNode layoutNode, long pointerPosition) {
        return isHitWithinBounds(layoutNode, pointerPosition);
    }

    public static final void detachAndDispatch(LayoutNodeListener nodeListener,
            PointerInputNode node) {
        detachSelf(nodeListener, node);
    }

    public static final void traverseNodes(TraversalNode traversalNode,
            Function1<? super TraversalNode, ? extends TraversalResult> traversalFunction) {
        traverseSubtree(traversalNode, traversalFunction);
    }

    /**
     * Returns false unless both the node and its coordinates are attached. Otherwise it builds the
     * rectangle from the coordinates' position plus their size and tests the pointer against it.
     */
    private static final boolean isHitWithinBounds(LayoutNode layoutNode, long pointerPosition) {
        if (!layoutNode.getNode().isAttached()) {
            return false;
        }
        LayoutCoordinates layoutCoordinates = LayoutNodeUtils.requireLayoutNode(layoutNode).getCoordinates();
        boolean within = false;
        if (!layoutCoordinates.isAttached()) {
            return false;
        }
        long size = layoutCoordinates.getSize();
        int width = SizeUtils.getWidth(size);
        int height = SizeUtils.getHeight(size);
        long position = OffsetUtils.getPosition(layoutCoordinates);
        float positionX = OffsetVector.getX(position);
        float positionY = OffsetVector.getY(position);
        float endX = positionX + width;
        float endY = positionY + height;
        float pointerX = OffsetVector.getX(pointerPosition);
        float pointerY = OffsetVector.getY(pointerPosition);
        // Both edges are inclusive. With position (10, 20) and size 100x50 the rectangle spans x
        // 10..110 and y 20..70, so a pointer at (110, 70) is within but one at (110.5, 70) is not.
        within = pointerX >= positionX && pointerX <= endX
                && pointerY >= positionY && pointerY <= endY;
        return within;
    }

    /**
     * onNodeInserted runs before onNodeDetached on the same listener. Swapping the two calls
     * changes the order the listener observes.
     */
    private static final void detachSelf(LayoutNodeListener nodeListener, PointerInputNode node) {
        nodeListener.onNodeInserted(node);
        nodeListener.onNodeDetached(node);
    }

    private static final void traverseSubtree(TraversalNode traversalNode,
            Function1<? super TraversalNode, ? extends TraversalResult> traversalFunction) {
        TraversalResult result = traversalFunction.invoke(traversalNode);
        // The visitor's result for this node decides whether to descend. Any result other than
        // ContinueTraversal returns before any descendant is visited.
        if (result != TraversalResult.ContinueTraversal) {
            return;
        }
        TraversalUtils.traverseDescendants(traversalNode, traversalFunction);
    }
}
