/*
 * Serves a ListView that mixes download content rows with two kinds of ad rows, all addressed by
 * list position. Three maps keyed by position hold content items, express ads and feed ads.
 * getItemViewType checks them in that order and splits feed ads into four kinds by image mode,
 * which gives six view types. getView dispatches on the type to a builder for that kind. Feed ad
 * builders create a RelativeLayout and its holder on first use, then rebind text, close button and
 * images on every call. removeItem deletes one position and shifts every later key down by one in
 * all three maps.
 */
package com.ue.newhilldash.huawei.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.callback.AQuery2;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.eltavel.game.AppItem;
import com.eltavel.game.DebugLog;
import com.eltavel.game.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdListAdapter extends BaseAdapter {

    MessageFrameLayout messageLayout;

    /**
     * Image loader shared by all rows; each binding first points it at a view with aq.id(view).
     */
    private AQuery2 aq;
    /**
     * Only its size counts toward getCount; removeItem drops the matching AppItem from it when a
     * content row goes.
     */
    private List<AppItem> items;
    /**
     * Keys in these maps are list positions. getItemViewType tests expressAds before feedAds, so a
     * key present in both is shown as an express ad, and a key present in neither is treated as
     * content.
     */
    private Map<Integer, NativeExpressADView> expressAds;
    private Map<Integer, TTFeedAd> feedAds;
    private Map<Integer, AppItem> contentItems;

    /**
     * Sizes are computed once in the constructor and reused by every row builder.
     */
    private int padding;
    private int smallMargin;
    private int titleHeight;
    private int imageHeight;
    private int imageWidth;

    public AdListAdapter(Context context, List<AppItem> items, Map<Integer, AppItem> contentItems, Map<Integer, NativeExpressADView> expressAds, Map<Integer, TTFeedAd> feedAds) {
        this.items = items;
        this.contentItems = contentItems;
        this.expressAds = expressAds;
        this.feedAds = feedAds;
        aq = new AQuery2();
        padding = DisplayUtil.dp(context, 10);
        smallMargin = DisplayUtil.dp(context, 5);
        titleHeight = DisplayUtil.dp(context, 25);
        // Three images fit the screen width between two paddings. For example, with a width of
        // 1080 and a padding of 30, imageWidth is (1080 - 60) / 3 = 340 and imageHeight is 340 * 2
        // / 3 = 226 after integer division.
        imageWidth = (DisplayUtil.getScreenWidth(context) - padding * 2) / 3;
        imageHeight = imageWidth * 2 / 3;
    }

    private View buildSmallImageView(View reuse, ViewGroup parent, TTFeedAd ad) {

        AdViewHolder holder;
        RelativeLayout layout;
        // ListView only passes back a recycled view of the same view type, so a recycled
        // RelativeLayout here carries the AdViewHolder set as its tag below.
        if (reuse != null && reuse instanceof RelativeLayout) {
            layout = (RelativeLayout) reuse;
            holder = (AdViewHolder) reuse.getTag();
        } else {
            layout = new RelativeLayout(parent.getContext());
            layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            TextView title = new TextView(parent.getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setSingleLine(true);
            title.setTextColor(0xff333333);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleHeight);
            // The right margin of imageWidth + titleHeight keeps the single-line title clear of
            // the right-aligned image and the close button.
            titleParams.setMargins(padding, padding, imageWidth + titleHeight, padding);
            layout.addView(title, titleParams);

            TextView detail = new TextView(parent.getContext());
            detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            detail.setLines(2);
            detail.setEllipsize(TextUtils.TruncateAt.END);
            RelativeLayout.LayoutParams detailParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The title spans padding to padding + titleHeight, so a top margin of titleHeight * 2
            // starts the two-line detail below it while titleHeight is larger than padding (25
            // against 10 before conversion).
            detailParams.setMargins(padding, titleHeight * 2, imageWidth + titleHeight, padding);
            layout.addView(detail, detailParams);

            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
            imageParams.setMargins(padding, padding, padding, padding);
            // The image is pinned to the right edge, inside the space that the title and detail
            // margins leave free.
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layout.addView(image, imageParams);

            ImageView close = new ImageView(parent.getContext());
            close.setClickable(true);
            close.setImageBitmap(CpPopupView.createCloseIcon(parent.getContext()));
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(titleHeight, titleHeight);
            closeParams.setMargins(0, smallMargin, smallMargin, 0);
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Added after the image, the close button is drawn above it, over the image's
            // top-right corner.
            layout.addView(close, closeParams);

            holder = new AdViewHolder();
            holder.titleView = title;
            holder.descriptionView = detail;
            holder.imageView = image;
            holder.closeButton = close;
            // Stores the holder so that a later recycled call can skip the view lookup and
            // construction.
            layout.setTag(holder);
        }

        // Runs for new and recycled rows alike, so a recycled row is registered and labelled for
        // the ad now at this position.
        bindAdView(layout, holder, ad);

        // 使用ImageView显示广告图片
        List<TTImage> images = ad.getImageList();
        // Only the first image is used. With no list or an invalid first image, nothing is loaded
        // and the ImageView keeps whatever it showed before.
        if (images != null && !images.isEmpty()) {
            TTImage image = images.get(0);
            if (image != null && image.isValid()) {
                aq.id(holder.imageView).image(image.getImageUrl());
            }
        }
        return layout;

    }


    /**
     * Registers the whole row as both the click area and the creative area with the SDK, then
     * writes title and description. Setting a new close listener replaces the one from any ad that
     * was shown in this row before.
     */
    private void bindAdView(View layout, AdViewHolder holder, TTFeedAd ad) {
        // 注册交互事件
        List<View> clickViews = new ArrayList<>();
        clickViews.add(layout);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(layout);
        // The cast holds because every builder passes the RelativeLayout it created or reused.
        ad.registerViewForInteraction((ViewGroup) layout, clickViews, creativeViews, new AdInteractionCallback(this));

        // 绑定必要的UI元素
        holder.titleView.setText(ad.getTitle());
        holder.descriptionView.setText(ad.getDescription());
        holder.closeButton.setOnClickListener(new AdCloseClickListener(this, ad));
    }

    private View buildLargeImageView(View reuse, ViewGroup parent, TTFeedAd ad) {
        AdViewHolder holder;
        RelativeLayout layout;
        if (reuse != null && reuse instanceof RelativeLayout) {
            layout = (RelativeLayout) reuse;
            holder = (AdViewHolder) reuse.getTag();
        } else {
            layout = new RelativeLayout(parent.getContext());
            layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            TextView title = new TextView(parent.getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setSingleLine(true);
            title.setTextColor(0xff333333);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleHeight);
            titleParams.setMargins(padding, padding, imageWidth + titleHeight, padding);
            layout.addView(title, titleParams);

            TextView detail = new TextView(parent.getContext());
            detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            detail.setLines(2);
            detail.setEllipsize(TextUtils.TruncateAt.END);
            RelativeLayout.LayoutParams detailParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Places the detail under the image: the image starts at titleHeight * 2 and is
            // imageWidth + imageHeight tall, so with titleHeight 75, imageWidth 340, imageHeight
            // 226 and smallMargin 15 the top is 150 + 566 + 15 = 731.
            detailParams.setMargins(padding, titleHeight * 2 + imageWidth + imageHeight + smallMargin, padding, padding);
            layout.addView(detail, detailParams);

            ImageView image = new ImageView(parent.getContext());
            // FIT_XY stretches the image to fill the full-width box without keeping its aspect
            // ratio.
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            // The image spans the width between paddings and is as tall as a small image's width
            // and height added together.
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imageWidth + imageHeight);
            imageParams.setMargins(padding, titleHeight * 2, padding, smallMargin);
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layout.addView(image, imageParams);

            ImageView close = new ImageView(parent.getContext());
            close.setClickable(true);
            close.setImageBitmap(CpPopupView.createCloseIcon(parent.getContext()));
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(titleHeight, titleHeight);
            closeParams.setMargins(0, padding, padding, 0);
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layout.addView(close, closeParams);

            holder = new AdViewHolder();
            holder.titleView = title;
            holder.descriptionView = detail;
            holder.imageView = image;
            holder.closeButton = close;
            layout.setTag(holder);
        }

        bindAdView(layout, holder, ad);

        // 使用ImageView显示广告图片
        List<TTImage> images = ad.getImageList();
        if (images != null && !images.isEmpty()) {
            TTImage image = images.get(0);
            if (image != null && image.isValid()) {
                aq.id(holder.imageView).image(image.getImageUrl());
            }
        }
        return layout;
    }

    private View buildGroupImageView(View reuse, ViewGroup parent, TTFeedAd ad) {
        GroupAdViewHolder holder;
        RelativeLayout layout;
        if (reuse != null && reuse instanceof RelativeLayout) {
            layout = (RelativeLayout) reuse;
            holder = (GroupAdViewHolder) reuse.getTag();
        } else {
            layout = new RelativeLayout(parent.getContext());
            layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            TextView title = new TextView(parent.getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setSingleLine(true);
            title.setTextColor(0xff333333);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleHeight);
            titleParams.setMargins(padding, padding, imageWidth + titleHeight, padding);
            layout.addView(title, titleParams);

            TextView detail = new TextView(parent.getContext());
            detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            detail.setLines(2);
            detail.setEllipsize(TextUtils.TruncateAt.END);
            RelativeLayout.LayoutParams detailParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The group row is imageWidth - padding tall and starts at titleHeight * 2, so this
            // top margin leaves a gap of padding + smallMargin below it.
            detailParams.setMargins(padding, titleHeight * 2 + imageWidth + smallMargin, padding, padding);
            layout.addView(detail, detailParams);

            LinearLayout group = new LinearLayout(parent.getContext());
            LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageWidth - padding);
            groupParams.setMargins(padding, titleHeight * 2, padding, 0);
            group.setLayoutParams(groupParams);
            group.setOrientation(LinearLayout.HORIZONTAL);

            // Width 0 with weight 1 makes the cells share the row width by weight. The left and
            // right cells reuse this one params object, and the middle cell gets its own so that
            // only it carries side margins.
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(0, imageWidth - padding, 1f);

            ImageView leftImage = new ImageView(parent.getContext());
            leftImage.setScaleType(ImageView.ScaleType.FIT_XY);
            group.addView(leftImage, imageParams);

            ImageView middleImage = new ImageView(parent.getContext());
            middleImage.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams middleParams = new LinearLayout.LayoutParams(0, imageWidth - padding, 1f);
            middleParams.setMargins(smallMargin, 0, smallMargin, 0);
            group.addView(middleImage, middleParams);

            ImageView rightImage = new ImageView(parent.getContext());
            rightImage.setScaleType(ImageView.ScaleType.FIT_XY);
            group.addView(rightImage, imageParams);
            layout.addView(group);

            ImageView close = new ImageView(parent.getContext());
            close.setClickable(true);
            close.setImageBitmap(CpPopupView.createCloseIcon(parent.getContext()));
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(titleHeight, titleHeight);
            closeParams.setMargins(0, padding, padding, 0);
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layout.addView(close, closeParams);

            holder = new GroupAdViewHolder();
            holder.titleView = title;
            holder.descriptionView = detail;
            // Pointing the base imageView at the left cell keeps it non-null for code that only
            // knows AdViewHolder.
            holder.imageView = leftImage;
            holder.leftImage = leftImage;
            holder.middleImage = middleImage;
            holder.rightImage = rightImage;
            holder.closeButton = close;
            layout.setTag(holder);
        }

        bindAdView(layout, holder, ad);

        // 使用ImageView显示广告图片
        List<TTImage> images = ad.getImageList();
        // Images are set only when at least three entries exist, and entries past the third are
        // ignored. With fewer than three, the cells keep what they showed before.
        if (images != null && images.size() >= 3) {
            TTImage leftTTImage = images.get(0);
            TTImage middleTTImage = images.get(1);
            TTImage rightTTImage = images.get(2);

            if (leftTTImage != null && leftTTImage.isValid()) {
                aq.id(holder.leftImage).image(leftTTImage.getImageUrl());
            }
            if (middleTTImage != null && middleTTImage.isValid()) {
                aq.id(holder.middleImage).image(middleTTImage.getImageUrl());
            }
            if (rightTTImage != null && rightTTImage.isValid()) {
                aq.id(holder.rightImage).image(rightTTImage.getImageUrl());
            }
        }
        return layout;
    }


    private View buildVideoView(View reuse, ViewGroup parent, TTFeedAd ad) {

        VideoAdViewHolder holder;
        RelativeLayout layout;
        if (reuse != null && reuse instanceof RelativeLayout) {
            layout = (RelativeLayout) reuse;
            holder = (VideoAdViewHolder) reuse.getTag();
        } else {
            layout = new RelativeLayout(parent.getContext());
            layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            TextView title = new TextView(parent.getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setSingleLine(true);
            title.setTextColor(0xff333333);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleHeight);
            titleParams.setMargins(padding, padding, imageWidth + titleHeight, padding);
            layout.addView(title, titleParams);

            TextView detail = new TextView(parent.getContext());
            detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            detail.setLines(2);
            detail.setEllipsize(TextUtils.TruncateAt.END);
            RelativeLayout.LayoutParams detailParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            detailParams.setMargins(padding, titleHeight * 2 + imageWidth + imageHeight + smallMargin, padding, padding);
            layout.addView(detail, detailParams);

            FrameLayout video = new FrameLayout(parent.getContext());
            // The container gets the same height as the large image layout, and the SDK's video
            // view is placed inside it below.
            RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imageWidth + imageHeight);
            videoParams.setMargins(padding, titleHeight * 2, padding, smallMargin);
            layout.addView(video, videoParams);

            ImageView close = new ImageView(parent.getContext());
            close.setClickable(true);
            close.setImageBitmap(CpPopupView.createCloseIcon(parent.getContext()));
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(titleHeight, titleHeight);
            closeParams.setMargins(0, padding, padding, 0);
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layout.addView(close, closeParams);

            holder = new VideoAdViewHolder();
            holder.titleView = title;
            holder.descriptionView = detail;
            holder.closeButton = close;
            holder.mediaContainer = video;
            layout.setTag(holder);
        }

        // A new listener is set on every call, so the ad reports to a callback built for this ad
        // even when the row is recycled.
        ad.setVideoAdListener(new VideoAdCallback(this, ad));

        bindAdView(layout, holder, ad);

        // 绑定VideoView到媒体容器。
        if (holder.mediaContainer != null) {
            View videoView = ad.getAdView();
            // A View can have only one parent, so the SDK video view is attached only while it has
            // none. removeAllViews first clears the previous ad's video from a recycled container,
            // and a view already attached elsewhere leaves the container unchanged.
            if (videoView != null && videoView.getParent() == null) {
                holder.mediaContainer.removeAllViews();
                holder.mediaContainer.addView(videoView);
            }
        }
        return layout;
    }

    @Override
    public int getCount() {
        // A null map counts as zero. For example, 8 items, 2 express ads and 1 feed ad give 11
        // rows, and every map key must fall within that range.
        int expressCount = expressAds == null ? 0 : expressAds.size();
        int feedCount = feedAds == null ? 0 : feedAds.size();
        return (items == null ? 0 : items.size()) + expressCount + feedCount;
    }

    @Override
    public Object getItem(int i) {
        Map<Integer, ?> map;
        int type = getItemViewType(i);
        // Types 2 to 5 are all feed ads that differ only in layout, so they share one map.
        switch (type) {
            case 0:
                map = contentItems;
                break;
            case 1:
                map = expressAds;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                map = feedAds;
                break;
            default:
                return null;
        }
        return map.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, so ids change when removeItem shifts positions.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        //广告位
        if (expressAds != null && expressAds.keySet().contains(i)) {
            return 1;
        } else if (feedAds != null && feedAds.keySet().contains(i)) {
            TTFeedAd ttFeedAd = feedAds.get(i);
            switch (ttFeedAd.getImageMode()) {
                case TTAdConstant.IMAGE_MODE_SMALL_IMG:
                    return 2;
                case TTAdConstant.IMAGE_MODE_LARGE_IMG:
                    return 3;
                case TTAdConstant.IMAGE_MODE_GROUP_IMG:
                    return 4;
                case TTAdConstant.IMAGE_MODE_VIDEO:
                    return 5;
                default:
                    // Unrecognised image modes fall back to the small-image layout.
                    return 2;
            }
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View reuse, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            AppItem item = contentItems.get(position);
            DownloadItemView view;
            if (reuse != null && reuse instanceof DownloadItemView) {
                view = (DownloadItemView) reuse;
                view.setItem(item);
            } else {
                view = new DownloadItemView(parent.getContext(), item);
            }
            // A new callback is set on every bind, for both new and reused views.
            view.setCallback(new FileDeleteListener(this));
            return view;
        } else if (getItemViewType(position) == 1) {
            NativeExpressADView ad;
            FrameLayout holder;

            ad = expressAds.get(position);
            if (reuse != null && reuse instanceof FrameLayout) {
                holder = (FrameLayout) reuse;
            } else {
                holder = new FrameLayout(parent.getContext());
                holder.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
            // If the holder already shows this ad, it is returned as is, which avoids a second
            // render.
            if (holder.getChildCount() > 0 && holder.getChildAt(0) == ad) {
                return holder;
            }
            if (holder.getChildCount() > 0) {
                holder.removeAllViews();
            }
            // The ad must be detached from any earlier row, because addView refuses a child that
            // still has a parent.
            if (ad.getParent() != null) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
            holder.addView(ad);
            // Render is called only after the ad is attached to the holder.
            ad.render();
            return holder;
        } else if (getItemViewType(position) == 2) {
            TTFeedAd ttFeedAd = feedAds.get(position);
            DebugLog.logError("list csj ad type: SMALL_IMG " + ttFeedAd.getTitle());
            return buildSmallImageView(reuse, parent, ttFeedAd);
        } else if (getItemViewType(position) == 3) {
            TTFeedAd ttFeedAd = feedAds.get(position);
            DebugLog.logError("list csj ad type: LARGE_IMG " + ttFeedAd.getTitle());
            return buildLargeImageView(reuse, parent, ttFeedAd);
        } else if (getItemViewType(position) == 4) {
            TTFeedAd ttFeedAd = feedAds.get(position);
            DebugLog.logError("list csj ad type: GROUP_IMG " + ttFeedAd.getTitle());
            return buildGroupImageView(reuse, parent, ttFeedAd);
        } else if (getItemViewType(position) == 5) {
            TTFeedAd ttFeedAd = feedAds.get(position);
            DebugLog.logError("list csj ad type: VIDEO " + ttFeedAd.getTitle());
            return buildVideoView(reuse, parent, ttFeedAd);
        }
        return reuse;
    }

    @Override
    public int getViewTypeCount() {
        // This must equal the number of values getItemViewType returns (0 to 5), so that ListView
        // keeps a separate recycle pool for each layout.
        return 6;
    }

    /**
     * Returns the current map. removeItem replaces it, so a reference taken earlier stops tracking
     * the adapter after a removal.
     */
    public Map<Integer, AppItem> getContentItems() {
        return contentItems;
    }

    /**
     * Removes position i from whichever map holds it, then rebuilds all three maps so that keys
     * above i move down by one. For example, with express keys {2, 7} and feed keys {4}, removing
     * 2 leaves express {6} and feed {3}. A position found in no ad map is treated as content.
     */
    public void removeItem(int i) {
        Map<Integer, ?> map;
        if (expressAds != null && expressAds.keySet().contains(i)) {
            map = expressAds;
        } else if (feedAds != null && feedAds.keySet().contains(i)) {
            map = feedAds;
        } else {
            map = contentItems;
            // items is kept in step here because getCount reads its size, not the size of
            // contentItems.
            items.remove(contentItems.get(i));
        }
        map.remove(i);
        // Each rebuild swaps in a new HashMap. The removed key is already gone, so no two old keys
        // can land on the same new key.
        if (expressAds != null && expressAds.keySet() != null) {
            Map<Integer, NativeExpressADView> newMap = new HashMap<>();
            for (int j : expressAds.keySet()) {
                NativeExpressADView view = expressAds.get(j);
                if (j > i) {
                    j -= 1;
                }
                newMap.put(j, view);
            }
            expressAds = newMap;
        }
        if (feedAds != null && feedAds.keySet() != null) {
            Map<Integer, TTFeedAd> newMap = new HashMap<>();
            for (int j : feedAds.keySet()) {
                TTFeedAd ad = feedAds.get(j);
                if (j > i) {
                    j -= 1;
                }
                newMap.put(j, ad);
            }
            feedAds = newMap;
        }
        if (contentItems != null && contentItems.keySet() != null) {
            Map<Integer, AppItem> newMap = new HashMap<>();
            for (int j : contentItems.keySet()) {
                AppItem item = contentItems.get(j);
                if (j > i) {
                    j -= 1;
                }
                newMap.put(j, item);
            }
            contentItems = newMap;
        }
    }

    /**
     * Like getContentItems, this returns the current map, which removeItem replaces.
     */
    public Map<Integer, TTFeedAd> getFeedAds() {
        return feedAds;
    }
}
