/*
 * Exercises the test screen's rotating-dots progress view: the start and stop buttons, a stop
 * request that lets the running animation carry on for a while, and the log line written when the
 * live activity receives a new intent.
 */
package com.pelvira.buyer.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelvira.buyer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void startAnimatesStopStopsAndANewIntentLogs() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = controller.get();
        activity.findViewById(R.id.start).performClick();
        // ButterKnife's debounced click listener is enabled again by a post to the main looper
        ShadowLooper.idleMainLooper();
        // Animation state is read from the view itself, so this checks that the button reached it.
        assertTrue(activity.mNewRotateDotsProgress.isAnimating());

        activity.findViewById(R.id.stop).performClick();
        assertFalse(activity.mNewRotateDotsProgress.isAnimating());

        // Traced times: the animation runs for 300 ms before the stop request. It is still
        // animating 500 ms later and has stopped within the next 200 ms.
        activity.mNewRotateDotsProgress.startAnimating();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        activity.mNewRotateDotsProgress.stopAnimating(false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(activity.mNewRotateDotsProgress.isAnimating());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertFalse(activity.mNewRotateDotsProgress.isAnimating());

        // Delivering a new intent through the controller reaches the already running activity
        // rather than creating another one.
        controller.newIntent(new Intent(activity, TestActivity.class));
        assertTrue(ShadowLog.getLogsForTag("TestActivity").stream().anyMatch(l -> l.msg.equals("startIntentSelf")));
    }
}
