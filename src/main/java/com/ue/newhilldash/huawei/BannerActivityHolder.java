/*
 * Plain pair that ties a BannerAdView to an Activity and has no behavior.
 */
package com.ue.newhilldash.huawei;

import android.app.Activity;

class BannerActivityHolder {

    final BannerAdView banner;
    final Activity activity;

    BannerActivityHolder(BannerAdView banner, Activity activity) {
        this.banner = banner;
        this.activity = activity;
    }
}
