package com.alnolia.ssa.presentation

import androidx.lifecycle.n_2

import core.CoreInitializer

import di.NavigationHost

import o0.b_2

/**
 * This class is used to initialize Core that needed to be application scope
 */
abstract class AbstractApplication : b_2(), n_2 {

    /**
     * Pass Dependencies attached to this Application so that it can be injected where it's needed
     */
    abstract val dependencies: NavigationHost

    /**
     * Core is initialised only after the base onCreate has run, so anything Core reads from the
     * application context is already set up at that point.
     */
    override fun onCreate() {
        super.onCreate()
        CoreInitializer.initialize(this)
    }
}
