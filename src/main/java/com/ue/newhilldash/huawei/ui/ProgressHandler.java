/*
 * Handles each timer tick on the handler's thread. It reads the video's current position, saves it
 * in playPosition for resuming after a new prepare, and moves the progress bar to it.
 */
package com.ue.newhilldash.huawei.ui;

import android.os.Handler;
import android.os.Message;

import com.eltavel.game.DebugLog;

class ProgressHandler extends Handler {
    final RewardVideoView owner;

    ProgressHandler(RewardVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        owner.playPosition = owner.videoView.getCurrentPosition();
        owner.progressBar.setProgress(owner.playPosition);
        DebugLog.logDebug("RewardVideoView handleMessage: progress " + owner.playPosition );
    }
}
