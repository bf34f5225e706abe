/*
 * Adds the three image cells of a group-image ad row; imageView aliases the left one.
 */
package com.ue.newhilldash.huawei.ui;

import android.widget.ImageView;

class GroupAdViewHolder extends AdViewHolder {

    ImageView leftImage;
    ImageView middleImage;
    ImageView rightImage;

}
