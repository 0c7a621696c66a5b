/*
 * Exposed as a JVM static, so Java code calls CoreInitializer.initialize(application) without
 * INSTANCE. It only delegates to FirebaseApp.initializeApp.
 */
package core

import android.app.Application
import com.google.firebase.FirebaseApp

/**
 * Starts the application-scope core: the default Firebase app that analytics reports through.
 * Without Firebase options in the resources it is left unstarted.
 */
object CoreInitializer {

    @JvmStatic
    fun initialize(application: Application) {
        FirebaseApp.initializeApp(application)
    }
}
