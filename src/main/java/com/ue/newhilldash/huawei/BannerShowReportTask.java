/*
 * Runnable that calls reportBanner with codes 8 and 1 plus the given state and time.
 * BannerStatusTask makes the same call while holding a slot instead of a banner.
 */
package com.ue.newhilldash.huawei;

import com.eltavel.game.ProgressBridge;

class BannerShowReportTask implements Runnable {

	final BannerAdView banner;
	final int state;
	final long time;

	BannerShowReportTask(BannerAdView banner,int state,long time) {
		this.banner = banner;
		this.state = state;
		this.time = time;
	}

	public void run() {
		ProgressBridge.reportBanner(8, state, 1,time);
	}
}
