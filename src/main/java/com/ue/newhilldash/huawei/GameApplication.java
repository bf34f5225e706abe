/*
 * At process start, initialises SdkBootstrap and then the analytics facade, passing the app key
 * resource, the channel from the manifest and the phone device type.
 */
package com.ue.newhilldash.huawei;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.eltavel.game.AnalyticsFacade;
import com.ue.hipermission.R;
import com.umeng.commonsdk.UMConfigure;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SdkBootstrap.init(this);
        AnalyticsFacade.init(this, getString(R.string.umeng_appkey), getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * Reads the UMENG_CHANNEL meta-data entry from this app's manifest; returns null when there is
     * no meta-data or the lookup fails.
     */
    private String getChannel() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
