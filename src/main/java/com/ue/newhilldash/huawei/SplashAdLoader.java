/*
 * load records a splash request, keeps the activity and passes itself as the SDK listener. Results
 * are reported through AdManager.reportCsjStatus: 1 when the ad loads, 0 on error.
 */
package com.ue.newhilldash.huawei;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.eltavel.game.DebugLog;

// Covers the activity with a loaded splash ad until it is closed.
class SplashAdLoader implements TTAdNative.BannerAdListener {

	/**
	 * Set by load, so load must run before any callback uses it.
	 */
	Activity activity;

	void load(Activity activity, String appId, String posId) {
		this.activity = activity;
		CsjRequestHelper.requestSplash();
		new TTAdNative(activity).loadAd(appId, posId, this);
	}

	public void onError(int code, String message) {
		DebugLog.logDebug("splash error>>" + code + "," + message);
		AdManager.getInstance(null).reportCsjStatus(0);
	}

	public void onBannerAdLoad(View view) {
		AdManager.getInstance(null).reportCsjStatus(1);
		activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void onAdClicked(View view) {
	}

	public void onAdClosed(View view) {
		((ViewGroup) view.getParent()).removeView(view);
	}
}
