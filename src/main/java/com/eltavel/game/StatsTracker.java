/*
 * Singleton that writes each ad's download state into SharedPrefs under the key "stats_" followed
 * by the ad id.
 */
package com.eltavel.game;

import android.content.Context;

// Keeps the last download state (2 downloaded, 3 failed) of each ad.
public class StatsTracker {
    private static StatsTracker instance;
    private Context context;

    private StatsTracker(Context context) {
        // Keeps the application context so that the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized StatsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new StatsTracker(context);
        }
        return instance;
    }

    public void record(String id, int state) {
        SharedPrefs.put(context, "stats_" + id, state);
    }
}
