/*
 * Builds one horizontal row for a downloaded app: a rounded thumbnail, a column with the name and
 * file size, and an install button. The constructor lays the row out once. setItem swaps the item
 * and refreshes the texts in place, or builds the whole row if the first layout was skipped.
 * Clicking install passes the button, tagged with the item's File, to the callback set through
 * setCallback.
 */
package com.ue.newhilldash.huawei.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltavel.game.AppItem;
import com.eltavel.game.DebugLog;
import com.eltavel.game.DisplayUtil;

import java.io.File;
import java.text.DecimalFormat;

public class DownloadItemView extends LinearLayout {
    private ImageView thumbnail;
    private TextView nameView;
    private TextView sizeView;
    private DecimalFormat sizeFormat;
    private TextView installButton;
    private AppItem item;
    private File file;
    /**
     * Package-visible so InstallClickListener can read it on each click; while it is null, install
     * clicks are ignored.
     */
    ActionCallback callback;

    public DownloadItemView(Context context, AppItem item) {
        super(context);
        this.item = item;
        layoutViews();
        DebugLog.logDebug("new instance");
    }

    private void layoutViews() {
        // With no item, or with its file not on disk, the row stays empty and every child view
        // stays null; refresh checks nameView to detect this.
        if (item == null) return;

        file = new File(item.path);
        if (!file.exists()) return;

        String name = item.name;
        sizeFormat = new DecimalFormat("大小：#.##M");
        // Converts bytes to megabytes as a float, so 5,452,595 bytes gives about 5.2, shown with
        // at most two decimals after the pattern's label.
        String size = sizeFormat.format(file.length() / 1024f / 1024f);

        int padding = DisplayUtil.dp(getContext(), 10);
        // decodeFile returns null for a missing or unreadable thumbnail, and the image view is
        // then left blank.
        Bitmap bitmap = BitmapFactory.decodeFile(item.thumbnailPath);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(padding, padding, padding, padding);

        thumbnail = new RoundImageView(getContext());
        if (bitmap != null) {
            thumbnail.setImageBitmap(bitmap);
        }

        LinearLayout textPanel = new LinearLayout(getContext());
        textPanel.setOrientation(VERTICAL);

        nameView = new TextView(getContext());
        nameView.setTextColor(0xff333333);
        nameView.setTextSize(16);
        sizeView = new TextView(getContext());
        sizeView.setTextSize(12);
        nameView.setText(name);
        sizeView.setText(size);
        textPanel.addView(nameView);
        LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.topMargin = DisplayUtil.dp(getContext(), 5);
        textPanel.addView(sizeView, lp2);

        installButton = new TextView(getContext());
        installButton.setText("安装");
        installButton.setGravity(Gravity.CENTER);
        installButton.setTextColor(Color.WHITE);
        createNormalBackground();
        // The state list shows the pressed color while the button is pressed and the normal color
        // otherwise.
        installButton.setBackgroundDrawable(createButtonBackground());
        // The File tag lets the callback tell from the clicked view alone which file to install.
        installButton.setTag(file);
        installButton.setOnClickListener(new InstallClickListener(this));

        // Children are added in this order: a 50dp thumbnail, the text column taking the remaining
        // width through weight 1, then a 60 by 33dp button.
        LayoutParams lp = new LayoutParams(DisplayUtil.dp(getContext(), 50), DisplayUtil.dp(getContext(), 50));
        addView(thumbnail, lp);

        lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.weight = 1;
        lp2.leftMargin = DisplayUtil.dp(getContext(), 10);
        addView(textPanel, lp2);

        lp = new LayoutParams(DisplayUtil.dp(getContext(), 60), DisplayUtil.dp(getContext(), 33));
        addView(installButton, lp);
    }

    private void refresh() {
        DebugLog.logDebug("update");

        // Reads the file again so the size matches the current item; if the file is missing, the
        // old texts stay unchanged.
        file = new File(item.path);
        if (!file.exists()) return;
        // nameView is null only when the first layout bailed out, so the full row is built now
        // instead.
        if (nameView == null) {
            layoutViews();
            return;
        }

        Bitmap bitmap = BitmapFactory.decodeFile(item.thumbnailPath);
        if (bitmap != null) {
            thumbnail.setImageBitmap(bitmap);
        }

        nameView.setText(item.name);
        sizeView.setText(sizeFormat.format(file.length() / 1024f / 1024f));
        installButton.setTag(file);
    }

    /**
     * ARGB fill colors for the install button: the first is used while pressed, the second
     * otherwise.
     */
    private int pressedColor = 0xffff8402;
    private int normalColor = 0xff1abf63;

    private Drawable createNormalBackground() {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(10f);
        bg.setColor(normalColor);
        return bg;
    }

    private Drawable createButtonBackground() {
        StateListDrawable bg = new StateListDrawable();
        GradientDrawable stateBg;
        stateBg = new GradientDrawable();
        stateBg.setCornerRadius(10f);
        stateBg.setColor(pressedColor);
        // The pressed state goes first because StateListDrawable picks the first matching entry,
        // and a pressed button is also enabled.
        bg.addState(new int[]{android.R.attr.state_pressed}, stateBg);
        stateBg = new GradientDrawable();
        stateBg.setCornerRadius(10f);
        stateBg.setColor(normalColor);
        bg.addState(new int[]{android.R.attr.state_enabled}, stateBg);
        return bg;
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    /**
     * item must be non-null here, because refresh reads its path.
     */
    public void setItem(AppItem item) {
        this.item = item;
        refresh();
    }
}
