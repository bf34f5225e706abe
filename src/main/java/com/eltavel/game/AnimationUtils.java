/*
 * Builds view animations for showing and hiding content: paired slide and scale animations, a
 * gravity-based chooser that picks the matching pair, a delayed scale for staggering, and a helper
 * that builds and immediately starts an integer property animator. Each Animation factory returns
 * a new, unstarted Animation for the caller to attach to a view.
 */
package com.eltavel.game;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {

    /**
     * Applies the delay, duration, evaluator and optional listener to an ObjectAnimator over the
     * int values, then starts it before returning, so the caller receives an animator that is
     * already running.
     */
    public static ObjectAnimator animateInt(Object object, String property, long startDelay,
                                            long duration, @Nullable TypeEvaluator evaluator, @Nullable AnimatorListenerAdapter listener, @Nullable int... values) {
        ObjectAnimator animator = ObjectAnimator.ofInt(object, property, values);
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        animator.setEvaluator(evaluator);
        if (listener != null) animator.addListener(listener);
        animator.start();
        return animator;
    }

    public static Animation slideInFromBottom() {
        // Y moves from one full view height below its laid-out position up to that position while
        // X stays at 0, and the 300 ms matches the other show and hide animations.
        Animation ani = new TranslateAnimation(
                Animation.ABSOLUTE, 0.f,
                Animation.ABSOLUTE, 0.f,
                Animation.RELATIVE_TO_SELF, 1.f,
                Animation.RELATIVE_TO_SELF, 0.f);
        ani.setDuration(300);
        return ani;
    }


    public static Animation slideOutToBottom() {
        Animation ani = new TranslateAnimation(
                Animation.ABSOLUTE, 0.f,
                Animation.ABSOLUTE, 0.f,
                Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 1.f);
        ani.setDuration(300);
        return ani;
    }

    public static Animation slideInFromTop() {
        // The -1 start places the view one of its own heights above its position, so it drops in
        // from the top.
        Animation ani = new TranslateAnimation(
                Animation.ABSOLUTE, 0.f,
                Animation.ABSOLUTE, 0.f,
                Animation.RELATIVE_TO_SELF, -1.f,
                Animation.RELATIVE_TO_SELF, 0.f);
        ani.setDuration(300);
        return ani;
    }


    public static Animation slideOutToTop() {
        Animation ani = new TranslateAnimation(
                Animation.ABSOLUTE, 0.f,
                Animation.ABSOLUTE, 0.f,
                Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, -1.f);
        ani.setDuration(300);
        return ani;
    }

    public static Animation scaleIn() {
        // Grows both axes from 0 to full size around the view's center, with the pivot at 0.5, 0.5
        // of its own size.
        Animation ani = new ScaleAnimation(0.f, 1.f, 0.f, 1.f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        ani.setDuration(300);
        return ani;
    }

    public static Animation scaleOut() {
        Animation ani = new ScaleAnimation(1.f, 0.f, 1.f, 0.f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        ani.setDuration(300);
        return ani;
    }

    public static Animation getInAnimation(int gravity) {
        // Gravity is matched by exact value, so only plain TOP or BOTTOM slide, and a combination
        // such as TOP | CENTER_HORIZONTAL, or any other value, gets the scale animation.
        switch (gravity) {
            case Gravity.TOP:
                return slideInFromTop();
            case Gravity.BOTTOM:
                return slideInFromBottom();
            default:
                return scaleIn();
        }
    }

    public static Animation getOutAnimation(int gravity) {
        switch (gravity) {
            case Gravity.TOP:
                return slideOutToTop();
            case Gravity.BOTTOM:
                return slideOutToBottom();
            default:
                return scaleOut();
        }
    }


    /**
     * Scales uniformly about the center over 400 ms after waiting offset milliseconds, and
     * ScaleInItemAnimator passes position * 100 here to stagger items.
     */
    public static Animation scaleWithOffset(float from, float to, int offset) {
        Animation animation = new ScaleAnimation(from, to, from, to
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(400);
        animation.setStartOffset(offset);
        return animation;
    }
}
