/*
 * Executor task that passes the slot id, the report state and the listener's slot to
 * ProgressBridge.report.
 */
package com.eltavel.game;

class ProgressReportTask implements Runnable {
    final DownloadStateListener owner;
    final int slotId;
    final int state;
    ProgressReportTask(DownloadStateListener owner,int slotId,int state) {
        this.owner =  owner;
        this.slotId = slotId;
        this.state = state;
    }

    public void run() {
        ProgressBridge.report(slotId,state,owner.slot);
    }
}
