/*
 * AdEventListener for a BannerAdView. A close clears the banner's views and resets it, a click
 * pauses and then immediately resumes it, and ready does nothing.
 */
package com.ue.newhilldash.huawei;

import android.view.View;

class BannerViewListener implements AdEventListener {

	final BannerAdView banner;

	BannerViewListener(BannerAdView banner) {
		this.banner = banner;
	}

	public void onReady() {
	}

	public void onClosed(View vw) {
		banner.removeAllViews();
		banner.resetBanner();				
	}

	public void onClicked(View view) {
		banner.pauseBanner();
		banner.resumeBanner();
	}
}
