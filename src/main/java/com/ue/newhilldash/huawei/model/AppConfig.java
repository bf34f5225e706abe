package com.ue.newhilldash.huawei.model;

public class AppConfig {
	// user agent sent with tracking requests (url-encoded; the requests decode it)
	public static String userAgent;
}
