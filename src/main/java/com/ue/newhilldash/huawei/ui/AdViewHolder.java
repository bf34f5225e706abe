/*
 * Caches the title, description, close and image views of one ad row as its tag.
 */
package com.ue.newhilldash.huawei.ui;

import android.widget.ImageView;
import android.widget.TextView;

class AdViewHolder {

    TextView titleView;
    TextView descriptionView;
    ImageView closeButton;
    ImageView imageView;

}
