/*
 * Runnable that calls start() on the slot when run.
 */
package com.ue.newhilldash.huawei;

class BannerDismissTask implements Runnable {

    final BannerAdSlot slot;

	BannerDismissTask(BannerAdSlot slot) {
		this.slot=slot;
	}

	public void run() {
		slot.start();
	}
}
