/*
 * Static bitmaps for the ad views: a corner tab built once when the class loads, a cache field for
 * the close icon, and decoding of Base64 image data.
 */
package com.ue.newhilldash.huawei;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

public class ImageUtil {
    public static Bitmap cachedCloseIcon;
    public static Bitmap cornerBitmap = createCorner();

    // Corner mark of an ad: a plain grey tab.
    private static Bitmap createCorner() {
        Bitmap b = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GRAY);
        return b;
    }

    public static Bitmap fromBase64(String data) {
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap decodeImage(String data) {
        return fromBase64(data);
    }
}
