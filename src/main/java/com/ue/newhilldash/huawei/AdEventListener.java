/*
 * Callbacks for an ad becoming ready, being closed or being clicked.
 */
package com.ue.newhilldash.huawei;

import android.view.View;

public interface AdEventListener {

	public void onReady();
	public void onClosed(View vw);
	public void onClicked(View vw);
}
