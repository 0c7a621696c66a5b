/*
 * Receives lifecycle callbacks for PointerInputNode instances and reports whether a node has
 * pointer input; LayoutHitTest calls only onNodeInserted and onNodeDetached.
 */
package app.layout;

public interface LayoutNodeListener {
    void onNodeAttached(PointerInputNode pointerInputNode);
    void onNodeRemoved(PointerInputNode pointerInputNode);
    void onNodePositioned(PointerInputNode pointerInputNode);
    void onNodeDetached(PointerInputNode pointerInputNode);
    void onNodeInserted(PointerInputNode pointerInputNode);
    boolean hasPointerInput(PointerInputNode pointerInputNode);
}
