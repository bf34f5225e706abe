/*
 * Runnable that loads the slot's banner only when it is not loaded yet, so repeated posts leave a
 * loaded banner alone.
 */
package com.ue.newhilldash.huawei;

class BannerRefreshTask implements Runnable {
	
	final BannerAdSlot slot;
	
    BannerRefreshTask(BannerAdSlot slot) {
		this.slot=slot;
    }
	
	public void run() {
		if(!slot.loaded){
			slot.loadBanner();
		}	
    }
}
