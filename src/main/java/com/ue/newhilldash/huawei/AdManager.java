/*
 * Singleton created by create with the ad ids, or lazily by getInstance with null ids when create
 * has not run first. init turns on debug logging if asked, stores the system user agent in
 * AppConfig, and hands the ids to BannerManager before starting it.
 */
package com.ue.newhilldash.huawei;

import android.content.Context;

import com.eltavel.game.DebugLog;
import com.ue.newhilldash.huawei.model.AppConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Holds the ad layer's context and the executor its reports run on; starts the banners.
public class AdManager {

	static AdManager instance;

	final Context context;
	final String appId;
	final String posId;
	/**
	 * One worker thread, so report tasks queued here run strictly in the order they are submitted.
	 */
	final ExecutorService executor=Executors.newSingleThreadExecutor();

	private AdManager(Context context,String appId,String posId){
		this.context=context;
		this.appId=appId;
		this.posId=posId;
	}

	public static AdManager create(Context context,String appId,String posId){
		// Each call replaces the previous instance.
		instance=new AdManager(context,appId,posId);
		return instance;
	}

	/**
	 * The context argument is used only when no instance exists yet; callers that pass null rely
	 * on create having run.
	 */
	public static AdManager getInstance(Context context){
		if(instance==null){
			instance=new AdManager(context,null,null);
		}
		return instance;
	}

	public ExecutorService getExecutor(){
		return executor;
	}

	public Context getContext(){
		return context;
	}

	public void init(boolean debug){
		if(debug){
			DebugLog.enabled=true;
		}
		AppConfig.userAgent=System.getProperty("http.agent");
		BannerManager banner=BannerManager.getInstance(context);
		banner.setCsjIds(appId, posId);
		banner.start();
	}

	// splash (counted with the interstitials): -2 requested, 0 failed, 1 loaded
	public void reportCsjStatus(int state){
		executor.execute(new CpReportTask(state,0));
	}
}
