/*
 * Paints the selected carousel child white and every other child gray, so one item looks selected.
 * An index outside the child range leaves all of them gray.
 */
package com.ue.newhilldash.huawei.ui;

import android.graphics.Color;
import android.widget.LinearLayout;

class HighlightListener implements SelectionListener {
    final CpPopupView owner;
    final LinearLayout layout;

    HighlightListener(CpPopupView owner, LinearLayout carousel) {
        this.owner = owner;
        this.layout = carousel;
    }

    @Override
    public void onSelect(int selection) {
        int count = layout.getChildCount();
        for (int ii = 0; ii < count; ++ii) {
            if (ii == selection) {
                layout.getChildAt(ii).setBackgroundColor(Color.WHITE);
            } else {
                layout.getChildAt(ii).setBackgroundColor(Color.GRAY);
            }
        }
    }
}
