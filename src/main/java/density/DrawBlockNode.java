package density;

import drawscope.ContentDrawScope;
import node.DrawingNode;
import node.DrawingNodes;
import ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class DrawBlockNode extends Modifier.Node implements DrawingNode {
    private Function1 block;

    public DrawBlockNode(Function1 function1) {
        this.block = function1;
    }

    @Override
    public void draw(ContentDrawScope contentDrawScope) {
        this.block.invoke(contentDrawScope);
        contentDrawScope.drawContent();
    }

    /**
     * Swapping the block does not request a redraw by itself.
     */
    public final void setBlock(Function1 function1) {
        this.block = function1;
    }

    @Override
    public void onLayoutChanged() {
        DrawingNodes.invalidate(this);
    }
}
