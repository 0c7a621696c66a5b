/*
 * A modifier element that draws into a ContentDrawScope.
 */
package density;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

public interface DrawBlockModifier extends Modifier.Element {
    void draw(ContentDrawScope contentDrawScope);
}
