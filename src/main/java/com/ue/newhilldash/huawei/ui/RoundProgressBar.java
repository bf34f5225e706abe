/*
 * Draws three things in order: a filled oval in backgroundRingColor, a stroked ring in ringColor
 * on the same oval, and, when max is positive, a progress arc in progressColor over that ring.
 * Every setter stores its value and calls invalidate, so the next onDraw uses it.
 */
package com.ue.newhilldash.huawei.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

// A round progress: a filled disc, a ring around it, and an arc over the ring for the progress.
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float ringWidth = 4;
    private int ringColor = Color.GRAY;
    private int progressColor = Color.WHITE;
    private int backgroundRingColor = Color.LTGRAY;
    /**
     * max and progress are package-private, so same-package code can change them directly without
     * the invalidate the setters perform.
     */
    int max = 100;
    int progress = 0;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public void setRingWidth(float ringWidth) {
        this.ringWidth = ringWidth;
        invalidate();
    }

    public void setRingColor(int color) {
        this.ringColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setBackgroundRingColor(int color) {
        this.backgroundRingColor = color;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke width so the stroked ring stays inside the view; a
        // ring of 4 on a 100x100 view gives an oval from 2 to 98.
        float half = ringWidth / 2;
        RectF oval = new RectF(half, half, getWidth() - half, getHeight() - half);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundRingColor);
        canvas.drawOval(oval, paint);
        // Stroke style and width set here stay on the shared paint and also apply to the progress
        // arc below.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(ringColor);
        canvas.drawOval(oval, paint);
        // Skips the arc when max is zero or negative, which avoids dividing by zero.
        if (max > 0) {
            paint.setColor(progressColor);
            // Starts at -90 degrees (12 o'clock) and sweeps clockwise; progress is capped at max,
            // so 25 of 100 gives 90 degrees and 150 of 100 gives a full 360.
            canvas.drawArc(oval, -90, 360f * Math.min(progress, max) / max, false, paint);
        }
    }
}
