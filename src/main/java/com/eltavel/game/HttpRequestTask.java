/*
 * Runs one HTTP request on a new background thread and hands the response body to a callback on
 * the main thread. Callers set the public fields (method, body, user agent, content type) before
 * start(). run() opens the connection, writes the body for POST, stores the status and body in
 * statusCode and response, and posts a message to MainThreadHandler whenever a callback is set. On
 * an exception, such as an error status making getInputStream throw, response stays null and
 * statusCode keeps -1 or the code already read.
 */
package com.eltavel.game;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

public class HttpRequestTask implements Runnable {

	private String url;
	
	/**
	 * -1 means no status has been read.
	 */
	public int statusCode=-1;
	public String response;
	public ResultCallback callback;
	
	public String requestBody;
	public String requestMethod;
	public String userAgent;
	public String contentType;
	
	/**
	 * Bound to the main looper, so handleMessage, and with it the callback, runs on the UI thread
	 * whatever thread run() uses.
	 */
	private Handler handler=new MainThreadHandler(this,Looper.getMainLooper());
	
	public HttpRequestTask(String url){
		this(url,null);
	}
	
	public HttpRequestTask(String url,ResultCallback callback){
		this.url=url;
		this.callback=callback;
	}
	
	/**
	 * Reads to end of stream in 4 KB chunks and decodes the bytes with the platform default
	 * charset; a null stream gives an empty string.
	 */
	static String readStream(InputStream inputStream) throws IOException {  
		if(inputStream==null)
			return "";
        byte[] buffer = new byte[4096];  
        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
        for (int n; (n = inputStream.read(buffer)) != -1;) {  
            baos.write(buffer, 0, n);  
        }  
        return new String(baos.toByteArray());  
	} 

	@Override
	public void run() {
		InputStream is=null;
		HttpURLConnection conn=null;
		DebugLog.logDebug("http url>>"+this.url);
		DebugLog.logDebug("http method>>"+this.requestMethod);
		DebugLog.logDebug("http contentType>>"+this.contentType);
		DebugLog.logDebug("http content>>"+this.requestBody);
		try {
			URL url=new URL(this.url);
			conn=(HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(60*1000);
			conn.setReadTimeout(60*1000);
			if(!TextUtils.isEmpty(contentType))
				conn.addRequestProperty("Content-Type", contentType);
			if(this.userAgent!=null){
				// The stored user agent is expected to be URL-encoded and is decoded as UTF-8
				// before being sent.
				conn.addRequestProperty("User-Agent", URLDecoder.decode(this.userAgent, "utf-8"));
			}
			conn.setRequestMethod(this.requestMethod);
			// Only POST writes a body, so requestBody must be non-null then; it is encoded with
			// the platform default charset.
			if("POST".equalsIgnoreCase(this.requestMethod)){
				conn.setDoOutput(true);
				OutputStream output=conn.getOutputStream();
				output.write(this.requestBody.getBytes());
				output.flush();
				output.close();
			}
			conn.connect();
			// The status is stored before the body is read, so it survives a failure while
			// reading.
			this.statusCode=conn.getResponseCode();
			DebugLog.logDebug("http statuscode>>"+this.statusCode);
			is=conn.getInputStream();
			this.response=readStream(is);
			DebugLog.logDebug("http result>>"+this.response);
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(is!=null)
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			if(conn!=null)
				conn.disconnect();
			// deliver the result on the main thread, also when the request failed
			if(this.callback!=null){
				Message message=this.handler.obtainMessage();
				message.obj=this.response;
				message.sendToTarget();
			}
		}
	}
	
	/**
	 * Each call spawns a fresh thread running run(); starting the same task twice sends the
	 * request twice and overwrites statusCode and response.
	 */
	public void start(){
		new Thread(this).start();
	}

}
