/*
 * Cycles through its child views by making one visible and hiding the rest as GONE, and tells an
 * optional SelectionListener which index is shown. setViews replaces the children and resets to
 * index 0. A self-reposting runnable advances the carousel while the view is attached to a window,
 * and it is cancelled on detach so no step outlives the view.
 */
package com.ue.newhilldash.huawei.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

// Shows one of its image views at a time and moves to the next every few seconds.
public class ImageCarouselView extends FrameLayout {
    /**
     * Delay in milliseconds between two carousel steps.
     */
    private static final long INTERVAL = 3000;

    private int current = 0;
    private SelectionListener highlightListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With zero or one child there is nothing to rotate, so the runnable stops reposting
            // itself and only resumes on the next attach. With 3 children the order is 0 -> 1 -> 2
            // -> 0.
            if (getChildCount() > 1) {
                show((current + 1) % getChildCount());
                postDelayed(this, INTERVAL);
            }
        }
    };

    public ImageCarouselView(Context context) {
        super(context);
    }

    public void setViews(View[] views) {
        removeAllViews();
        for (View view : views) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Resets to the first view and notifies the listener; with an empty array no child is made
        // visible.
        show(0);
    }

    public void setHighlightListener(SelectionListener listener) {
        this.highlightListener = listener;
        // Fires at once with the current index, so a new listener is in sync without waiting for
        // the next step.
        if (listener != null) {
            listener.onSelect(current);
        }
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        if (highlightListener != null) {
            highlightListener.onSelect(index);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first step comes one interval after attaching, not immediately.
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super so the posted step cannot run after the view leaves its window.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
