package com.ue.newhilldash.huawei.model;

import java.util.List;

// One self-served ad: what its action does and the urls that track it.
public class GameSession {
	// 1 download target, 2 open the link target, 3 app target installed, 4 report the action, 5 open the app link target
	public int actionType;
	public String target;
	public String appName;
	public String trackId;
	public int slotId;
	public int positionX;
	public int positionY;
	public int kind;
	// click id and download link of the kind 4 tracking urls
	public String clickId;
	public String dstLink;
	public List<TrackItem> clickTracks;
	public List<TrackItem> downloadTracks;
	public List<TrackUrl> trackUrl;
	// ';'-separated tracking urls of the download
	public String startEvent;
	public String successEvent;
	public String completeEvent;
	// tracking urls with click ids; when set they replace the events above
	public Ads ads;

	public static class Ads {
		public List<TrackUrl> start;
		public List<TrackUrl> success;

		public List<TrackUrl> startItems() {
			return start;
		}

		public List<TrackUrl> successItems() {
			return success;
		}
	}
}
