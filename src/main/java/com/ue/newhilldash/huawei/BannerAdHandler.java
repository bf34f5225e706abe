/*
 * Keeps the parent in banner only when it is a BannerAdView; for any other parent, the status
 * reports and view changes still happen but the event forwarding does nothing.
 */
package com.ue.newhilldash.huawei;

import android.view.View;
import android.view.ViewGroup;

import com.eltavel.game.DebugLog;

// Puts a loaded banner into its parent and reports the result; a BannerAdView parent also gets the events.
class BannerAdHandler {

	final ViewGroup parent;
	final BannerAdView banner;

	BannerAdHandler(ViewGroup parent) {
		this.parent = parent;
		banner = parent instanceof BannerAdView ? (BannerAdView) parent : null;
	}

	void onLoaded(View view) {
		CsjRequestHelper.reportBannerStatus(1);
		// Clearing first keeps a single banner in the parent when a reload succeeds.
		parent.removeAllViews();
		parent.addView(view);
		if (banner != null) {
			banner.onLoaded();
		}
	}

	void onFailed(int code, String message) {
		DebugLog.logDebug("banner error>>" + code + "," + message);
		CsjRequestHelper.reportBannerStatus(0);
		if (banner != null) {
			banner.onFailed();
		}
	}

	void onClicked(View view) {
		if (banner != null) {
			banner.onClicked(view);
		}
	}

	void onClosed(View view) {
		parent.removeView(view);
		if (banner != null) {
			banner.onClosed(view);
		}
	}
}
