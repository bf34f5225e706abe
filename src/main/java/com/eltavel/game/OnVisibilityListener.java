/*
 * Callback pair notified when something is shown and when it is dismissed.
 */
package com.eltavel.game;

public interface OnVisibilityListener {
    void onShow();
    void onDismiss();
}
