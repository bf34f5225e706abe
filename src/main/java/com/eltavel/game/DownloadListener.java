/*
 * Receives progress updates and state changes from a FileDownloader.
 */
package com.eltavel.game;

// state: 1 started, 2 downloaded, 3 failed
public interface DownloadListener {
    void onDownloadProgress(FileDownloader downloader, int progress);
    void onDownloadState(FileDownloader downloader, int state);
}
