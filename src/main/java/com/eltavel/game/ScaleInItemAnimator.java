/*
 * Scales each menu item up from nothing, delaying item n by n × 100 ms, so position 3 starts after
 * 300 ms, and supplies no Animator.
 */
package com.eltavel.game;

import android.animation.Animator;
import android.view.animation.Animation;

import me.samlss.timomenu.view.TimoItemView;

public class ScaleInItemAnimator extends TimoItemAnimator {
    @Override
    public Animation getAnimation(TimoItemView timoItemView, int position) {
        return AnimationUtils.scaleWithOffset(0.f, 1.f, position * 100);
    }

    @Override
    public Animator getAnimator(TimoItemView timoItemView, int position) {
        return null;
    }

    /**
     * Returns a new instance on each call.
     */
    public static ScaleInItemAnimator create(){
        return new ScaleInItemAnimator();
    }
}
