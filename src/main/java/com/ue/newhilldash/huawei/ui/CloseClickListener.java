/*
 * Handles the close button of a RewardVideoView by reporting onClose to any listener, then
 * dropping the owner's video view and progress bar references.
 */
package com.ue.newhilldash.huawei.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final RewardVideoView owner;

    CloseClickListener(RewardVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onClose();
        }
        owner.videoView = null;
        owner.progressBar = null;

    }
}
