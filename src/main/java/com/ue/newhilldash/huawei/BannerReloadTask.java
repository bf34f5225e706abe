/*
 * Runnable that calls reloadBanner on the banner when run.
 */
package com.ue.newhilldash.huawei;

class BannerReloadTask implements Runnable {

	final BannerAdView banner;

	BannerReloadTask(BannerAdView banner) {
		this.banner = banner;
	}

	public void run() {
		banner.reloadBanner();
	}
}
