/*
 * Builds a full-screen popup that shows bitmaps in an ImageCarouselView with page dots, a corner
 * badge and a drawn close icon, and passes user actions to a ProgressCallback. setImages clears
 * and rebuilds all children, and it also assigns the carousel that both touch hooks pass to
 * TrackUtil. The listener objects created here are given this view. notifyClose and notifyClick
 * forward to the callback last passed to setListener, and do nothing when none is set.
 */
package com.ue.newhilldash.huawei.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ue.newhilldash.huawei.ImageUtil;
import com.eltavel.game.DebugLog;
import com.eltavel.game.DisplayUtil;
import com.eltavel.game.TrackUtil;

public class CpPopupView extends FrameLayout {
	public static int instanceCount = 0;
	public static int mode = 0;

	ImageCarouselView carousel;
	private ProgressCallback listener;
	private static int  bottomOffset = 100;
	/**
	 * Field initializers run after super(context), so getContext() here already returns the
	 * context given to the constructor.
	 */
	private Context context = this.getContext();

	public CpPopupView(Context context) {
		super(context);
		DebugLog.logDebug( "newcpview" + "--------------" );
		setOnClickListener(new ModeClickListener(this));
	}

	/**
	 * Returns ImageUtil.cachedCloseIcon when it is set; otherwise it draws a new bitmap on each
	 * call, because this method never stores into that cache. Example at density 1: size 50,
	 * stroke 2, r 25, inset x 3 and r·cos45° ≈ 17.68, so the first diagonal runs from (10.32,
	 * 10.32) to (39.68, 39.68). The second diagonal mirrors it, forming an X inside the ring.
	 */
	public static Bitmap createCloseIcon(Context context) {
		if (ImageUtil.cachedCloseIcon != null) {
			return ImageUtil.cachedCloseIcon;
		}
		int size = DisplayUtil.dp(context, 50);

		Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(b);
		Paint p = new Paint();
		p.setFlags(Paint.ANTI_ALIAS_FLAG);
		p.setColor(Color.rgb(179, 179, 179)); 
		int s = DisplayUtil.dp(context, 2);
		p.setStrokeWidth(s);
		int r = size / 2;
		int x = s + DisplayUtil.dp(context, 1);
		canvas.drawLine(
				r - r * (float) Math.cos(Math.PI / 4) + x, 
				r - r * (float) Math.cos(Math.PI / 4) + x, 
				r + r * (float) Math.cos(Math.PI / 4) - x, 
				r + r * (float) Math.cos(Math.PI / 4) - x, 
				p);
		canvas.drawLine(
				r + r * (float) Math.cos(Math.PI / 4) - x, 
				r - r * (float) Math.cos(Math.PI / 4) + x, 
				r - r * (float) Math.cos(Math.PI / 4) + x, 
				r + r * (float) Math.cos(Math.PI / 4) - x, 
				p);
		// STROKE is set only after the lines are drawn, and it matters for the arc: without it the
		// arc would be filled as a solid disc. The oval is inset by half the stroke so the ring
		// stays inside the bitmap.
		p.setStyle(Paint.Style.STROKE);
		canvas.drawArc(new RectF(s / 2, s / 2, size - s / 2, size - s / 2), 0, 360, true, p);
		return b;
	}

    /**
     * Both notify methods do nothing when setListener was never called or was given null;
     * notifyClick passes i to onProgress unchanged.
     */
    final void notifyClose() {
    	DebugLog.logDebug( "onclosecp" + "------");
        if (listener != null) {   	   
        	listener.onFinish();
        }
    }
    
    void notifyClick(int i) {
    	DebugLog.logDebug( "onclickcp" + "------");
        if (listener != null) {   	   
        	listener.onProgress(i);
        }
    }


	/**
	 * Both touch hooks record the event against the carousel and then return the default result,
	 * so recording never changes how events are intercepted or consumed.
	 */
	@Override
	public boolean onInterceptTouchEvent( MotionEvent ev) {
		  TrackUtil.recordFixedClick(carousel, ev);
		  return super.onInterceptTouchEvent(ev);
	}
	  
	@Override  
	 public boolean onTouchEvent(MotionEvent ev) {
		  TrackUtil.recordFixedClick(carousel, ev);  
		  return super.onTouchEvent(ev); 
	  }
	
