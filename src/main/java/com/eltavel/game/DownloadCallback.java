/*
 * Adapter that ignores progress and passes only a finished download (state 2) to onDownloaded, run
 * on the main thread.
 */
package com.eltavel.game;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

public abstract class DownloadCallback implements DownloadListener {
    /**
     * Shared by all instances and bound to the main looper, so every onDownloaded call runs on the
     * UI thread.
     */
    static Handler handler = new Handler(Looper.getMainLooper());
    @Override
    public void onDownloadProgress(FileDownloader downloader, int progress) {

    }

    @Override
    public void onDownloadState(FileDownloader downloader, int state) {
        if(state == 2){
            handler.post(new DownloadSuccessTask(this, downloader));
        }
    }

    public abstract void onDownloaded(FileDownloader downloader, File file);
}
