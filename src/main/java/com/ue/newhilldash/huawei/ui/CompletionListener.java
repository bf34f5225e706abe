/*
 * Runs when the reward video finishes. It stops the progress timer, marks the owner completed and
 * tells the listener, then swaps the playing controls for the close button and the end card.
 */
package com.ue.newhilldash.huawei.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.eltavel.game.DebugLog;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final RewardVideoView owner;

    CompletionListener(RewardVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        DebugLog.logDebug("RewardVideoView onCompletion: ");
        if (owner.timer != null) {
            owner.timer.cancel();
        }

        owner.closeButton.setVisibility(View.VISIBLE);
        owner.progressBar.setVisibility(View.INVISIBLE);
        // The completed state makes a later onPrepared seek to the end and pause instead of
        // restarting.
        owner.currentState = RewardVideoView.STATE_COMPLETED;
        if (owner.listener != null) {
            owner.listener.onComplete();
        }

        owner.downloadBar.setVisibility(View.INVISIBLE);
        owner.endCard.setVisibility(View.VISIBLE);
        owner.infoButton.setVisibility(View.INVISIBLE);
    }
}
