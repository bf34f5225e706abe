/*
 * Runnable that redraws the slot's view and asks for a new layout pass. invalidate alone would not
 * pick up size changes.
 */
package com.ue.newhilldash.huawei;

class BannerInvalidateTask implements Runnable {
	
	final BannerAdSlot slot;
	
    BannerInvalidateTask(BannerAdSlot slot) {
		this.slot=slot;
    }
	
	public void run() {
		slot.view.invalidate();
		slot.view.requestLayout();
    }
}
