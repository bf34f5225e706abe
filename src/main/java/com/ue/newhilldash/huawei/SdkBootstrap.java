/*
 * Creates the AdManager with the given context and two null arguments, then initializes it with
 * false.
 */
package com.ue.newhilldash.huawei;

import android.content.Context;

public class SdkBootstrap {

	static void init(Context context){
		AdManager.create(context, null, null).init(false);
	}
}
