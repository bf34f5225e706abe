/*
 * Contract for per-item menu animations: given an item view and its position, supply a view
 * Animation and an Animator.
 */
package com.eltavel.game;

import android.animation.Animator;
import android.view.animation.Animation;

import me.samlss.timomenu.view.TimoItemView;

public abstract class TimoItemAnimator {
    public abstract Animation getAnimation(TimoItemView itemView, int position);
    public abstract Animator getAnimator(TimoItemView timoItemView, int position);
}
