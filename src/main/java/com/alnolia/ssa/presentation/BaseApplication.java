package com.alnolia.ssa.presentation;

import app.di.ViewInjector;

import support.CoreApplication;

import startup.AppInitializer;

import androidx.lifecycle.r_2;

/**
 * Base application class. The concrete subclass provides the injector.
 */
public abstract class BaseApplication extends CoreApplication implements r_2 {

    /**
     * Exposes the dependency injector; implemented by the application subclass.
     */
    public abstract ViewInjector appComponent();

    @Override
    public void onCreate() {
        // The superclass is set up first so that AppInitializer runs against a fully created
        // application.
        super.onCreate();
        AppInitializer.initialize(this);
    }
}
