/*
 * FrameLayout that holds an ad view and picks a random point on the screen when it is built. Its
 * touch overrides just call FrameLayout's versions, and the intercept step also writes a debug log
 * line.
 */
package com.ue.newhilldash.huawei;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.eltavel.game.DebugLog;
import com.eltavel.game.DisplayUtil;

import java.util.Random;

class RandomPositionLayout extends FrameLayout {

	        final AActivity activity;
		float x=0;
		float y=0;
		boolean positioned;
		View view;
		ImageView imageView;
		long lastPositionTime;
		
		public RandomPositionLayout(AActivity activity,Context context, View view) {
			super(context);
			this.activity=activity;
			this.view=view;
			imageView=new ImageView(context);
			randomizePosition(context);
		}
		
		
		// Picks a random point in the middle area of the screen, at most once per second.
		private void randomizePosition(Context context){
			long time=System.currentTimeMillis();
			// lastPositionTime starts at 0, so the first call always goes ahead. Any later call
			// within 1000 ms keeps the previous point.
			if(time-lastPositionTime<1000){
				return;
			}
			int w=DisplayUtil.getScreenWidth(context);
			int h=DisplayUtil.getScreenHeight(context);
			// x ends up in [w/4, 3w/4) and y in [h/2, h). For example, on a 1080x1920 screen x is
			// 270 plus up to 539, and y is 960 plus up to 959.
			x=w/4;
			y=h/2;
			Random rand=new Random();
			// Random.nextInt needs a positive bound, so this line and the next throw if the screen
			// is less than 2 pixels wide or tall.
			x+=rand.nextInt(w/2);
			y+=rand.nextInt(h/2);
			lastPositionTime=System.currentTimeMillis();
		}
		
		
		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
			return super.dispatchTouchEvent(ev);
		}
		
		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			DebugLog.logDebug("onInterceptTouchEvent");
			return super.onInterceptTouchEvent(ev);
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			return super.onTouchEvent(ev);
		}
	}
