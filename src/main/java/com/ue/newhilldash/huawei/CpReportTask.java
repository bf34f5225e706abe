/*
 * Runnable that calls reportBanner with codes 9 and 2, the given state and delayMs. The banner
 * version of this task uses code 1 instead of 2.
 */
package com.ue.newhilldash.huawei;

import com.eltavel.game.ProgressBridge;

final class CpReportTask implements Runnable {

	final int state;
	final long delayMs;

	CpReportTask(int state,long delayMs) {
		this.state = state;
		this.delayMs=delayMs;
	}

	public void run() {
		ProgressBridge.reportBanner(9, state, 2,delayMs);
	}
}
