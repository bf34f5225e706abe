/*
 * Handles one ad session's download. On start (state 1) it reports 2 and fires start tracking. On
 * success (state 2) it records stats, schedules a media scan, reports 3 and fires success
 * tracking. On failure (state 3) it only records stats. Tracking uses the session's ads item lists
 * when ads is set, and otherwise its events and download track lists.
 */
package com.eltavel.game;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ue.newhilldash.huawei.AdManager;
import com.ue.newhilldash.huawei.model.GameSession;

import java.util.List;

public class DownloadStateListener implements DownloadListener {
    Context context;
    GameSession session;
    int slot;
    public DownloadStateListener(Context context, GameSession session, int slot) {
        this.context = context;
        this.session = session;
        this.slot = slot;
    }

    private void postReport(int slotId,int state) {
        // Hands the report to AdManager's executor so the thread delivering the download callback
        // does not run it.
        AdManager.getInstance(null).getExecutor().execute(new ProgressReportTask(this,slotId, state));

    }



    @Override
    public void onDownloadProgress(FileDownloader downloader, int progress) {
        DebugLog.logDebug("progress>"+progress);
    }

    @Override
    public void onDownloadState(FileDownloader downloader, int state) {
        DebugLog.logDebug("state>"+state);
        if(state == 2){
            StatsTracker.getInstance(context).record(session.trackId,2);
            // Waits 200 ms, then MediaScanTask scans the file and fires completion tracking.
            new Handler(Looper.getMainLooper()).postDelayed(new MediaScanTask(this, downloader), 200);
            postReport(session.slotId,3);
            if(session.ads==null){
                TrackUtil.track(session.successEvent);
                // Kind 4 sessions also send clickId and dstLink with the stage-4 tracks.
                if(session.kind ==4 )
                    TrackUtil.trackItems(session.downloadTracks,4,session.clickId,session.dstLink);
                else
                    TrackUtil.trackItems(session.downloadTracks,4);
            }else{
                List items = session.ads.successItems();
                TrackUtil.trackUrls(items);
            }
        }else if(state == 1){
            postReport(session.slotId,2);
            if(session.ads==null){
                TrackUtil.track(session.startEvent);
                TrackUtil.trackItems(session.downloadTracks,3);
            }else{
                List items = session.ads.startItems();
                TrackUtil.trackUrls(items);
            }
        }else if(state == 3){
            StatsTracker.getInstance(context).record(session.trackId,3);
        }

    }
}
