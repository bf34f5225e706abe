/*
 * Click handler that forwards a skip request to the RewardVideoView's listener, if one is set,
 * without changing any playback state.
 */
package com.ue.newhilldash.huawei.ui;

import android.view.View;

class ControlClickListener implements View.OnClickListener {
    final RewardVideoView owner;

    ControlClickListener(RewardVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onSkip();
        }
    }
}
