// Stand-in for the ad SDK's ad loader (not served by any registry): a request with an empty app or slot id fails,
// any other one loads a plain view (ad text, close word); results arrive on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TTAdNative {
    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());

    public TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Every request is answered on the main thread by a view built here, and nothing is fetched
     * over the network, unlike the real SDK, which gets its ads from its servers.
     */
    public void loadAd(final String appId, final String posId, final BannerAdListener listener) {
        handler.post(new Runnable() {
            public void run() {
                if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
                    listener.onError(40001, "empty app or slot id");
                    return;
                }
                final LinearLayout view = new LinearLayout(context);
                view.setBackgroundColor(Color.rgb(255, 243, 205));
                TextView text = new TextView(context);
                text.setTextColor(Color.BLACK);
                text.setText("广告 " + posId);
                text.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        listener.onAdClicked(view);
                    }
                });
                TextView close = new TextView(context);
                close.setTextColor(Color.BLACK);
                close.setText("关闭");
                close.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        listener.onAdClosed(view);
                    }
                });
                view.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                view.addView(close);
                listener.onBannerAdLoad(view);
            }
        });
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(View view);

        void onAdClicked(View view);

        void onAdClosed(View view);
    }
}
