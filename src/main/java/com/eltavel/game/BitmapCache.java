/*
 * Decodes image files into Bitmaps on first request and keeps each one in a static map keyed by
 * file path, so later requests for the same path reuse it.
 */
package com.eltavel.game;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BitmapCache{
    private static Map<String, Bitmap> cache=new HashMap<>();

    public static Bitmap get(File f) {
        Bitmap b=cache.get(f.getPath());
        if (b==null){
            b=BitmapFactory.decodeFile(f.getPath());
            cache.put(f.getPath(),b);
        }
        return b;
    }

}
