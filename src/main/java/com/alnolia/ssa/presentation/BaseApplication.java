/*
 * Application base whose onCreate runs the superclass setup first, then AppInitializer.initialize;
 * appComponent just returns getAppComponent.
 */
package com.alnolia.ssa.presentation;

import app.di.ViewInjector;

import startup.AppInitializer;

import androidx.lifecycle.LifecycleObserver;

public abstract class BaseApplication extends AbstractApplication implements LifecycleObserver {

    /**
     * Exposes the dependency injector; implemented by the application subclass.
     */
    public ViewInjector appComponent() { return getAppComponent(); }

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.initialize(this);
    }
}
