/*
 * Runnable that calls slot.addView with the captured view when run, so the call can be posted to
 * run later.
 */
package com.ue.newhilldash.huawei;

import android.view.View;

class BannerAddViewTask implements Runnable {
	
	final BannerAdSlot slot;
	final View view;
	
    BannerAddViewTask(BannerAdSlot slot,View view) {
		this.slot=slot;
		this.view=view;
    }
	
	public void run() {
		slot.addView(view);
    }
}
