/*
 * Receives the message posted by HttpRequestTask.run and calls the owner's callback on the
 * looper's thread with the response string carried in msg.obj.
 */
package com.eltavel.game;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainThreadHandler extends Handler {
	
	final HttpRequestTask owner;

	MainThreadHandler(HttpRequestTask owner, Looper looper) {
		super(looper);
		this.owner=owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// callback is non-null here because run() posts a message only when it is set; the string
		// may be null after a failed request.
		this.owner.callback.onResponse(this.owner, (String) msg.obj);
	}
	
}
