/*
 * Holds a tracking URL together with its click id; both are set once in the constructor and only
 * read afterwards.
 */
package com.ue.newhilldash.huawei.model;

public class TrackUrl {
	private String url;
	private String clickId;

	public TrackUrl(String url, String clickId) {
		this.url = url;
		this.clickId = clickId;
	}

	public String getUrl() {
		return url;
	}

	public String getClickId() {
		return clickId;
	}
}
