/*
 * Runnable that calls reportBanner with codes 8 and 1 plus the given state and time, the same call
 * BannerShowReportTask makes.
 */
package com.ue.newhilldash.huawei;

import com.eltavel.game.ProgressBridge;

class BannerStatusTask implements Runnable {
	
	final BannerAdSlot slot;
	final  int state;
	final long time;
	
    BannerStatusTask(BannerAdSlot slot,int state,long time) {
		this.slot=slot;
		this.state=state;
		this.time=time;
    }
	
	public void run() {
		ProgressBridge.reportBanner(8, state, 1,time);
    }
}
