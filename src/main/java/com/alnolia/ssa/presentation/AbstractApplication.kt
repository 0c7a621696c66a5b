package com.alnolia.ssa.presentation

import android.app.Application
import androidx.lifecycle.LifecycleObserver

import core.CoreInitializer

import app.di.ViewInjector

/**
 * This class is used to initialize Core that needed to be application scope
 */
abstract class AbstractApplication : Application(), LifecycleObserver {

    /**
     * Pass Dependencies attached to this Application so that it can be injected where it's needed
     */
    abstract val appComponent: ViewInjector

    /**
     * Core is initialised only after the base onCreate has run, so anything Core reads from the
     * application context is already set up at that point.
     */
    override fun onCreate() {
        super.onCreate()
        CoreInitializer.initialize(this)
    }
}
