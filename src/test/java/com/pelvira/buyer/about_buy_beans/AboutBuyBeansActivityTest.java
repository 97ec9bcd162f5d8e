/*
 * Drives the about screen through three update checks against a queued mock server, then opens the
 * function introduction and closes the screen with a swipe. The queued replies are used in click
 * order: an update whose log is shown in a dialog, a no-update reply that changes the check label,
 * and an error reply shown as a toast. Reordering either the clicks or the replies breaks the
 * assertions.
 */
package com.pelvira.buyer.about_buy_beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.pelvira.buyer.R;
import com.pelvira.buyer.TestServer;
import com.pelvira.buyer.about_buy_beans.app_function_introduce.AppFunctionIntroduceActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutBuyBeansActivityTest {

    @Test
    public void showsTheVersionChecksForUpdatesAndCloses() throws Exception {
        MockWebServer server = TestServer.serve(
                "{\"errorCode\":\"0\",\"resultObject\":{\"needUpdate\":\"true\",\"updateLog\":\"修复了若干问题\"}}",
                "{\"errorCode\":\"0\",\"resultObject\":{\"needUpdate\":\"false\"}}",
                "{\"errorCode\":\"3\",\"errorDesc\":\"服务器错误\"}");
        AboutBuyBeansActivity activity = Robolectric.buildActivity(AboutBuyBeansActivity.class).setup().get();
        assertEquals("关于", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        TextView version = (TextView) activity.findViewById(R.id.tv_app_version);
        TextView check = (TextView) activity.findViewById(R.id.tv_check_version);
        assertEquals("当前版本 1.0", version.getText().toString());

        check.performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复了若干问题", shadowOf(dialog).getMessage().toString());
        // takeRequest returns the first recorded request, the one from the first check, and its
        // form body starts with the requestDate field.
        assertTrue(server.takeRequest().getBody().readUtf8().startsWith("requestDate="));

        // Tapping the version label also runs a check, which uses the second queued reply.
        version.performClick();
        TestServer.waitFor(() -> check.getText().toString().equals("已是最新版本"));
        assertEquals("已是最新版本", check.getText().toString());

        check.performClick();
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // For this reply the toast carries the error code "3" rather than the errorDesc text.
        assertEquals("3", ShadowToast.getTextOfLatestToast());
        // Three requests for three taps confirm that no check was skipped or repeated.
        assertEquals(3, server.getRequestCount());

        activity.findViewById(R.id.tv_function_introduce).performClick();
        // ButterKnife's debouncing click listener is enabled again by a post to the main looper
        ShadowLooper.idleMainLooper();
        assertEquals(AppFunctionIntroduceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A 200 px rightward drag over one second, starting near the left edge, is the swipe that
        // finishes the activity.
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 210, 310, 0));
        assertTrue(activity.isFinishing());
        server.shutdown();
    }
}
