package com.eltavel.game;

import java.io.File;

class MediaScanTask implements Runnable {
    final DownloadStateListener owner;
    final FileDownloader downloader;

    MediaScanTask(DownloadStateListener o,FileDownloader downloader) {
        owner = o;
        this.downloader=downloader;
    }

    public void run() {{

        File file = downloader.getFile();
        DisplayUtil.scanFile(owner.context,file);
        if(owner.session.ads==null) {
            TrackUtil.track(owner.session.completeEvent);
            if(owner.session.kind ==4 )
                TrackUtil.trackItems(owner.session.eventId,5,owner.session.extraA,owner.session.extraB);
            else
                TrackUtil.trackItems(owner.session.eventId,5);

        }
    }
    }
}
