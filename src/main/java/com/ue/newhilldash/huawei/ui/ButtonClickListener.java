/*
 * Click handler that asks the owning CpPopupView to close, whichever view was clicked.
 */
package com.ue.newhilldash.huawei.ui;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final CpPopupView owner;

    ButtonClickListener(CpPopupView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.notifyClose();
    }
}
