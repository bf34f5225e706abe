/*
 * Main-thread task run after a successful download: it has DisplayUtil scan the file, then, for
 * sessions without an ads object, fires the completion event and stage-5 download tracks.
 */
package com.eltavel.game;

import java.io.File;

class MediaScanTask implements Runnable {
    final DownloadStateListener owner;
    final FileDownloader downloader;

    MediaScanTask(DownloadStateListener owner,FileDownloader downloader) {
        this.owner = owner;
        this.downloader=downloader;
    }

    public void run() {
        File file = downloader.getFile();
        DisplayUtil.scanFile(owner.context,file);
        if(owner.session.ads==null) {
            TrackUtil.track(owner.session.completeEvent);
            // Kind 4 adds clickId and dstLink, as for stage 4.
            if(owner.session.kind ==4 )
                TrackUtil.trackItems(owner.session.downloadTracks,5,owner.session.clickId,owner.session.dstLink);
            else
                TrackUtil.trackItems(owner.session.downloadTracks,5);

        }
    }
}
