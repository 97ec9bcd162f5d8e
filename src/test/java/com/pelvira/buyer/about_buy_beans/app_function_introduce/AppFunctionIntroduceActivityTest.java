/*
 * Checks that the function introduction page loads from the configured server, that a failed load
 * swaps the web view for an empty view, that tapping that view reloads, and that back finishes the
 * activity. The server preference is set before the activity is built, since the page URL is
 * formed from it. No server runs, so the load error is delivered by calling the WebViewClient
 * directly.
 */
package com.pelvira.buyer.about_buy_beans.app_function_introduce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.pelvira.buyer.R;
import com.pelvira.buyer.util.SharePrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppFunctionIntroduceActivityTest {

    @Test
    public void loadsTheFunctionPageShowsTheEmptyViewOnFailureAndReloadsOnTap() {
        SharePrefUtil.putString2(RuntimeEnvironment.getApplication(), "server", "http://127.0.0.1:8089");
        AppFunctionIntroduceActivity activity = Robolectric.buildActivity(AppFunctionIntroduceActivity.class).setup().get();
        AppFunctionIntroduceFragment fragment = (AppFunctionIntroduceFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertEquals("功能介绍", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ShadowWebView web = shadowOf(fragment.webView);
        assertEquals("http://127.0.0.1:8089/mobile/appFunction.html", web.getLastLoadedUrl());

        // Calling the client's onReceivedError with the last loaded URL is what the fragment
        // reacts to; no real request is made.
        web.getWebViewClient().onReceivedError(fragment.webView, -2, "offline", web.getLastLoadedUrl());
        assertTrue(fragment.isContentEmpty());
        assertEquals(View.GONE, fragment.webView.getVisibility());

        fragment.ivEmptyView.performClick();
        // Idling lets any work posted by the reload tap finish before the visibility checks.
        ShadowLooper.idleMainLooper();
        assertFalse(fragment.isContentEmpty());
        assertEquals(View.VISIBLE, fragment.webView.getVisibility());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
