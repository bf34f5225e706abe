package com.ue.newhilldash.huawei;

import com.bytedance.sdk.openadsdk.TTAdNative;

class BannerListenerAdapter implements TTAdNative.BannerAdListener {

	final BannerAdHandler handler;

	BannerListenerAdapter(BannerAdHandler handler) {
		this.handler = handler;
	}
}
