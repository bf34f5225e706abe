/*
 * Adds the frame that receives the SDK's video view in a video ad row.
 */
package com.ue.newhilldash.huawei.ui;

import android.widget.FrameLayout;

class VideoAdViewHolder extends AdViewHolder {
    FrameLayout mediaContainer;
}
