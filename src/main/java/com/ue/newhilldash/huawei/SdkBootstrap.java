package com.ue.newhilldash.huawei;

import android.content.Context;

public class SdkBootstrap {

	static void init(Context context){
		
		AdManager mgr=AdManager.create(context, null, null);
		mgr.init(false);
		
	}
}
