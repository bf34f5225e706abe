/*
 * Checks that AdRequester adds ad views to a screen only when the request carries an app id and a
 * position, and that a close click removes them again.
 */
package com.ue.newhilldash.huawei;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRequesterTest {

	static void idle() {
		// Runs every main-looper task that is due now, without moving the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void adsShowOnlyWhenTheyLoadAndGoWhenClosed() {
		Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		FrameLayout parent = new FrameLayout(activity);
		// An empty app id adds nothing to the parent.
		AdRequester.requestBanner(activity, parent, "", "pos");
		idle();
		assertEquals(0, parent.getChildCount());
		AdRequester.requestBanner(activity, parent, "app", "pos");
		idle();
		assertEquals(1, parent.getChildCount());

		ViewGroup content = activity.findViewById(android.R.id.content);
		int before = content.getChildCount();
		// A null position for the interstitial and an empty app id for the splash both leave the
		// content view unchanged.
		AdRequester.requestCp(activity, "app", null);
		AdRequester.showSplash(activity, "", "splash");
		idle();
		assertEquals(before, content.getChildCount());

		AdRequester.requestCp(activity, "app", "cp");
		idle();
		// A successful request adds one overlay to android.R.id.content, and the overlay's child
		// at index 1 closes it.
		assertEquals(before + 1, content.getChildCount());
		((ViewGroup) content.getChildAt(before)).getChildAt(1).performClick();
		assertEquals(before, content.getChildCount());

		AdRequester.showSplash(activity, "app", "splash");
		idle();
		assertEquals(before + 1, content.getChildCount());
		((ViewGroup) content.getChildAt(before)).getChildAt(1).performClick();
		assertEquals(before, content.getChildCount());
	}
}
