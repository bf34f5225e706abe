/*
 * Robolectric tests of AActivity's countdown and its link button, each driven by a GameSession
 * with a local target URL.
 */
package com.ue.newhilldash.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ue.newhilldash.huawei.model.GameSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AActivityTest {

	static AActivity show(int actionType) {
		GameSession ad = new GameSession();
		ad.actionType = actionType;
		ad.appName = "测试应用";
		ad.target = "http://127.0.0.1:8765/ad";
		// The static field is set before the activity is built, and each test sets it again.
		AActivity.nextAd = ad;
		return Robolectric.buildActivity(AActivity.class).setup().get();
	}

	static Button findButton(View v) {
		// Depth-first, so the first Button in child order wins; returns null when none is found.
		if (v instanceof Button) {
			return (Button) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				Button b = findButton(((ViewGroup) v).getChildAt(i));
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	@Test
	public void countdownEndClosesTheAd() {
		AActivity activity = show(2);
		// The countdown text is expected to end in " 秒".
		assertTrue(activity.countdownText.getText().toString().endsWith(" 秒"));
		// After 2 s the ad is still open; 4 s later, 6 s in total, the countdown has ended and the
		// activity finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void linkActionClosesTheAdAndOpensTheLink() {
		AActivity activity = show(2);
		// With actionType 2, the button finishes the ad and starts an activity whose data is the
		// ad's target URL.
		findButton(activity.getWindow().getDecorView()).performClick();
		assertTrue(activity.isFinishing());
		assertEquals("http://127.0.0.1:8765/ad",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
