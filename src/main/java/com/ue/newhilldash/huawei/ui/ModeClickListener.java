/*
 * Closes the owning popup on click only while the shared static CpPopupView.mode equals 1; in any
 * other mode, clicks are ignored.
 */
package com.ue.newhilldash.huawei.ui;

import android.view.View;

class ModeClickListener implements View.OnClickListener {
    final CpPopupView owner;

    ModeClickListener(CpPopupView owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View view) {
        if (CpPopupView.mode == 1) {
            owner.notifyClose();
        }
    }
}
