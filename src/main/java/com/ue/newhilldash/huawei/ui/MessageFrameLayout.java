/*
 * Frame layout that takes a message and posts an AdRemoveRunnable carrying it onto the activity's
 * UI thread; null or empty messages are dropped.
 */
package com.ue.newhilldash.huawei.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class MessageFrameLayout extends FrameLayout {
    private Activity activity;
    AdListAdapter adapter;
    public void showMessage(String message) {
        if(TextUtils.isEmpty(message)) return;

        activity.runOnUiThread(new AdRemoveRunnable(this, message));
    }

    protected MessageFrameLayout(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
