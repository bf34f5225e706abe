/*
 * Runs as a self-rescheduling check on the given main-looper Handler. While BannerManager is
 * started, it passes the top activity to notifyCurrentActivity, skipping AActivity and the
 * reward-video activity, so each newly seen activity gets a banner slot.
 */
package com.ue.newhilldash.huawei;

import android.app.Activity;
import android.os.Handler;

import com.eltavel.game.DisplayUtil;

// Checks the top activity every 15 s; gives up after 10 checks if banners were never started.
final class BannerKeepAliveTask implements Runnable {

	final Handler handler;

	BannerKeepAliveTask(Handler handler) {		
		this.handler = handler;
	}

	@Override
	public void run() {	
	    if (BannerManager.started) {
	        Activity activity = DisplayUtil.getTopActivity();
	        if (activity != null
	                && activity.getClass() != AActivity.class
	                && !activity.getClass().getSimpleName()
	                        .equals("TTRewardVideoActivity")) {
	            if (BannerManager.instance != null) {
	                BannerManager.instance.notifyCurrentActivity(activity);
	            }
	        }
	    }
	    // The check stops rescheduling only while banners are not started. After start, checkCount
	    // keeps growing, but it is then never used to stop the loop.
	    if (!BannerManager.started && BannerManager.checkCount > 10) {
	        return;
	    }
		handler.postDelayed(this, 1000 * 15);
		BannerManager.checkCount ++;
	}
}
