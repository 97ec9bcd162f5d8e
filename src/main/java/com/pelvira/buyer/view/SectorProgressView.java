/*
 * Draws progress as a pie slice of the largest centred circle that fits, and supplies an upload
 * listener that drives it. setPercent clamps the value and redraws, and the listener posts each
 * progress report to the main thread before calling it.
 */
package com.pelvira.buyer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.pelvira.buyer.okhttp.ProgressRequestListener;

/**
 * Shows a share done (0 to 100) as a sector of a circle that grows clockwise from the top.
 */
public class SectorProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;

    public SectorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xCCFFFFFF);
    }

    public void setPercent(float percent) {
        // Values are clamped, so -5 shows as 0 and 120 shows as 100.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public float getPercent() {
        return percent;
    }

    /** A listener that shows an upload's progress here, on the main thread, and hides the overlay when it is done. */
    public ProgressRequestListener uploadListener(final View overlay) {
        final Handler main = new Handler(Looper.getMainLooper());
        return new ProgressRequestListener() {
            @Override
            public void onRequestProgress(final long bytesWritten, final long contentLength, final boolean done) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // An unknown or zero length draws the sector full; otherwise 300 of 1200
                        // bytes gives 25.
                        setPercent(contentLength > 0 ? 100f * bytesWritten / contentLength : 100);
                        if (done) {
                            overlay.setVisibility(GONE);
                        }
                    }
                });
            }
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        // The arc starts at -90 degrees, which is the top. Each percent is 3.6 degrees, so 25
        // sweeps 90 degrees, a quarter, and true joins the arc to the centre.
        canvas.drawArc(oval, -90, percent * 3.6f, true, paint);
    }
}
