/*
 * Base class for non-view components that take shared services from the application's injector.
 * Construction casts the application context to reach that injector, asks it to fill this object's
 * @Inject fields, and then calls the subclass hook. runDelayed schedules work on the injected
 * handler.
 */
package app.base

import android.content.Context
import android.os.Handler
import app.api.AnalyticsService
import app.api.ErrorLoggerService
import app.config.UserDataProvider
import app.di.ViewInjector
import app.navigation.ErrorHandler
import app.navigation.NavigationService
import app.navigation.ScannerView
import com.alnolia.ssa.presentation.BaseApplication
import javax.inject.Inject

abstract class BaseComponent(context: Context) {
    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var errorLoggerService: ErrorLoggerService

    @Inject
    lateinit var userDataProvider: UserDataProvider

    @Inject
    lateinit var uiThread: Handler

    @Inject
    lateinit var activityBus: ScannerView

    @Inject
    lateinit var navigationService: NavigationService

    @Inject
    lateinit var errorManagerService: ErrorHandler
    /**
     * Fails with a ClassCastException if the application object is not a BaseApplication.
     */
    protected val appComponent: ViewInjector =
        (context.applicationContext as BaseApplication).appComponent()

    /**
     * This relies on appComponent being declared above it, because property initializers and init
     * blocks run in source order.
     */
    init {
        appComponent.inject(this)
        // This runs inside the base constructor, before any subclass property initializers, so an
        // override must not read fields that the subclass initializes itself.
        injectDependencies()
    }

    /**
     * Used to inject component individual dependencies.
     */
    abstract fun injectDependencies()

    /**
     * The delay is in milliseconds and is measured by the injected handler, which runs the
     * delegate on that handler's thread.
     */
    fun runDelayed(delay: Long, delegate: () -> Unit) {
        uiThread.postDelayed({ delegate() }, delay)
    }
}
