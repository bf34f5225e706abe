/*
 * Runnable that calls reportBanner with codes 9 and 1, the given state and delayMs, and holds no
 * banner or slot.
 */
package com.ue.newhilldash.huawei;

import com.eltavel.game.ProgressBridge;

final class BannerReportTask implements Runnable {

	final int state;
	final long delayMs;

	BannerReportTask(int state,long delayMs) {
		this.state = state;
		this.delayMs=delayMs;
	}

	public void run() {	
		ProgressBridge.reportBanner(9, state, 1,delayMs);
	}
}
