/*
 * Passes an install-button click, with the clicked view, to the DownloadItemView's callback, and
 * does nothing while no callback is set.
 */
package com.ue.newhilldash.huawei.ui;

import android.view.View;

class InstallClickListener implements View.OnClickListener {
    final DownloadItemView owner;

    InstallClickListener(DownloadItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if(owner.callback!=null){
            owner.callback.onAction(view);
        }
    }
}
