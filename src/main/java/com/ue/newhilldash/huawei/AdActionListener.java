/*
 * Maps download state 1 to a slot report with state 2 and tracking event 3, and state 2 to report
 * state 3 and tracking event 4; progress and state 3 are ignored.
 */
package com.ue.newhilldash.huawei;

import com.eltavel.game.DownloadListener;
import com.eltavel.game.FileDownloader;
import com.eltavel.game.ProgressBridge;
import com.eltavel.game.TrackUtil;
import com.ue.newhilldash.huawei.model.GameSession;

// Follows a download that an opened ad link starts: reports and tracks its start and its end.
public class AdActionListener implements DownloadListener {

	final GameSession session;
	final int slot;

	/**
	 * slot is sent as the report's type value, while session.slotId is sent as its slot.
	 */
	public AdActionListener(GameSession session, int slot) {
		this.session = session;
		this.slot = slot;
	}

	public void onDownloadProgress(FileDownloader downloader, int progress) {
	}

	public void onDownloadState(FileDownloader downloader, int state) {
		if (state == 1) {
			ProgressBridge.report(session.slotId, 2, slot);
			TrackUtil.trackItems(session.downloadTracks, 3);
		} else if (state == 2) {
			ProgressBridge.report(session.slotId, 3, slot);
			TrackUtil.trackItems(session.downloadTracks, 4);
		}
	}
}
