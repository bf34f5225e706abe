// Stand-in for the second ad SDK's express ad view (not served by any registry): a plain view that render() shows.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class NativeExpressADView extends TextView {
    public NativeExpressADView(Context context, String text) {
        super(context);
        setText(text);
        setVisibility(GONE);
    }

    public void render() {
        setBackgroundColor(Color.rgb(255, 243, 205));
        setTextColor(Color.BLACK);
        setVisibility(VISIBLE);
    }
}
