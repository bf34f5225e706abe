package com.eltavel.game;

class ProgressReportTask implements Runnable {
    final DownloadStateListener owner;
    final int code;
    final int extra;
    ProgressReportTask(DownloadStateListener owner,int code,int extra) {
        this.owner =  owner;
        this.code = code;
        this.extra = extra;
    }

    public void run() {{
        ProgressBridge.report(code,extra,owner.slot);
    }
    }
}
