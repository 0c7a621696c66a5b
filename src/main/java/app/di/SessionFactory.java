/*
 * Static provision of a TutorialListener from AppModule.createInitialisationStore(context). A null
 * result throws NullPointerException.
 */
package app.di;

import android.content.Context;
import app.ui.rescantutorial.TutorialListener;

public abstract class SessionFactory implements dagger.internal.Factory {

    public static TutorialListener provideSession(AppModule component, Context context) {
        return (TutorialListener) dagger.internal.Preconditions.checkNotNullFromProvides(component.createInitialisationStore(context));
    }
}
