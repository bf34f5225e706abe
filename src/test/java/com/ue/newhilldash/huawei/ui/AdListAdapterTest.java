/*
 * Robolectric tests of AdListAdapter, DownloadItemView, MessageFrameLayout and
 * ScaleInItemAnimator. item writes a 1 MiB .apk into a temporary folder, and feedAd builds a
 * TTFeedAd with a fixed title, description and small-image mode. The adapter gets app items keyed
 * by list position and a feed ad at the position between them. The tests cover both row kinds,
 * view reuse, removal on an install click or an ad close, and removal driven by a package-name
 * message.
 */
package com.ue.newhilldash.huawei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.eltavel.game.AppItem;
import com.eltavel.game.ScaleInItemAnimator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.timomenu.view.TimoItemView;

@RunWith(RobolectricTestRunner.class)
public class AdListAdapterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    AppItem item(String name) throws Exception {
        AppItem item = new AppItem();
        item.name = name;
        item.path = tmp.newFile(name + ".apk").getPath();
        FileOutputStream out = new FileOutputStream(item.path);
        // Exactly 1024 * 1024 bytes, which the row shows as 大小：1M.
        out.write(new byte[1024 * 1024]);
        out.close();
        item.thumbnailPath = new File(tmp.getRoot(), name + ".png").getPath();
        return item;
    }

    static TTFeedAd feedAd(final List<TTImage> images) {
        return new TTFeedAd() {
            public String getTitle() {
                return "Ad title";
            }

            public String getDescription() {
                return "Ad description";
            }

            public List<TTImage> getImageList() {
                return images;
            }

            public int getImageMode() {
                return TTAdConstant.IMAGE_MODE_SMALL_IMG;
            }

            // Does nothing, so no click handling is attached to the ad row.
            public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
            }

            public void setVideoAdListener(VideoAdListener listener) {
            }

            public View getAdView() {
                return null;
            }
        };
    }

    @Test
    public void listsDownloadedAppsAndInstallClickDeletesFile() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppItem first = item("first");
        AppItem second = item("second");
        List items = new ArrayList();
        items.add(first);
        items.add(second);
        Map contentItems = new HashMap();
        contentItems.put(0, first);
        contentItems.put(2, second);
        Map feedAds = new HashMap();
        feedAds.put(1, feedAd(Collections.singletonList(new TTImage(first.thumbnailPath))));
        AdListAdapter adapter = new AdListAdapter(activity, items, contentItems, null, feedAds);
        FrameLayout parent = new FrameLayout(activity);

        assertEquals(3, adapter.getCount());
        assertSame(first, adapter.getItem(0));
        // An app row is a DownloadItemView with the image at child 0, the name and size texts at
        // child 1, and the install button at child 2.
        DownloadItemView view = (DownloadItemView) adapter.getView(0, null, parent);
        assertTrue(view.getChildAt(0) instanceof RoundImageView);
        LinearLayout texts = (LinearLayout) view.getChildAt(1);
        assertEquals("first", ((TextView) texts.getChildAt(0)).getText().toString());
        assertEquals("大小：1M", ((TextView) texts.getChildAt(1)).getText().toString());

        // Passing the old view back reuses it and rebinds it to the second item, so the texts
        // layout fetched earlier now shows that item's name.
        assertSame(view, adapter.getView(2, view, parent));
        assertEquals("second", ((TextView) texts.getChildAt(0)).getText().toString());
        // The install click deletes only this row's file.
        view.getChildAt(2).performClick();
        assertFalse(new File(second.path).exists());
        assertTrue(new File(first.path).exists());

        // The ad row keeps its AdViewHolder in the view tag.
        AdViewHolder holder = (AdViewHolder) adapter.getView(1, null, parent).getTag();
        assertEquals("Ad title", holder.titleView.getText().toString());
        assertEquals("Ad description", holder.descriptionView.getText().toString());
        // Closing the ad removes it from the adapter: the count falls to 2, and position 1 becomes
        // the second app item with view type 0.
        holder.closeButton.performClick();
        assertEquals(2, adapter.getCount());
        assertEquals(0, adapter.getItemViewType(1));
        assertSame(second, adapter.getItem(1));

        Animation in = ScaleInItemAnimator.create().getAnimation(new TimoItemView(activity), 2);
        assertTrue(in instanceof ScaleAnimation);
        // For item index 2 the animation starts 200 ms late.
        assertEquals(200, in.getStartOffset());
        view.startAnimation(in);
        assertSame(in, view.getAnimation());
    }

    @Test
    public void rowFillsInOnceItsFileIsThereAndMessageRemovesTheApp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppItem late = new AppItem();
        late.name = "late";
        late.path = new File(tmp.getRoot(), "late.apk").getPath();
        late.packageName = "com.late";
        DownloadItemView view = new DownloadItemView(activity, late);
        // The view has no children while the item's file is missing.
        assertEquals(0, view.getChildCount());
        new FileOutputStream(late.path).close();
        // Once the empty file exists, setItem fills in the three child views.
        view.setItem(late);
        assertEquals(3, view.getChildCount());

        List items = new ArrayList();
        items.add(late);
        Map contentItems = new HashMap();
        contentItems.put(0, late);
        MessageFrameLayout frame = new MessageFrameLayout(activity);
        frame.adapter = new AdListAdapter(activity, items, contentItems, null, null);
        // A message carrying the package name removes the matching item from the adapter, which
        // leaves it empty.
        frame.showMessage("com.late");
        assertEquals(0, frame.adapter.getCount());
    }
}
