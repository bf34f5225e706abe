/*
 * Turns a click on one of the popup carousel's children into that child's index and reports it to
 * the owning CpPopupView.
 */
package com.ue.newhilldash.huawei.ui;

import android.view.View;

class ChildClickListener implements View.OnClickListener {
    final CpPopupView owner;

    ChildClickListener(CpPopupView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int count = owner.carousel.getChildCount();
        // Matches by identity, so a view that is not a direct child of the carousel reports
        // nothing.
        for (int ii = 0; ii < count; ++ii) {
            if (view == owner.carousel.getChildAt(ii)) {
                owner.notifyClick(ii);
                break;
            }
        }
    }
}
