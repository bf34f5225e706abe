/*
 * Runnable that calls reportBanner with codes 9 and 1 plus the given state and time. This is the
 * same call that BannerCloseReportTask and BannerReportTask make.
 */
package com.ue.newhilldash.huawei;

import com.eltavel.game.ProgressBridge;

class BannerClickReportTask implements Runnable {

	final BannerAdView banner;
	final int state;
	final long time;

	BannerClickReportTask(BannerAdView banner,int state,long time) {
		this.banner = banner;
		this.state = state;
		this.time=time;
	}

	public void run() {
		ProgressBridge.reportBanner(9, state, 1,time);
	}
}
