/*
 * Runnable that calls ProgressBridge.reportBanner with the fixed codes 8 and 2, the given state
 * and the given time, so the report can run on an executor.
 */
package com.ue.newhilldash.huawei;

import com.eltavel.game.ProgressBridge;

class AppReportTask implements Runnable {

	final AActivity activity;
	final int state;
	final long time;

	AppReportTask(AActivity activity, int state, long time) {
		this.activity = activity;
		this.state = state;
		this.time = time;
	}

	public void run() {
		ProgressBridge.reportBanner(8, state, 2, time);
	}
}
