/*
 * Adds an explicit draw invalidation method to Compose's DrawModifierNode.
 */
package density;

public interface DrawModifierNode extends androidx.compose.ui.node.DrawModifierNode {

    void invalidateDraw();
}
