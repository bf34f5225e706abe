/*
 * Runnable that calls manager.start(). start posts this task again whenever no suitable activity
 * is on top.
 */
package com.ue.newhilldash.huawei;

class BannerShowTask implements Runnable {
	
	final BannerManager manager;
	
	BannerShowTask(BannerManager manager) {
		this.manager=manager;
    }
	
	public void run() {		
		manager.start();
		
    }
}
