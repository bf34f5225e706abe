/*
 * Robolectric test for RewardVideoView. It gives the view a file path and fakes the player through
 * ShadowVideoView by calling its prepared and completion listeners directly. It then checks the
 * progress bar, muting, the end card and the order of the RewardVideoCallback calls. The expected
 * list start, skip, complete, close links each callback to the step that triggers it.
 */
package com.ue.newhilldash.huawei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoViewTest {

    @Test
    public void playsShowsProgressMutesAndReportsCompletionAndClose() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        RewardVideoView view = new RewardVideoView(activity, "/sdcard/ad.mp4", new RewardVideoCallback() {
            public void onComplete() { events.add("complete"); }
            public void onError(String errorMessage) { events.add("error"); }
            public void onSkip() { events.add("skip"); }
            public void onClose() { events.add("close"); }
            public void onStart() { events.add("start"); }
        });
        activity.setContentView(view);
        ShadowVideoView video = shadowOf(view.videoView);
        assertEquals("/sdcard/ad.mp4", video.getVideoPath());

        // The duration is set before the prepared listener runs, so the bar's max reads 5000.
        // After that call the shadow reports the START state.
        video.setDuration(5000);
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(5000, view.progressBar.max);
        assertEquals(View.VISIBLE, view.downloadBar.getVisibility());
        view.videoView.seekTo(1500);
        // The progress bar is updated asynchronously. The loop polls up to 40 times with a 50 ms
        // real sleep, about two seconds in all, and drains the main looper on each pass until
        // progress equals the 1500 seek position.
        for (int i = 0; i < 40 && view.progressBar.progress != 1500; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1500, view.progressBar.progress);

        // The mute button acts on VideoView's private mMediaPlayer, which the shadow leaves unset,
        // so a MediaPlayer is put into that field by reflection. Its volume starts at 1, so
        // reading 0 afterwards shows the click muted it.
        MediaPlayer player = new MediaPlayer();
        Field field = VideoView.class.getDeclaredField("mMediaPlayer");
        field.setAccessible(true);
        field.set(view.videoView, player);
        player.setVolume(1f, 1f);
        Drawable soundIcon = view.infoButton.getDrawable();
        view.infoButton.performClick(); // mute
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        assertTrue(view.muted);
        assertNotSame(soundIcon, view.infoButton.getDrawable());

        // Tapping the view body is what records "skip". The completion call then shows the close
        // button and end card and records "complete". Closing records "close" and clears
        // videoView.
        view.performClick();
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, view.closeButton.getVisibility());
        assertEquals(View.VISIBLE, view.endCard.getVisibility());
        view.closeButton.performClick();
        assertNull(view.videoView);
        assertEquals("[start, skip, complete, close]", events.toString());
    }
}
