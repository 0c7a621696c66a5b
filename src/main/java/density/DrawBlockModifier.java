package density;

import drawscope.ContentDrawScope;
import ui.Modifier;

public interface DrawBlockModifier extends Modifier.Element {
    /**
     * Implementations decide whether and when drawContent is called on the scope.
     */
    void draw(ContentDrawScope contentDrawScope);
}
