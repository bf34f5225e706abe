/*
 * Timer tick used after resuming; like ProgressTimerTask, it posts an empty message to the owner's
 * handler.
 */
package com.ue.newhilldash.huawei.ui;

import java.util.TimerTask;

class ResumeTimerTask extends TimerTask {
    final PreparedListener owner;

    ResumeTimerTask(PreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.handler.sendEmptyMessage(0);
    }
}
