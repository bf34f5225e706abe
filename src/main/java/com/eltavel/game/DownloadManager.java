/*
 * Process-wide download singleton: creating it initialises GameStorage, and it owns a three-thread
 * pool that runs enqueued FileDownloader tasks.
 */
package com.eltavel.game;

import android.content.Context;

import com.ue.newhilldash.huawei.model.GameSession;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {
    static DownloadManager instance;
    private ExecutorService executor = Executors.newFixedThreadPool(3);

    private DownloadManager(Context context) {
        GameStorage.init(context);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; the context of the
     * first call is the one passed to GameStorage.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    void enqueue(FileDownloader downloader) {
        executor.execute(downloader);
    }

    // downloads the ad's file (target is its url) into the game storage
    public void startDownload(GameSession session, DownloadListener listener) {
        // The file is stored at the location GameStorage derives from the url.
        FileDownloader downloader = new FileDownloader(session.target, GameStorage.getStorageFile(session.target));
        downloader.addListener(listener);
        downloader.start();
    }
}
