// Stand-in for the timo menu library's item view (not served by any registry): a plain layout that holds one menu item.
package me.samlss.timomenu.view;

import android.content.Context;
import android.widget.LinearLayout;

public class TimoItemView extends LinearLayout {
    public TimoItemView(Context context) {
        super(context);
    }
}
