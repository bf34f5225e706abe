/*
 * Records a banner request, then loads one through TTAdNative, routing the SDK's callbacks through
 * a BannerAdHandler for the parent.
 */
package com.ue.newhilldash.huawei;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;

class BannerAdLoader {

	static void load(Activity activity, ViewGroup parent, String appId, String posId) {
		CsjRequestHelper.requestBanner();
		new TTAdNative(activity).loadAd(appId, posId, new BannerListenerAdapter(new BannerAdHandler(parent)));
	}
}
