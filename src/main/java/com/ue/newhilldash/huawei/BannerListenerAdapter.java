/*
 * Adapts the bytedance TTAdNative banner listener to BannerAdHandler, passing along errors (code
 * and message), loads, clicks and closes, each with the SDK's view unchanged.
 */
package com.ue.newhilldash.huawei;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;

class BannerListenerAdapter implements TTAdNative.BannerAdListener {

	final BannerAdHandler handler;

	BannerListenerAdapter(BannerAdHandler handler) {
		this.handler = handler;
	}

	public void onError(int code, String message) {
		handler.onFailed(code, message);
	}

	public void onBannerAdLoad(View view) {
		handler.onLoaded(view);
	}

	public void onAdClicked(View view) {
		handler.onClicked(view);
	}

	public void onAdClosed(View view) {
		handler.onClosed(view);
	}
}
