/*
 * A draw node that runs a replaceable block and then the content, so whatever the block draws lies
 * beneath the content.
 */
package density;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.DrawModifierNodeKt;

import kotlin.jvm.functions.Function1;

public final class DrawBlockNode extends Modifier.Node implements DrawModifierNode {
    private Function1 block;

    public DrawBlockNode(Function1 function1) {
        this.block = function1;
    }

    @Override
    public void draw(ContentDrawScope contentDrawScope) {
        this.block.invoke(contentDrawScope);
        // Without this call the content itself would not be drawn.
        contentDrawScope.drawContent();
    }

    public final void setBlock(Function1 function1) {
        this.block = function1;
    }

    @Override
    public void onMeasureResultChanged() {
        // Requests the draw pass again after the measure result changes.
        DrawModifierNodeKt.invalidateDraw(this);
    }
}
