/*
 * Runnable that reports a link string made of the slot's reportId followed by the fixed segments
 * ";8,0,1;9,0,1".
 */
package com.ue.newhilldash.huawei;

import com.eltavel.game.ProgressBridge;

class BannerRequestTask implements Runnable {
	
	final BannerFillTask fillTask;
	
    BannerRequestTask(BannerFillTask fillTask) {
		this.fillTask=fillTask;
    }
	
	public void run() {
	    ProgressBridge.reportLink(fillTask.slot.reportInfo.reportId+";8,0,1;9,0,1");
	}
}
