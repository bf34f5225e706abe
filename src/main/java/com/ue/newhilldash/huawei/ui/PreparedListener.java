/*
 * Drives playback once the RewardVideoView's media is prepared, choosing a path by the owner's
 * state. The first prepare sizes the progress bar, starts playback and a 200 ms progress timer,
 * and shows the download bar. A later prepare resumes from the saved position or, after
 * completion, stays parked at the end.
 */
package com.ue.newhilldash.huawei.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.eltavel.game.DebugLog;

import java.util.Timer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final RewardVideoView owner;

    PreparedListener(RewardVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        DebugLog.logDebug("RewardVideoView onPrepared: ");
        // The progress bar's maximum is the duration, so its values share units with the positions
        // ProgressHandler writes.
        if (owner.currentState == RewardVideoView.STATE_INITIAL) {
            owner.duration = owner.videoView.getDuration();
            owner.progressBar.setMax(owner.duration);
            owner.progressBar.setProgress(0);
            owner.videoView.start();
            owner.currentState = RewardVideoView.STATE_STARTED;
            owner.timer = new Timer();
            // Ticks start at once and repeat every 200 ms. Each tick sends a message to the
            // owner's handler, which updates the bar on the handler's thread.
            owner.timer.schedule(new ProgressTimerTask(this), 0, 200);
            if (owner.listener != null) {
                owner.listener.onStart();
            }

            owner.downloadBar.setVisibility(View.VISIBLE);
            owner.endCard.setVisibility(View.INVISIBLE);
        } else if (owner.currentState == RewardVideoView.STATE_STARTED) {
            DebugLog.logDebug("RewardVideoView onPrepared: STATUS_START progress" + owner.playPosition);
            // Resumes from the position ProgressHandler recorded on its last tick.
            owner.videoView.seekTo(owner.playPosition);
            owner.videoView.start();
            owner.timer = new Timer();
            owner.timer.schedule(new ResumeTimerTask(this), 0, 200);

        } else if (owner.currentState == RewardVideoView.STATE_COMPLETED) {
            owner.videoView.seekTo(owner.duration);
            owner.videoView.pause();
        }
    }
}
