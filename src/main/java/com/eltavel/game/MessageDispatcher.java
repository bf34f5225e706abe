package com.eltavel.game;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// GET of one url in the background; the answer (null when the request failed) reaches the listener on the main thread.
public class MessageDispatcher implements Runnable {

	private String url;
	public String userAgent;
	public ResultCallback listener;

	private Handler handler=new DispatchHandler(this,Looper.getMainLooper());

	public MessageDispatcher(String url){
		this.url=url;
	}

	@Override
	public void run() {
		HttpRequestTask task=new HttpRequestTask(this.url);
		task.requestMethod="GET";
		task.userAgent=this.userAgent;
		task.run();
		if(this.listener!=null){
			Message message=this.handler.obtainMessage();
			message.obj=task.response;
			message.sendToTarget();
		}
	}

	public void start(){
		new Thread(this).start();
	}
}
