/*
 * Eagerly created singleton that wraps the UMConfigure and MobclickAgent calls, so callers reach
 * analytics through it.
 */
package com.eltavel.game;

import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class UmengAnalytics {
    private static UmengAnalytics instance = new UmengAnalytics();

    private UmengAnalytics() {

    }

    public static UmengAnalytics getInstance() {
        return instance;
    }

    public void init(Application application,
                     String appkey,
                     String channel,
                     int deviceType,
                     String pushSecret) {
        // SDK initialization comes first, and automatic page collection and process events are
        // switched on only after it.
        UMConfigure.init(application,
                appkey,
                channel,
                deviceType,
                pushSecret);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
    }

    /**
     * Forwards the event id and attribute map to MobclickAgent unchanged.
     */
    public void onEvent(Context context, String eventId, Map<String, String> map) {
        MobclickAgent.onEvent(context, eventId, map);
    }
}
