/*
 * Robolectric test that drives a CpPopupView holding two images and checks its carousel and its
 * callbacks. It builds an activity, records every ProgressCallback call in a list and sets the
 * images. It then checks which carousel child is visible and which dot is white, before and after
 * three seconds of virtual main-looper time. Finally it makes four taps and compares the recorded
 * events in order. The static mode field is shared by every popup, so the test sets it and puts it
 * back.
 */
package com.ue.newhilldash.huawei.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CpPopupViewTest {

    /**
     * Assumes each dot's background is a ColorDrawable; any other background makes the cast throw
     * ClassCastException.
     */
    static int dotColor(ViewGroup dots, int i) {
        return ((ColorDrawable) dots.getChildAt(i).getBackground()).getColor();
    }

    @Test
    public void carouselShowsItemsMovesHighlightAndReportsSelectionAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        CpPopupView popup = new CpPopupView(activity);
        popup.setListener(new ProgressCallback() {
            public void onProgress(int position) { events.add("select " + position); }
            public void onFinish() { events.add("close"); }
        });
        Bitmap image = Bitmap.createBitmap(100, 150, Bitmap.Config.ARGB_8888);
        popup.setImages(new Bitmap[]{image, image});
        activity.setContentView(popup);

        // The lookups depend on the layout order inside the popup's first child: child 1 must be
        // the dot row, and child 3 must hold the close control at index 0. Reordering that layout
        // breaks these casts and indexes.
        ViewGroup content = (ViewGroup) popup.getChildAt(0);
        ImageCarouselView carousel = popup.carousel;
        ViewGroup dots = (ViewGroup) content.getChildAt(1);
        assertEquals(2, carousel.getChildCount());
        assertEquals(View.VISIBLE, carousel.getChildAt(0).getVisibility());
        assertEquals(View.GONE, carousel.getChildAt(1).getVisibility());
        assertEquals(Color.WHITE, dotColor(dots, 0));

        // Idling three seconds of virtual time lets the carousel's timed step run. After it image
        // 1 is shown, dot 0 turns gray and the white highlight moves to dot 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, carousel.getChildAt(1).getVisibility());
        assertEquals(Color.GRAY, dotColor(dots, 0));
        assertEquals(Color.WHITE, dotColor(dots, 1));

        // Of the four taps, clicking image 1 records "select 1" and the close control inside
        // content child 3 records the first "close". The mode-1 tap on the popup records the
        // second "close".
        carousel.getChildAt(1).performClick();
        popup.performClick(); // mode 0: a tap beside the images does nothing
        ((ViewGroup) content.getChildAt(3)).getChildAt(0).performClick();
        // mode is static, so the finally block resets it even if the click throws, and later tests
        // still start in mode 0.
        CpPopupView.mode = 1;
        try {
            popup.performClick();
        } finally {
            CpPopupView.mode = 0;
        }
        assertEquals("[select 1, close, close]", events.toString());
    }
}
