/*
 * Receives touch events on a menu item, with its group, position and view.
 */
package com.eltavel.game;

import android.view.MotionEvent;

import me.samlss.timomenu.view.TimoItemView;

public interface OnItemTouchListener {
    boolean onItemTouch(int groupPosition, int pos, MotionEvent event, TimoItemView itemView);
}
