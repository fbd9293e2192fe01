/*
 * Stores the application context in a static field as the process starts. Application.onCreate
 * runs before any activity or service is created.
 */
package com.synolix.worldwidemediaxc.util;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps the application context that Methods, the settings store and the home
 * screens read before any screen has one of its own.
 */
public class OTRApp extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
