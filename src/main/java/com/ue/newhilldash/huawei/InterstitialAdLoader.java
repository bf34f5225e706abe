/*
 * load reports the default interstitial status, then asks TTAdNative for the ad with a new loader
 * bound to the activity, and that loader receives the SDK callbacks. A successful load reports
 * status 1 and adds the view centred over the content; an error reports status 0.
 */
package com.ue.newhilldash.huawei;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.eltavel.game.DebugLog;

// Shows a loaded interstitial in the middle of the activity until it is closed.
class InterstitialAdLoader implements TTAdNative.BannerAdListener {

	final Activity activity;

	InterstitialAdLoader(Activity activity) {
		this.activity = activity;
	}

	static void load(Activity activity, String appId, String posId) {
		CsjRequestHelper.reportCpStatusDefault();
		new TTAdNative(activity).loadAd(appId, posId, new InterstitialAdLoader(activity));
	}

	public void onError(int code, String message) {
		DebugLog.logDebug("cp error>>" + code + "," + message);
		CsjRequestHelper.reportCpStatus(0);
	}

	public void onBannerAdLoad(View view) {
		CsjRequestHelper.reportCpStatus(1);
		activity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	public void onAdClicked(View view) {
	}

	public void onAdClosed(View view) {
		((ViewGroup) view.getParent()).removeView(view);
	}
}
