/* Stand-in for com.base.lib's BaseApplication: keeps the application context for appContext(). */
package com.base.lib.core.app;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    private static Context context;

    public static Context appContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
