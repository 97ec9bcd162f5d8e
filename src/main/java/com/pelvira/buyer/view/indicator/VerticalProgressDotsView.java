/*
 * Animates three dots that rise and fall in turn by re-posting a frame runnable about every 16 ms.
 * Each frame turns the time since startAnimating into a phase from 0 to 1 over a 900 ms cycle, and
 * onDraw lifts each dot from that phase. stopAnimating either ends at once or sets a stop time at
 * the end of the current cycle, which the frame runnable checks.
 */
package com.pelvira.buyer.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots that bounce up and down one after another while it animates.
 */
public class VerticalProgressDotsView extends View {
    private static final int DOTS = 3;
    private static final long CYCLE_MILLIS = 900;
    private static final long FRAME_MILLIS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean animating;
    private long startTime;
    /** When the running cycle ends after a stop that waits for it, else -1. */
    private long stopAt = -1;
    private float phase;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            if (stopAt >= 0 && elapsed >= stopAt) {
                stopAnimating(true);
                return;
            }
            // For example, 1350 ms elapsed gives 450 of 900, which is a phase of 0.5.
            phase = (elapsed % CYCLE_MILLIS) / (float) CYCLE_MILLIS;
            invalidate();
            postDelayed(this, FRAME_MILLIS);
        }
    };

    public VerticalProgressDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFD32F2F);
    }

    public void startAnimating() {
        // Starting again cancels a pending end-of-cycle stop, and a running animation keeps its
        // start time.
        stopAt = -1;
        if (!animating) {
            animating = true;
            startTime = SystemClock.uptimeMillis();
            post(frame);
        }
    }

    /** Stops at once when immediately, else when the running cycle ends. */
    public void stopAnimating(boolean immediately) {
        if (immediately) {
            animating = false;
            stopAt = -1;
            removeCallbacks(frame);
            phase = 0;
            invalidate();
        } else if (animating) {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            // Rounds up to the next whole cycle: at 1350 ms elapsed the stop comes at 1800 ms.
            stopAt = (elapsed / CYCLE_MILLIS + 1) * CYCLE_MILLIS;
        }
    }

    public boolean isAnimating() {
        return animating;
    }

    /** How high dot i is lifted, 0 to 1: each dot rises and falls in its own part of the cycle. */
    private float lift(int i) {
        // Dot i moves only while phase*3 lies between i and i+1. At phase 0.5, local is 1.5 for
        // dot 0, which is down, 0.5 for dot 1, which is fully up, and -0.5 for dot 2.
        float local = phase * DOTS - i;
        return local < 0 || local > 1 ? 0 : (float) Math.sin(Math.PI * local);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each dot gets a third of the width and a quarter of the height. A full lift moves a
        // dot's centre from height minus radius up to radius.
        float radius = Math.min(getWidth() / (DOTS * 3f), getHeight() / 4f);
        float bottom = getHeight() - radius;
        for (int i = 0; i < DOTS; i++) {
            float x = getWidth() * (i + 0.5f) / DOTS;
            canvas.drawCircle(x, bottom - lift(i) * (getHeight() - 2 * radius), radius, paint);
        }
    }
}
