/*
 * Receives a click on a menu item with its group, position and view.
 */
package com.eltavel.game;

import me.samlss.timomenu.view.TimoItemView;

public interface OnItemClickListener {
    void onItemClick(int groupPosition, int pos, TimoItemView itemView);
}
