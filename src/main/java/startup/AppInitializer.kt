package startup

import android.app.Application
import androidx.lifecycle.ProcessLifecycleInitializer

/**
 * Runs the app's startup initialisers once the application is created: the process lifecycle that
 * MainApplication observes for foreground and background. Already-run initialisers are not rerun.
 */
object AppInitializer {

    @JvmStatic
    fun initialize(application: Application) {
        androidx.startup.AppInitializer.getInstance(application)
            .initializeComponent(ProcessLifecycleInitializer::class.java)
    }
}
