// Stand-in for the Umeng common SDK's configuration entry (com.umeng.commonsdk.UMConfigure): records the settings, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static String appkey;
    public static String channel;
    public static boolean processEvent;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appkey = appkey;
        UMConfigure.channel = channel;
    }

    public static void setProcessEvent(boolean enable) {
        processEvent = enable;
    }
}
