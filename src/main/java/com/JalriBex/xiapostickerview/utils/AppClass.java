/*
 * When the process starts, fills two static holders with a bare View sized at least 400 by 400 and
 * the app's AssetManager, for other code to read statically.
 */
package com.JalriBex.xiapostickerview.utils;

import android.app.Application;
import android.content.res.AssetManager;
import android.view.View;

public class AppClass extends Application {

    public static View view;
    public static AssetManager assetManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Static holders are set once at process start and stay null until onCreate runs.
        view = new View(getApplicationContext());
        view.setMinimumWidth(400);
        view.setMinimumHeight(400);

        assetManager = getAssets();

    }
}
