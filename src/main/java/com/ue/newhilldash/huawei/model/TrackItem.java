package com.ue.newhilldash.huawei.model;

import java.util.List;

// Tracking urls of one event type of an ad (2 click, 3 download start, 4 download end, 5 install, 17 app opened).
public class TrackItem {
	public int type;
	public List<String> urls;
	public String method;
	public String body;
	public String contentType;
}
