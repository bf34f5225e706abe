/*
 * Created per activity by BannerManager, sharing its main-thread handler. start posts tasks that
 * add a BannerAdView to a BannerContainerLayout and attach that container over the activity; any
 * later start posts a refresh. loadBanner begins each request round and schedules a BannerFillTask
 * for ten seconds later. The container's window visibility pauses or resumes the view's reload
 * cycle.
 */
package com.ue.newhilldash.huawei;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

// The banner of one activity: a container laid over the activity with the banner at its bottom.
class BannerAdSlot {

	/**
	 * 10 000 ms between a request and its fill check.
	 */
	static long fillDelayMs = 1000 * 10;

	final BannerManager manager;
	final Activity activity;
	final String sizeConfig;
	final Handler handler;
	BannerContainerLayout view;
	BannerAdView banner;
	boolean loaded;
	ReportInfo reportInfo = new ReportInfo();

	BannerAdSlot(BannerManager manager, Activity activity, String sizeConfig) {
		this.manager = manager;
		this.activity = activity;
		this.sizeConfig = sizeConfig;
		handler = manager.mainHandler;
	}

	// The first start attaches the container (its window turning visible loads the banner); a later one reloads.
	void start() {
		if (view == null) {
			view = new BannerContainerLayout(this, activity);
			banner = new BannerAdView(this);
			handler.post(new BannerAddViewTask(this, banner));
			handler.post(new BannerAttachViewTask(this, view));
		} else {
			handler.post(new BannerRefreshTask(this));
		}
	}

	// One request round; BannerFillTask reports how it went.
	void loadBanner() {
		loaded = false;
		// Each round gets a fresh ReportInfo, with reportId and startTime both set to the request
		// time, so later elapsed times are measured from it.
		reportInfo = new ReportInfo();
		reportInfo.reportId = reportInfo.startTime = System.currentTimeMillis();
		AdRequester.requestBanner(activity, banner, manager.csjAppId, manager.csjPosId);
		handler.postDelayed(new BannerFillTask(this), fillDelayMs);
	}

	void addView(View v) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.bottomMargin = manager.bannerMargin;
		view.addView(v, params);
	}

	void attachView(View v) {
		activity.addContentView(v, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	void onWindowVisibility(View v, int visibility) {
		if (visibility == View.VISIBLE) {
			banner.resumeBanner();
			handler.post(new BannerRefreshTask(this));
		} else {
			banner.pauseBanner();
		}
	}

	void sendShowStatus(int state, long reportId) {
		AdManager.getInstance(null).getExecutor()
				.execute(new BannerStatusTask(this, state, reportInfo.endTime - reportId));
	}

	void sendRequestStatus(int state, long reportId) {
		// Here the elapsed time runs up to the present moment, not to endTime.
		CsjRequestHelper.reportBannerStatusDelayed(state, System.currentTimeMillis() - reportId);
	}

	static class ReportInfo {
		long reportId;
		long startTime;
		long endTime;
	}
}
