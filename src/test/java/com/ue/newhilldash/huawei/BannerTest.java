/*
 * Robolectric tests of BannerManager's per-activity banner slots. startOn starts the manager, runs
 * the posted work, marks the activity's window visible and reads back the slot kept for that
 * activity in activityBanners. Whether setCsjIds has been called decides if a load succeeds, and
 * reloads follow reloadIntervalMs only while the window is visible.
 */
package com.ue.newhilldash.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.ue.newhilldash.huawei.model.GameSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	BannerManager manager;

	@Before
	public void setUp() {
		// the one AdManager.init started
		manager = BannerManager.getInstance(RuntimeEnvironment.getApplication());
	}

	static void idleFor(long ms) {
		// Advances the main looper's clock by ms and runs every task that falls due in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	// Robolectric leaves an activity's window hidden; this is the system telling the window it is shown or hidden
	static void setWindowVisible(Activity activity, boolean visible) {
		activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(visible);
		idleFor(100);
	}

	BannerAdSlot startOn(Activity activity) {
		manager.start();
		// A zero-length idle runs only the tasks already due, such as the work start posted.
		idleFor(0);
		setWindowVisible(activity, true);
		return (BannerAdSlot) manager.activityBanners.get(activity);
	}

	@Test
	public void bannerShowsOnTopActivityClosesAndComesBack() {
		Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		manager.setCsjIds("app", "pos");
		BannerAdSlot slot = startOn(activity);
		// The banner is added directly to the activity's content view and has loaded one ad.
		assertSame(activity.findViewById(android.R.id.content), slot.view.getParent());
		assertTrue(slot.loaded);
		assertEquals(1, slot.banner.getChildCount());

		// hidden window: no reloads until it shows again
		long round = slot.reportInfo.reportId;
		setWindowVisible(activity, false);
		idleFor(manager.reloadIntervalMs);
		assertEquals(round, slot.reportInfo.reportId);
		setWindowVisible(activity, true);
		// Showing the window again unpauses the banner.
		assertFalse(slot.banner.paused);

		// a click restarts the reload countdown
		Runnable reload = slot.banner.reloadTask;
		ViewGroup ad = (ViewGroup) slot.banner.getChildAt(0);
		ad.getChildAt(0).performClick();
		assertNotSame(reload, slot.banner.reloadTask);

		// close: the banner goes, and comes back one reload interval later
		ad.getChildAt(1).performClick();
		assertFalse(slot.loaded);
		assertEquals(0, slot.banner.getChildCount());
		idleFor(manager.reloadIntervalMs);
		assertTrue(slot.loaded);
		assertEquals(1, slot.banner.getChildCount());
	}

	@Test
	public void failedLoadIsRetried() {
		Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		BannerAdSlot slot = startOn(activity);
		// Without ids the first load fails and the slot stays empty.
		assertFalse(slot.loaded);
		assertEquals(0, slot.banner.getChildCount());
		manager.setCsjIds("app", "pos");
		// Ids set after the failure are used by the retry one retryDelayMs later.
		idleFor(BannerAdView.retryDelayMs);
		assertTrue(slot.loaded);
		assertEquals(1, slot.banner.getChildCount());
	}

	@Test
	public void adScreenGetsNoBanner() {
		AActivity.nextAd = new GameSession();
		Activity activity = Robolectric.buildActivity(AActivity.class).setup().get();
		manager.setCsjIds("app", "pos");
		manager.start();
		idleFor(0);
		// AActivity gets no entry in activityBanners even after start.
		assertNull(manager.activityBanners.get(activity));
	}
}
