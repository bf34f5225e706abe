/*
 * Runnable behind action type 4 in ActionClickListener. It reports the ad info with
 * ProgressBridge.DEFAULT_STATE, reading adInfo when it runs on the executor.
 */
package com.ue.newhilldash.huawei;

import com.eltavel.game.ProgressBridge;

class DownloadStartTask implements Runnable {

	final ActionClickListener clickListener;

	DownloadStartTask(ActionClickListener listener) {
		this.clickListener = listener;
	}

	public void run() {
		ProgressBridge.reportAction(clickListener.activity.adInfo, ProgressBridge.DEFAULT_STATE);
	}
}
