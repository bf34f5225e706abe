/*
 * Shares the loaded flag through slot.loaded and keeps its own paused flag. A successful load
 * reports the show unless the view is paused, posts an invalidate and schedules the next reload. A
 * failure posts a clear and a retry ten seconds later. Clicks and closes report the time elapsed
 * since the load ended, then pass the view to the BannerViewListener.
 */
package com.ue.newhilldash.huawei;

import android.view.View;
import android.widget.FrameLayout;

// Holds the loaded banner; reloads it every reloadIntervalMs while shown, retries a failed load.
class BannerAdView extends FrameLayout {

	static long retryDelayMs = 1000 * 10;

	final BannerAdSlot slot;
	final AdEventListener listener;
	boolean paused;
	Runnable reloadTask;

	BannerAdView(BannerAdSlot slot) {
		super(slot.activity);
		this.slot = slot;
		listener = new BannerViewListener(this);
	}

	void reloadBanner() {
		if (!paused) {
			slot.loadBanner();
		}
	}

	// After a close the banner comes back one reload interval later.
	void resetBanner() {
		slot.loaded = false;
		slot.handler.removeCallbacks(reloadTask);
		slot.handler.postDelayed(new BannerDismissTask(slot), slot.manager.reloadIntervalMs);
	}

	void pauseBanner() {
		paused = true;
		slot.handler.removeCallbacks(reloadTask);
	}

	void resumeBanner() {
		paused = false;
		if (slot.loaded) {
			postReload();
		}
	}

	void postReload() {
		// Removing the old task first keeps at most one reload pending.
		slot.handler.removeCallbacks(reloadTask);
		reloadTask = new BannerReloadTask(this);
		slot.handler.postDelayed(reloadTask, slot.manager.reloadIntervalMs);
	}

	void onLoaded() {
		slot.loaded = true;
		// A load that completes while paused is not reported as shown, but it still schedules the
		// next reload.
		if (!paused) {
			slot.reportInfo.endTime = System.currentTimeMillis();
			report(new BannerShowReportTask(this, 1, slot.reportInfo.endTime - slot.reportInfo.startTime));
		}
		slot.handler.post(new BannerInvalidateTask(slot));
		postReload();
	}

	void onFailed() {
		slot.handler.post(new BannerClearTask(this));
		slot.handler.postDelayed(new BannerRetryLoadTask(this), retryDelayMs);
	}

	void onClicked(View view) {
		report(new BannerClickReportTask(this, 1, System.currentTimeMillis() - slot.reportInfo.endTime));
		listener.onClicked(view);
	}

	void onClosed(View view) {
		report(new BannerCloseReportTask(slot, 1, System.currentTimeMillis() - slot.reportInfo.endTime));
		listener.onClosed(view);
	}

	void report(Runnable task) {
		AdManager.getInstance(null).getExecutor().execute(task);
	}
}
