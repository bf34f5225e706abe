/*
 * Static helpers that queue a CpReportTask or BannerReportTask on the AdManager executor with a
 * state and a time. The variants without a time pass 0, and the public entry points report state
 * -2.
 */
package com.ue.newhilldash.huawei;

import com.eltavel.game.DebugLog;

public class CsjRequestHelper {

	
	/**
	 * Reports through AdManager.reportCsjStatus, not through the CpReportTask path that
	 * reportCpStatusDefault uses.
	 */
	public static void requestSplash(){
		DebugLog.logDebug("sdk onCsjCpRequest");
		AdManager.getInstance(null).reportCsjStatus(-2);
		
	}
	
	
	static void reportCpStatus(int state){
		reportCpStatusDelayed(state,0);
	}
	
	static void reportCpStatusDelayed(int state,long time){
		AdManager.getInstance(null).getExecutor().execute(
				new CpReportTask(state,time));
	}
	
	public static void reportCpStatusDefault(){
		reportCpStatus(-2);	
	}
	
	static void reportBannerStatus(int state){
		reportBannerStatusDelayed(state,0);
	}
	
	static void reportBannerStatusDelayed(int state,long time){
		AdManager.getInstance(null).getExecutor().execute(
				new BannerReportTask(state,time));
	}
	
	public static void requestBanner(){
		DebugLog.logDebug("sdk onCsjBannerRequest");
		reportBannerStatus(-2);
	}
}
