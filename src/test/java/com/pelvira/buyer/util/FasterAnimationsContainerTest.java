/*
 * Checks FasterAnimationsContainer's frame loop under Robolectric's paused main looper. Frames are
 * given as drawable resources of 100 ms each, and each test advances the looper by hand while
 * recording the frame indexes that the change listener reports. The first test expects the frames
 * to cycle and a stop to be reported. The second expects a single frame across a start before the
 * ImageView is attached and a start after, and no leftover loop once init restarts the sequence.
 */
package com.pelvira.buyer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class FasterAnimationsContainerTest {

    @Test
    public void showsFramesInOrderCyclingAndReportsStop() {
        // AsyncTask work runs inline on the calling thread, so any background frame loading
        // finishes inside the looper steps that the test controls.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView imageView = new ImageView(activity);
        activity.setContentView(imageView);

        FasterAnimationsContainer container = FasterAnimationsContainer.getInstance(imageView);
        container.init(imageView);
        int[] frames = {android.R.drawable.star_on, android.R.drawable.star_off};
        container.addFrames(frames, 100);
        List<Integer> shown = new ArrayList<>();
        List<Integer> drawables = new ArrayList<>();
        container.setOnAnimationFrameChangedListener(index -> {
            shown.add(index);
            // Reads back which resource the shown drawable was made from, so the index and the
            // picture are checked together.
            drawables.add(shadowOf(imageView.getDrawable()).getCreatedFromResId());
        });
        boolean[] stopped = {false};
        container.setOnAnimationStoppedListener(() -> stopped[0] = true);

        container.start();
        // The first idle shows frame 0; each 100 ms step after that moves one frame on, wrapping
        // from 1 back to 0.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(List.of(0, 1, 0), shown);
        assertEquals(List.of(frames[0], frames[1], frames[0]), drawables);

        container.stop();
        // The stop report is checked after one more frame time, when the loop would next have run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(stopped[0]);
    }

    @Test
    public void startsOnceTheViewShowsAndRunsOneSequenceAfterInit() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView imageView = new ImageView(activity);
        FasterAnimationsContainer container = FasterAnimationsContainer.getInstance(imageView);
        container.init(imageView);
        container.addFrames(new int[] {android.R.drawable.star_on, android.R.drawable.star_off, android.R.drawable.ic_delete}, 100);
        List<Integer> shown = new ArrayList<>();
        container.setOnAnimationFrameChangedListener(shown::add);

        // Started while the view is off screen, then attached and started again; across both
        // starts exactly one frame 0 may appear.
        container.start();
        ShadowLooper.idleMainLooper();
        activity.setContentView(imageView);
        container.start();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(0), shown);

        // After init with fresh frames, a start must add 0 and then, 100 ms later, 1 to the
        // earlier 0; a loop left over from before would add more entries.
        container.init(imageView);
        container.addFrames(new int[] {android.R.drawable.star_on, android.R.drawable.star_off, android.R.drawable.ic_delete}, 100);
        container.start();
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(List.of(0, 0, 1), shown);
    }
}
