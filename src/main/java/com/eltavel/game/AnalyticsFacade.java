/*
 * Null-checking static entry point for analytics: init and onEvent drop calls whose required
 * arguments are null and otherwise forward everything unchanged to the UmengAnalytics singleton.
 */
package com.eltavel.game;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public class AnalyticsFacade {

    public static void init(Application application,
                            String appkey,
                            String channel,
                            int deviceType,
                            String pushSecret) {
        // A null application or appkey skips initialization silently, while channel and pushSecret
        // may still be null and are passed on.
        if (application == null || appkey == null) {
            return;
        }
        UmengAnalytics.getInstance().init(application,
                appkey,
                channel,
                deviceType,
                pushSecret);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        if (context == null) {
            return;
        }
        UmengAnalytics.getInstance().onEvent(context, eventId, map);
    }
}
