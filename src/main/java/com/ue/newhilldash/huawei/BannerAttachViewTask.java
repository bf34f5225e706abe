/*
 * Runnable that calls slot.attachView with the captured view when run, so the call can be posted
 * to run later.
 */
package com.ue.newhilldash.huawei;

import android.view.View;

class BannerAttachViewTask implements Runnable {
	
	final BannerAdSlot slot;
	final View view;

    BannerAttachViewTask(BannerAdSlot slot, View view) {		
		this.slot=slot;
		this.view=view;
    }
	
	public void run() {
		slot.attachView(view);
    }
}
