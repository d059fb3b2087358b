/*
 * Creates the AppComponent once when the process starts; getAppComponent returns null if it is
 * read before onCreate has run.
 */
package com.ralvalix.driver;

import android.app.Application;

import unnamed.AppComponent;
import unnamed.DaggerAppComponent;

/**
 * The application: builds the Dagger graph that the screens inject from.
 */
public class DriverApp extends Application {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.factory().create(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
