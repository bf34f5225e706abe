/*
 * Runnable that calls reloadBanner on the banner, the same call BannerReloadTask makes.
 */
package com.ue.newhilldash.huawei;

class BannerRetryLoadTask implements Runnable {

	final BannerAdView banner;

	BannerRetryLoadTask(BannerAdView banner) {
		this.banner = banner;
	}

	public void run() {
		banner.reloadBanner();
	}
}
