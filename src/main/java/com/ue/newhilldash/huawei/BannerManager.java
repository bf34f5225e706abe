/*
 * Singleton that keeps one BannerAdSlot per Activity. start() marks banners as started. If the top
 * activity is an ordinary one, it reuses or creates that activity's slot and starts it; otherwise
 * it retries through BannerShowTask after startDelayMs. The static block schedules
 * BannerKeepAliveTask, which later calls notifyCurrentActivity every 15 s so that activities
 * without a slot get one.
 */
package com.ue.newhilldash.huawei;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.eltavel.game.DebugLog;
import com.eltavel.game.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BannerManager {
	
	String csjAppId;
	String csjPosId;
	String gdtAppId;
	String gdtPosId;
	
	Context appContext;
	long lastLoadTime=0;
	long lastRequestTime=0;
	long lastFailTime=0;
	UnifiedBannerView bannerView;
	int bannerMargin=0;
	Handler mainHandler=new Handler(Looper.getMainLooper());
	/**
	 * Passed to each new BannerAdSlot. setSizeConfig ignores empty values, so this default stays
	 * until a non-empty value is set.
	 */
	String sizeConfig="2,1,3";
	/**
	 * Holds one slot per Activity instance. Both start and notifyCurrentActivity look here first,
	 * so an activity never gets a second slot.
	 */
	HashMap<Activity, BannerAdSlot> activityBanners;
	List pendingViews;
	int reloadIntervalMs = 1000 * 60;
	static boolean started;
	static int checkCount;
	
	/**
	 * Delay before start() tries again when there is no top activity or the top activity is an ad
	 * activity.
	 */
	static long startDelayMs=1000 * 5;
	
	static BannerManager instance;
	
	
	static{
		// Runs when the class is first initialized, so the keep-alive check begins 15 s after
		// that, whether or not start has been called.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new BannerKeepAliveTask(handler), 15 * 1000);
	}
	
	
	private BannerManager(Context context){
		activityBanners=new HashMap<>();
		appContext=context;
		pendingViews=new ArrayList();
	}

	/**
	 * Not synchronized. The context from the first call is kept, and the contexts passed to later
	 * calls are ignored.
	 */
	public static BannerManager getInstance(Context context){
		if(instance==null){
			instance=new BannerManager(context);
		}	
		return instance;
	}
	
	public void start() {
	    started = true;
	    Activity activity = DisplayUtil.getTopActivity();
	    if (activity != null
	            && activity.getClass() != AActivity.class
	            && !activity.getClass().getSimpleName()
	            .equals("TTRewardVideoActivity")) {
	        BannerAdSlot slot = activityBanners.get(activity);
	        if (slot == null) {
	            slot = new BannerAdSlot(this, activity, sizeConfig);
	            activityBanners.put(activity, slot);
	        }
	        slot.start();
	        return;
	    }
	    mainHandler.postDelayed(new BannerShowTask(this), startDelayMs);
	}
	
	
	public void setBannerMargin(int m) {	
		bannerMargin=m;
		if(DebugLog.enabled){
			DebugLog.logDebug("bannermargin>>"+bannerMargin);
		}
	}

	/**
	 * Unlike start, this only creates and starts a slot for an activity not seen before. An
	 * existing slot is left as it is and is not restarted.
	 */
	void notifyCurrentActivity(Activity activity) {	
		DebugLog.logDebug("notifycurrentactivity>>----"+activity);
		if (activityBanners.get(activity)==null) {	
			BannerAdSlot slot=new BannerAdSlot(this,activity, sizeConfig);
			activityBanners.put(activity, slot);
			slot.start();
		} else {
			return;
		}
	}
	
	public void setSizeConfig(String sizeConfig) {		
		if(TextUtils.isEmpty(sizeConfig)){
			return;
		}
		this.sizeConfig=sizeConfig;
	}

	public void setGdtIds(String appId,String posId){
		gdtAppId=appId;
		gdtPosId=posId;	
	}
	
	public void setCsjIds(String appId,String posId){
		csjAppId=appId;
		csjPosId=posId;	
	}
}
