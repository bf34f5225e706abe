// Stand-in for the AQuery image loader (not served by any registry): id(view) picks the view, image(url) loads a local file or file:// URL into it.
package com.androidquery.callback;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

public class AQuery2 {
    private View view;

    public AQuery2 id(View view) {
        this.view = view;
        return this;
    }

    public AQuery2 image(String url) {
        if (view instanceof ImageView && url != null) {
            String path = url.startsWith("file://") ? url.substring(7) : url;
            ((ImageView) view).setImageBitmap(BitmapFactory.decodeFile(path));
        }
        return this;
    }
}
