/*
 * Makes sure androidx.startup's process lifecycle initialiser runs. If the manifest's provider has
 * not discovered it, an InitializationProvider is attached by hand, and then the component is
 * requested.
 */
package startup

import android.app.Application
import android.content.pm.ProviderInfo
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.InitializationProvider

/**
 * Runs the app's startup initialisers once the application is created: the process lifecycle that
 * MainApplication observes for foreground and background. Already-run initialisers are not rerun.
 */
object AppInitializer {

    @JvmStatic
    fun initialize(application: Application) {
        val initializer = androidx.startup.AppInitializer.getInstance(application)
        // The manifest's InitializationProvider discovers the initialisers before the application
        // is created; where the host has not created it yet, it is created here.
        if (!initializer.isEagerlyInitialized(ProcessLifecycleInitializer::class.java)) {
            // attachInfo runs the provider's onCreate, which reads the startup initialisers from
            // the app's metadata. The authority is the package name followed by .androidx-startup.
            InitializationProvider().attachInfo(application, ProviderInfo().apply {
                name = InitializationProvider::class.java.name
                packageName = application.packageName
                authority = application.packageName + ".androidx-startup"
            })
        }
        initializer.initializeComponent(ProcessLifecycleInitializer::class.java)
    }
}
