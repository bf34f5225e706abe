/*
 * Drives the ad countdown in AActivity: each tick writes the whole seconds left into
 * countdownText, and finishing closes the ad.
 */
package com.ue.newhilldash.huawei;

import android.os.CountDownTimer;

class ActivityCountdownTimer extends CountDownTimer {

	final AActivity activity;

	ActivityCountdownTimer(AActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	public void onFinish() {
		activity.closeAd();
	}

	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 2500 ms left shows as 2.
		activity.countdownText.setText((millisUntilFinished / 1000L) + " 秒");
	}
}
