package com.dalretra.Helpers;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that runs without an activity, such as the sticker
 * provider's pack lookup.
 */
public class MyApplication extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
