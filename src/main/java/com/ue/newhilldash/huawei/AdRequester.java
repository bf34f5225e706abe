/*
 * Static entry points that log a debug line and pass the app and position ids to the banner,
 * interstitial or splash loader. The banner call also passes the parent ViewGroup that receives
 * the banner.
 */
package com.ue.newhilldash.huawei;

import android.app.Activity;
import android.view.ViewGroup;

import com.eltavel.game.DebugLog;

public class AdRequester {

	
	public static void requestBanner(Activity activity,ViewGroup parent,String appId,String posId){
		DebugLog.logDebug("request cs banner>>"+appId+","+posId);
		BannerAdLoader.load(activity, parent, appId, posId);
	}

	
	public static void requestCp(Activity activity,String appId,String posId){
		DebugLog.logDebug("request cs cp>>"+appId+","+posId);
		InterstitialAdLoader.load(activity, appId, posId);
	}
	
	public static void showSplash(Activity activity,String appId,String posId){
		DebugLog.logDebug("request cs Splash");
		// Unlike the other two loaders, the splash loader is used through a new instance on each
		// call.
		new SplashAdLoader().load(activity, appId, posId);
	}
	
}
