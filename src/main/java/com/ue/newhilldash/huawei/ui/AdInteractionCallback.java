/*
 * Listener that the adapter passes to registerViewForInteraction for every feed ad row; its click,
 * creative-click and show handlers all have empty bodies.
 */
package com.ue.newhilldash.huawei.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

class AdInteractionCallback implements TTNativeAd.AdInteractionListener {

    final AdListAdapter adapter;

    AdInteractionCallback(AdListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        //监听广告点击回调
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {

    }

    @Override
    public void onAdShow(TTNativeAd ad) {

    }

}
