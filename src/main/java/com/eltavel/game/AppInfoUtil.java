/*
 * Caches the application's label in a static field, loading it through AppUtils on first request
 * or on an explicit init.
 */
package com.eltavel.game;

import android.content.Context;

public class AppInfoUtil {
    private static String appName;

    public static void init(Context context) {
        appName = AppUtils.getAppName(context.getApplicationContext());
    }

    public static String getAppName(Context context) {
        if (appName == null) {
            init(context);
        }
        return appName;
    }
}
