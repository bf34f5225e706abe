/*
 * Runnable that removes all child views from the banner when run.
 */
package com.ue.newhilldash.huawei;

class BannerClearTask implements Runnable {

	final BannerAdView banner;

	BannerClearTask(BannerAdView banner) {
		this.banner = banner;
	}

	public void run() {
		banner.removeAllViews();
	}
}
