/*
 * Sends a MediaPlayer error, with its what and extra codes, to the debug log and to any
 * RewardVideoView listener.
 */
package com.ue.newhilldash.huawei.ui;

import android.media.MediaPlayer;

import com.eltavel.game.DebugLog;

class ErrorListener implements MediaPlayer.OnErrorListener {
    final RewardVideoView owner;

    ErrorListener(RewardVideoView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        DebugLog.logDebug("RewardVideoView onError: what " + what + ",extra " + extra);
        if (owner.listener != null) {
            owner.listener.onError("RewardVideoView onError: what " + what + ",extra " + extra);
        }

        // Returning false marks the error as not handled by this listener.
        return false;
    }
}
