/*
 * Tracks whether one of the app's screens is currently resumed by writing
 * AppController.isInForeground from the resume and pause callbacks. The other lifecycle callbacks
 * do nothing.
 */
package com.gardador.yonomy.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by AppController.onCreate: keeps AppController.isInForeground up to date while the
 * app's screens come and go.
 */
class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final AppController controller;

    AppLifecycleCallbacks(AppController controller) {
        this.controller = controller;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        controller.isInForeground = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // When one screen opens another, the first is paused before the second is resumed. The
        // flag therefore dips to false briefly and ends true, and any reader in that window sees
        // false.
        controller.isInForeground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
