/*
 * Handles a tap on the ad shown in AActivity by switching on adInfo.actionType. Type 2 closes the
 * ad and opens the target link at the ad's stored position. Type 1 shows a download toast, closes
 * the ad, starts a download and hits the track URLs. Type 3 reports click tracks with code 17 only
 * if the target app is installed. Type 4 queues a DownloadStartTask on the AdManager executor, and
 * type 5 opens an app link.
 */
package com.ue.newhilldash.huawei;

import android.view.View;
import android.widget.Toast;

import com.eltavel.game.DisplayUtil;
import com.eltavel.game.DownloadManager;
import com.eltavel.game.DownloadStateListener;
import com.eltavel.game.TrackUtil;

class ActionClickListener implements View.OnClickListener {
        
    final AActivity activity;
    
	ActionClickListener(AActivity activity) {
        this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.adInfo.actionType==2){
			activity.closeAd();
			DisplayUtil.openLink(activity,activity.adInfo.target,new AdActionListener(activity.adInfo,2),activity.adInfo.positionX,activity.adInfo.positionY);
		}else if(activity.adInfo.actionType==1){
			Toast.makeText(activity, "开始下载"+activity.adInfo.appName, Toast.LENGTH_SHORT).show();
			activity.closeAd();
			DownloadManager.getInstance(activity).startDownload(activity.adInfo, new DownloadStateListener(activity,activity.adInfo,2));
			TrackUtil.trackUrls(activity.adInfo.trackUrl);
		}else if(activity.adInfo.actionType==3){
			if(DisplayUtil.isAppInstalled(activity, activity.adInfo.target)){
				TrackUtil.trackItems(activity.adInfo.clickTracks, 17);
			}
		}else if(activity.adInfo.actionType==4){
			AdManager.getInstance(null).getExecutor().execute(new DownloadStartTask(this));
		}else if(activity.adInfo.actionType==5){
			DisplayUtil.openAppLink(activity, activity.adInfo.target);
		}
		
		// This runs after every branch, including unknown action types, so each tap also reports
		// the click tracks with code 2.
		TrackUtil.trackItems(activity.adInfo.clickTracks, 2);
		
	}

}
