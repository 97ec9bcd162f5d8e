/*
 * Turns a slow rightward drag into a back action by watching every touch event before normal
 * dispatch. Down records the start point. Each move compares the raw offset and horizontal speed
 * with the limits. Up releases the velocity tracker, and the next event creates a new one.
 */
package com.pelvira.buyer;

import android.view.MotionEvent;
import android.view.VelocityTracker;

public abstract class CompatTouchBackActivity extends BaseCompatActivity
{
    /**
     * Lazily created in trackMovement and recycled on ACTION_UP.
     */
    private VelocityTracker velocityTracker;
    private float startRawX, startRawY;
    private float currentRawX, currentRawY;

    /**
     * Pixels of rightward drag that must be exceeded.
     */
    private static final int MIN_SWIPE_DISTANCE = 50;
    /**
     * Horizontal speed in pixels per second that the drag must stay under.
     */
    private static final int MAX_VELOCITY = 1000;
    /**
     * The vertical offset must stay strictly inside plus or minus this many pixels.
     */
    private static final int MAX_VERTICAL_DRIFT = 100;

    private void trackMovement(MotionEvent event)
    {
        if ( velocityTracker == null )
        {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement( event );
    }

    private void recycleVelocityTracker()
    {
        velocityTracker.recycle();
        velocityTracker = null;
    }

    private int getHorizontalVelocity()
    {
        // Units of 1000 give pixels per second, matching MAX_VELOCITY. The sign is dropped, so
        // leftward speed counts the same.
        velocityTracker.computeCurrentVelocity( 1000 );
        return Math.abs( (int)velocityTracker.getXVelocity() );
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Every event is fed to the tracker first, so velocity on a move includes that move.
        trackMovement( ev );
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                startRawX = ev.getRawX();
                startRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                currentRawX = ev.getRawX();
                currentRawY = ev.getRawY();
                int dragX = (int) ( currentRawX - startRawX );
                int dragY = (int) ( currentRawY - startRawY );
                int velocity = getHorizontalVelocity();
                // Example: down at (100,200) and a move to (180,240) give dragX 80 > 50 and dragY
                // 40 inside ±100. If speed is under 1000 px/s, onSwipeBack runs. This check
                // repeats on every move that still meets the limits.
                if ( dragX > MIN_SWIPE_DISTANCE &&
                        dragY < MAX_VERTICAL_DRIFT &&
                        dragY > -MAX_VERTICAL_DRIFT &&
                        velocity < MAX_VELOCITY )
                {
                    onSwipeBack();
                }
                break;
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
        }
        // The event is always passed on, so child views still get the touch even after a swipe is
        // detected.
        return super.dispatchTouchEvent( ev );
    }

    /**
     * 右滑返回事件回调，默认行为为直接finish Activity
     */
    protected void onSwipeBack()
    {
        // Subclasses can override this to run their own handling instead of closing the screen.
        finish();
    }
}
