/*
 * Builds its view tree in code: a white card holding the corner mark, the ad's app name and an
 * action button, centred on a translucent black backdrop with a countdown text at top left and a
 * close icon at top right. The backdrop is placed inside a RandomPositionLayout. A countdown of
 * five seconds with one-second steps then starts, and two report tasks go to AdManager's executor.
 */
package com.ue.newhilldash.huawei;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltavel.game.DisplayUtil;
import com.ue.newhilldash.huawei.model.GameSession;
import com.ue.newhilldash.huawei.ui.CpPopupView;

// Self-served ad screen: shows nextAd (set before starting it) for a few seconds.
public class AActivity extends Activity {

	static GameSession nextAd;

	GameSession adInfo;
	TextView countdownText;
	ActivityCountdownTimer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once at creation; when nothing was set, the screen closes without drawing.
		adInfo = nextAd;
		if (adInfo == null) {
			finish();
			return;
		}
		int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
		LinearLayout card = new LinearLayout(this);
		card.setOrientation(LinearLayout.VERTICAL);
		card.setGravity(Gravity.CENTER);
		card.setBackgroundColor(Color.WHITE);
		int pad = DisplayUtil.dp(this, 16);
		card.setPadding(pad, pad, pad, pad);
		ImageView corner = new ImageView(this);
		corner.setImageBitmap(ImageUtil.cornerBitmap);
		card.addView(corner);
		TextView title = new TextView(this);
		title.setTextColor(Color.BLACK);
		title.setText(adInfo.appName);
		card.addView(title);
		Button action = new Button(this);
		action.setText("查看详情");
		action.setOnClickListener(new ActionClickListener(this));
		card.addView(action);

		FrameLayout content = new FrameLayout(this);
		// An alpha of 204 out of 255 makes the backdrop about 80 percent opaque.
		content.setBackgroundColor(Color.argb(204, 0, 0, 0));
		content.addView(card, new FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER));
		countdownText = new TextView(this);
		countdownText.setTextColor(Color.WHITE);
		content.addView(countdownText, new FrameLayout.LayoutParams(wrap, wrap, Gravity.TOP | Gravity.LEFT));
		ImageView close = new ImageView(this);
		close.setImageBitmap(CpPopupView.createCloseIcon(this));
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				closeAd();
			}
		});
		content.addView(close, new FrameLayout.LayoutParams(wrap, wrap, Gravity.TOP | Gravity.RIGHT));

		RandomPositionLayout root = new RandomPositionLayout(this, this, content);
		root.addView(content);
		setContentView(root);
		timer = new ActivityCountdownTimer(this, 1000 * 5, 1000);
		timer.start();
		// Both tasks go to AdManager's single-thread executor, so they run one after the other off
		// the main thread.
		AdManager.getInstance(null).getExecutor().execute(new AppReportTask(this, 1, 0));
		AdManager.getInstance(null).getExecutor().execute(new AppStatusTask(this, 1));
	}

	void closeAd() {
		// Cancelling first keeps the countdown from running on after the screen is gone.
		timer.cancel();
		finish();
	}
}
