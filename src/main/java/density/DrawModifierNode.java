package density;

import node.DrawingNode;

public interface DrawModifierNode extends DrawingNode {

    /**
     * Call when state used in drawing changes so the node is drawn again.
     */
    void invalidateDraw();
}
