/*
 * Video listener that the adapter sets on each video feed ad before binding its row. It receives
 * load, error, start, pause, resume, progress and completion events, and every handler body is
 * empty, so these events change no adapter or list state.
 */
package com.ue.newhilldash.huawei.ui;

import com.bytedance.sdk.openadsdk.TTFeedAd;

class VideoAdCallback implements TTFeedAd.VideoAdListener {

    final AdListAdapter adapter;
    final TTFeedAd ad;

    VideoAdCallback(AdListAdapter adapter, TTFeedAd ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public void onVideoLoad(TTFeedAd ad) {
        //视频广告加载后，视频资源缓存到本地的回调
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        //视频广告的出错回调，参数分别为错误码和额外信息错误码
    }

    @Override
    public void onVideoAdStartPlay(TTFeedAd ad) {
        //视频广告开始播放
    }

    @Override
    public void onVideoAdPaused(TTFeedAd ad) {
        //视频广告暂停
    }

    @Override
    public void onVideoAdContinuePlay(TTFeedAd ad) {
        //视频广告继续播放
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        //视频广告播放进度，单位为毫秒
    }

    @Override
    public void onVideoAdComplete(TTFeedAd ad) {
        //视频广告播放完成
    }

}