	public void setListener(ProgressCallback listener) {
		this.listener = listener;
	}
	/**
	 * Precondition: images must be non-empty, because images[0] sets the carousel's aspect ratio;
	 * an empty array throws ArrayIndexOutOfBoundsException there. The popup's height is the screen
	 * height minus bottomOffset raw pixels.
	 */
	public void setImages(Bitmap[] images) {
		this.removeAllViews();
        this.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.getScreenWidth(context), DisplayUtil.getScreenHeight(context)-bottomOffset));
		Bitmap closeBitmap = createCloseIcon(getContext());
		
		// cp content frame
		
		FrameLayout contentFrame = new FrameLayout(context);
		LayoutParams fparams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		fparams.gravity = Gravity.CENTER;
		this.addView(contentFrame, fparams);
		
		// carousel
		
		carousel = new ImageCarouselView(getContext());
		ImageView[] views = new ImageView[images.length];
		int counter = 0;
		for (Bitmap image : images) {
			ImageView imageView = new ImageView(getContext());
			imageView.setImageBitmap(image);
			imageView.setOnClickListener(new ChildClickListener(this));
			views[counter++] = imageView;
		}
		carousel.setViews(views);
		
		int width  = images[0].getWidth();
		int height = images[0].getHeight();
		int screenWidth = DisplayUtil.getScreenWidth(context);
		int screenHeight = DisplayUtil.getScreenHeight(context);
		int carousel_width;
		int carousel_height;
		float scaleSize = 0.7f;
		// Portrait (narrower than tall) scales from the screen width. For example, width 1080 with
		// a 600x800 image gives ratio 1.33 > 1.2, so 0.7 is chosen and the carousel is 756 by
		// 1008. Landscape scales from the screen height instead: height 1080 with an 800x600 image
		// gives ratio 0.75, so 0.6 is chosen and the carousel is 648 by 486.
		if (DisplayUtil.getScreenWidth(getContext())< DisplayUtil.getScreenHeight(getContext())){
			if( ((float)height / width)>1.2){
				scaleSize = 0.7f;
			}
			else {
				scaleSize = 0.8f;
			}
			carousel_width = (int)(screenWidth*scaleSize);
			carousel_height = (int)(carousel_width*((float)height / width));
		}
		else {
			if( ((float)height / width)>1.3){
				scaleSize = 0.45f;
			}
			else {
				scaleSize = 0.6f;
			}
			carousel_width = (int)(screenHeight*scaleSize);
			carousel_height = (int)(carousel_width*((float)height / width));
			
		}
		FrameLayout.LayoutParams carouselParams = new FrameLayout.LayoutParams(
				carousel_width,
				carousel_height
		);
		
		contentFrame.addView(carousel, carouselParams);
		
		// pagination
		LinearLayout pagination = new LinearLayout(getContext());
		// One gray dot is added per page, in page order, and only when there are two or more
		// images. Dot sizes and margins are raw pixels, not dp.
		if (views.length > 1) {
			for (int i = 0; i < views.length; i++) {
				ImageView dot = new ImageView(getContext());
				dot.setBackgroundColor(Color.GRAY);
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(10, 10);
				params2.leftMargin = 10;
				pagination.addView(dot, params2);
			}
		}
		
		FrameLayout.LayoutParams paginationParams = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		pagination.setPadding(10, 10, 10, 10);
		paginationParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		contentFrame.addView(pagination, paginationParams);
		
		carousel.setHighlightListener(new HighlightListener(this, pagination));
		
		// corner icon
		ImageView corner = new ImageView(getContext());
		corner.setImageBitmap(ImageUtil.cornerBitmap);
		LayoutParams cornerParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
				);
		cornerParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
		// Badge width is 10% of the shorter screen side, and its height keeps cornerBitmap's
		// aspect. For example, a shorter side of 1080 and a 200x100 bitmap give 108 by 54.
		// ImageUtil.cornerBitmap must already be loaded.
		cornerParams.width = (int)(0.1f*(float)(DisplayUtil.getScreenHeight(getContext()) < DisplayUtil.getScreenWidth(getContext())?DisplayUtil.getScreenHeight(getContext()):DisplayUtil.getScreenWidth(getContext())));
		cornerParams.height = (int)(cornerParams.width*1.0f*ImageUtil.cornerBitmap.getHeight()/ImageUtil.cornerBitmap.getWidth());
		corner.setScaleType(ImageView.ScaleType.FIT_XY);
		contentFrame.addView(corner, cornerParams);
		
		FrameLayout closebtn = new FrameLayout(context);
		LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.RIGHT;
		contentFrame.addView(closebtn, params);
		ImageView closeView = new ImageView(context);
		// 7% of the shorter side, e.g. 1080 gives 75 after truncating 75.6. The button is pinned
		// to the top right and added last, so it draws over the carousel.
		int closebtn_size = (int)( (float)(DisplayUtil.getScreenHeight(getContext()) < DisplayUtil.getScreenWidth(getContext())?DisplayUtil.getScreenHeight(getContext()):DisplayUtil.getScreenWidth(getContext()))*0.07f);
		LayoutParams closeParams = new LayoutParams(
				closebtn_size, closebtn_size);

		closebtn.addView(closeView, closeParams );
		closeView.setImageBitmap(closeBitmap);
		closeView.setOnClickListener(new ButtonClickListener(this));
		
	}

}
