package app.di;

import android.content.Context;
import app.ui.rescantutorial.TutorialListener;

public abstract class SessionFactory implements T7.c_2 {

    /**
     * Builds a TutorialListener from the given context.
     */
    public static TutorialListener provideSession(AppModule component, Context context) {
        return (TutorialListener) T7.b_2.c(component.createTutorialListener(context));
    }
}
