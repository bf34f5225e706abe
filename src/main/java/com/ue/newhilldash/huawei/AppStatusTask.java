/*
 * Runnable that reports the activity's adInfo.trackId with the given state and code 2. It reads
 * adInfo when it runs, not when it is built.
 */
package com.ue.newhilldash.huawei;

import com.eltavel.game.ProgressBridge;

class AppStatusTask implements Runnable {

	final AActivity activity;
	final int state;

	AppStatusTask(AActivity activity, int state) {
		this.activity = activity;
		this.state = state;
	}

	public void run() {
		ProgressBridge.reportEvent(activity.adInfo.trackId, state, 2);
	}
}
