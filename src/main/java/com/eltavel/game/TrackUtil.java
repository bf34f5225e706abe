/*
 * Records touch gestures into one shared ClickLocation and fires tracking requests whose URLs and
 * bodies have placeholder macros replaced by that gesture's coordinates, view size and times.
 * recordClick or recordFixedClick must see the press and the release before tracking, otherwise
 * the macros receive an earlier gesture's values or zeros. track sends semicolon-separated URLs
 * through MessageDispatcher; trackItems picks TrackItem entries by type and sends each of their
 * URLs through its own HttpRequestTask as GET or POST.
 */
package com.eltavel.game;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.ue.newhilldash.huawei.model.AppConfig;
import com.ue.newhilldash.huawei.model.TrackItem;
import com.ue.newhilldash.huawei.model.TrackUrl;

import java.util.List;

public class TrackUtil {
	/**
	 * Shared by every method and overwritten field by field, so a new press leaves the previous
	 * release values in place until the next release.
	 */
	static ClickLocation location=new ClickLocation();

	/**
	 * Event coordinates are view-relative; adding the view's offset from getLocationInWindow gives
	 * window coordinates. A tap at (10, 20) in a view placed at (100, 300) stores relative (10,
	 * 20) and absolute (110, 320). Actions other than DOWN and UP only refresh width and height.
	 */
	public static ClickLocation recordClick(View view, MotionEvent motionEvent) {
		location.width=view.getWidth();
		location.height=view.getHeight();
		int[] point=new int[2];
		view.getLocationInWindow(point);
		switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				location.relDownX = (int) motionEvent.getX();
				location.relDownY = (int) motionEvent.getY();
				location.downX = (int) motionEvent.getX()+point[0];
				location.downY = (int) motionEvent.getY()+point[1];
				location.timeStart=System.currentTimeMillis();
				DebugLog.logDebug("clicklocation>>"+location);
				break;
			}
			case MotionEvent.ACTION_UP: {
				location.relUpX = (int) motionEvent.getX();
				location.relUpY = (int) motionEvent.getY();
				location.upX = (int) motionEvent.getX()+point[0];
				location.upY = (int) motionEvent.getY()+point[1];
				location.timeEnd=System.currentTimeMillis();
				DebugLog.logDebug("clicklocation>>"+location);
				break;
			}
		}
		return location;
	}

	/**
	 * 把url中的与click相关宏标签替换
	 */
	private static String replaceClickMacros(String url,String clickId,String dstLink){
		// A null or empty url is returned unchanged; clickId and dstLink must be non-null, because
		// String.replace rejects a null replacement.
		if(TextUtils.isEmpty(url))
			return url;
		url=url.replace("#CLICK_ID#",clickId);
		url=url.replace("#DST_LINK#",dstLink);
		return url;
	}

	public static void track(String urls) {
		track(urls,null);
	}
	/**
	 * Null or empty urls does nothing. Each piece of the semicolon split is handled on its own,
	 * and #CLICK_ID# is filled only when clickId is non-null, otherwise it stays in the URL.
	 */
	public static void track(String urls,String clickId) {
		if(TextUtils.isEmpty(urls))
			return;
		for(String url:urls.split(";")) {
			if(clickId!=null)
				url=url.replace("#CLICK_ID#",clickId);
			// relative macros contain the absolute ones, so they are replaced first
			String trackurl = url.replace("_RLT_XDKDX_", "" + location.relDownX)
					.replace("_RLT_XDKDY_", "" + location.relDownY)
					.replace("_RLT_XDKUX_", "" + location.relUpX)
					.replace("_RLT_XDKUY_", "" + location.relUpY)
					.replace("_XDKDX_", "" + location.downX)
					.replace("_XDKDY_", "" + location.downY)
					.replace("_XDKUX_", "" + location.upX)
					.replace("_XDKUY_", "" + location.upY)
					.replace("_WIDTH_", "" + location.width)
					.replace("_HEIGHT_", "" + location.height)
					.replace("_EVENT_TIME_START_", "" + location.timeStart)
					.replace("_EVENT_TIME_END_", "" + location.timeEnd);
			DebugLog.logDebug("trackurl>>"+trackurl);
			// Every finished URL goes to a new MessageDispatcher, which carries
			// AppConfig.userAgent when one is set.
			MessageDispatcher d = new MessageDispatcher(trackurl);
			if (AppConfig.userAgent != null) {
				d.userAgent = AppConfig.userAgent;
			}
			d.start();
		}
	}

	/**
	 * A null list does nothing; each entry passes its own URL list and click id to track.
	 */
	public static void trackUrls(List<TrackUrl> urls) {
		if(urls==null)
			return;
		for(TrackUrl t:urls){
			track(t.getUrl(),t.getClickId());
		}
	}

	/**
	 * Only items whose type equals the given type fire, and each of their URLs becomes a separate
	 * request. The method is POST only when the item's method says so, ignoring case, and GET
	 * otherwise; POST bodies get the coordinate macros and _TIMESTAMP_ replaced.
	 */
	public static void trackItems(List<TrackItem> items, int type) {
		DebugLog.logDebug("TrackUtil trackV2: type:"+type);
		if(items==null||items.size()==0){
			DebugLog.logDebug("TrackUtil trackV2 empty");
			return;
		}
		for(TrackItem trackItem :items){
			if(type==trackItem.type){
				DebugLog.logDebug("TrackUtil trackV2: type find:"+type);
				List<String> urls=trackItem.urls;
				if(urls!=null&&urls.size()>0){
					for(String url:urls){
						HttpRequestTask task=new HttpRequestTask(replaceFixedMacros(url));
						if(AppConfig.userAgent!=null)
						task.userAgent=AppConfig.userAgent;
						if("POST".equalsIgnoreCase(trackItem.method)){
							task.requestMethod="POST";
							String body=replaceFixedMacros(trackItem.body);
							// The timestamp is read while each request is built, so two URLs of
							// one item can carry different values; an empty body skips the
							// timestamp step.
							task.requestBody= TextUtils.isEmpty(body)?body:body.replace("_TIMESTAMP_",""+System.currentTimeMillis());
						}else{
							task.requestMethod="GET";
						}
						task.contentType=trackItem.contentType;
						task.start();
					}
				}
			}
		}

	}

	/**
	 * Works like the other trackItems, but #CLICK_ID# and #DST_LINK# are replaced first in both
	 * URL and body, before the coordinate macros.
	 */
	public static void trackItems(List<TrackItem> items, int type, String clickId, String dstLink) {
		DebugLog.logDebug("TrackUtil trackV2 2nd: type:"+type);
		if(items==null||items.size()==0){
			DebugLog.logDebug("TrackUtil trackV2 empty");
			return;
		}
		for(TrackItem trackItem :items){
			if(type==trackItem.type){
				DebugLog.logDebug("TrackUtil trackV2 2nd: type find:"+type);
				List<String> urls=trackItem.urls;
				if(urls!=null&&urls.size()>0){
					for(String url:urls){
						// Click macros go first, so macro text that arrives inside clickId or
						// dstLink is also filled by replaceFixedMacros.
						HttpRequestTask task=new HttpRequestTask(replaceFixedMacros(replaceClickMacros(url,clickId,dstLink)));
						if(AppConfig.userAgent!=null)
							task.userAgent=AppConfig.userAgent;
						if("POST".equalsIgnoreCase(trackItem.method)){
							task.requestMethod="POST";
							String body=replaceFixedMacros(replaceClickMacros(trackItem.body,clickId,dstLink));
							task.requestBody= TextUtils.isEmpty(body)?body:body.replace("_TIMESTAMP_",""+System.currentTimeMillis());
						}else{
							task.requestMethod="GET";
						}
						task.contentType=trackItem.contentType;
						task.start();
					}
				}
			}
		}
	}

	/**
	 * Unlike recordClick, this takes the event coordinates as window coordinates and subtracts the
	 * view's window offset to get relative ones. An event at (110, 320) on a view placed at (100,
	 * 300) stores absolute (110, 320) and relative (10, 20).
	 */
	public static ClickLocation recordFixedClick(View view, MotionEvent motionEvent) {
		location.width=view.getWidth();
		location.height=view.getHeight();
		int[] point=new int[2];
		view.getLocationInWindow(point);
		switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				location.downX = (int) motionEvent.getX();
				location.downY = (int) motionEvent.getY();
				location.relDownX = (int) motionEvent.getX()-point[0];
				location.relDownY = (int) motionEvent.getY()-point[1];
				location.timeStart=System.currentTimeMillis();
				DebugLog.logDebug("clicklocation Fixed>>"+location);
				break;
			}
			case MotionEvent.ACTION_UP: {
				location.upX = (int) motionEvent.getX();
				location.upY = (int) motionEvent.getY();
				location.relUpX = (int) motionEvent.getX()-point[0];
				location.relUpY = (int) motionEvent.getY()-point[1];
				location.timeEnd=System.currentTimeMillis();
				DebugLog.logDebug("clicklocation Fixed>>"+location);
				break;
			}
		}
		return location;
	}

	/**
	 * Uses the hyphenated relative macros such as _RLT-XDKDX_, which differ from the underscore
	 * form in track. None of the absolute names occurs inside them, so the order of the
	 * replacements does not change the result. Null or empty input is returned unchanged.
	 */
	private static String replaceFixedMacros(String str){
		if(TextUtils.isEmpty(str))
			return str;
		str=str.replace("_WIDTH_", "" + location.width)
				.replace("_HEIGHT_", "" + location.height)
				.replace("_RLT-XDKDX_", "" + location.relDownX)
				.replace("_RLT-XDKDY_", "" + location.relDownY)
				.replace("_RLT-XDKUX_", "" + location.relUpX)
				.replace("_RLT-XDKUY_", "" + location.relUpY)
				.replace("_XDKDX_", "" + location.downX)
				.replace("_XDKDY_", "" + location.downY)
				.replace("_XDKUX_", "" + location.upX)
				.replace("_XDKUY_", "" + location.upY)
				.replace("_EVENT_TIME_START_", "" + location.timeStart)
				.replace("_EVENT_TIME_END_", "" + location.timeEnd);
		return str;
	}
}
