/*
 * Timer tick that posts an empty message to the RewardVideoView's handler, so progress updates run
 * on the handler's thread rather than the timer thread.
 */
package com.ue.newhilldash.huawei.ui;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final PreparedListener owner;

    ProgressTimerTask(PreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.handler.sendEmptyMessage(0);
    }
}
