/*
 * Close-button handler for one feed ad row: it finds the position key whose feed ad equals the
 * bound ad, removes that row through the adapter, then refreshes the list.
 */
package com.ue.newhilldash.huawei.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.eltavel.game.DebugLog;

class AdCloseClickListener implements View.OnClickListener {

    final AdListAdapter adapter;
    final TTFeedAd ad;

    AdCloseClickListener(AdListAdapter adapter, TTFeedAd ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public void onClick(View h) {
        DebugLog.logError("list csj close ad: " + ad.getTitle());
        for (int i : adapter.getFeedAds().keySet()) {
            if (adapter.getFeedAds().get(i).equals(ad)) {
                adapter.removeItem(i);
                // The loop must stop here because removeItem replaces the adapter's maps, so the
                // key set being iterated is stale after one removal.
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

}
