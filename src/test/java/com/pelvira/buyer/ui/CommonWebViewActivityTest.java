/*
 * Checks the screen that shows a web page named by its intent extras. Loading happens under the
 * progress dialog of the VolleyUtil singleton, with the token cookie and the screen's web client
 * already in place. A load error or a lost network swaps in an error layout, and tapping that
 * layout reloads the page. Back walks the page history unless directBack is set. The share board
 * builds a chooser intent, and non-http links leave as view intents. A JavaScript interface opens
 * a photo screen, and a right swipe closes the screen. Because the dialog lives in a singleton, it
 * is dismissed after every test.
 */
package com.pelvira.buyer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvira.buyer.common.DataManager;
import com.pelvira.buyer.http.VolleyUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {
    private static final String URL = "http://127.0.0.1:8089/mobile/article.html";

    /**
     * A dialog left showing by one test would otherwise still be reported as showing in the next
     * test's assertions.
     */
    @After
    public void dismissTheProgressDialog() {
        VolleyUtil.getInstance().dismissProgressDialog();
    }

    /**
     * Puts the url, title, share text and directBack flag the screen reads into the intent, then
     * runs the activity through create, start and resume.
     */
    private CommonWebViewActivity start(boolean directBack) {
        Bundle extras = new Bundle();
        extras.putString("url", URL);
        extras.putString("title", "资讯");
        extras.putString("info", "今日行情");
        extras.putBoolean("directBack", directBack);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class).putExtras(extras);
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }

    private static ShadowWebView web(CommonWebViewActivity activity) {
        return shadowOf(activity.webView);
    }

    @Test
    public void loadsThePageUnderTheProgressDialogAndShowsTheTitle() {
        CommonWebViewActivity activity = start(false);
        // Loading starts during setup, before any client callback, and the dialog stays up until
        // onPageFinished.
        assertEquals(URL, web(activity).getLastLoadedUrl());
        assertTrue(VolleyUtil.getInstance().isProgressDialogShowing());
        web(activity).getWebViewClient().onPageFinished(activity.webView, URL);
        assertFalse(VolleyUtil.getInstance().isProgressDialogShowing());
        web(activity).getWebChromeClient().onReceivedTitle(activity.webView, "page title");
        // The bar keeps the title from the extras, and a title reported by the page does not
        // replace it.
        assertEquals("资讯", activity.titleText.getText().toString());
    }

    /** Records the cookie and the web client that the page load finds. */
    @Implements(WebView.class)
    public static class LoadRecordingWebView extends ShadowWebView {
        /**
         * Static because Robolectric creates the shadow instance itself, so the test can only
         * reach what it recorded through these fields.
         */
        static String cookieAtLoad;
        static WebViewClient clientAtLoad;

        @Implementation
        protected void loadUrl(String url) {
            // Read at the moment of loading, which proves the cookie was written before loadUrl
            // and not afterwards.
            cookieAtLoad = CookieManager.getInstance().getCookie(url);
            clientAtLoad = getWebViewClient();
            super.loadUrl(url);
        }
    }

    @Test
    @Config(shadows = LoadRecordingWebView.class)
    public void thePageLoadsWithTheTokenCookieAndTheWebClientInPlace() {
        new DataManager(RuntimeEnvironment.getApplication()).saveEncryptedString("tokenId", "tok-1");
        start(false);
        // The value stored under tokenId reaches the cookie manager for the page URL under the
        // cookie name shown.
        assertEquals("MAIDOUPO_TOKEN=tok-1", LoadRecordingWebView.cookieAtLoad);
        assertTrue(LoadRecordingWebView.clientAtLoad instanceof CommonWebViewClient);
    }

    @Test
    public void aLoadErrorShowsTheErrorLayoutAndATapLoadsAgain() {
        CommonWebViewActivity activity = start(false);
        // Finishing the page first clears the progress dialog, so the checks that follow see only
        // the error state.
        web(activity).getWebViewClient().onPageFinished(activity.webView, URL);
        web(activity).getWebViewClient().onReceivedError(activity.webView, -2, "offline", URL);
        assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertEquals("网络不给力，点击重新加载", ShadowToast.getTextOfLatestToast());

        // The tap reloads and brings the dialog back, but the layouts swap back only when
        // onPageStarted arrives.
        activity.errorLayout.performClick();
        assertTrue(VolleyUtil.getInstance().isProgressDialogShowing());
        web(activity).getWebViewClient().onPageStarted(activity.webView, URL, null);
        assertEquals(View.GONE, activity.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
    }

    @Test
    public void losingTheNetworkShowsTheErrorLayout() {
        CommonWebViewActivity activity = start(false);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection. The broadcast reaches the
        // screen's receiver when the main looper idles.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
    }

    @Test
    public void backStepsThroughThePageHistoryThenCloses() {
        CommonWebViewActivity activity = start(false);
        // With two history entries the web view can go back, so the first back steps back instead
        // of closing. After that step the next back closes the screen.
        web(activity).pushEntryToHistory(URL);
        web(activity).pushEntryToHistory(URL + "?page=2");
        activity.backButton.performClick();
        assertEquals(1, web(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void directBackClosesAtOnce() {
        // With directBack set, back closes the screen without going back, even though two history
        // entries exist.
        CommonWebViewActivity direct = start(true);
        web(direct).pushEntryToHistory(URL);
        web(direct).pushEntryToHistory(URL + "?page=2");
        direct.onBackPressed();
        assertEquals(0, web(direct).getGoBackInvocations());
        assertTrue(direct.isFinishing());
    }

    @Test
    public void theShareBoardSharesToTheChosenPlatform() {
        CommonWebViewActivity activity = start(false);
        activity.rightButton.performClick();
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("WEIXIN", board.getItems()[0].toString());
        // Tapping the first platform shares the page and raises a success toast naming that
        // platform.
        board.clickOnItem(0);

        // The share leaves as a system chooser that wraps a send intent. Its text is the info
        // extra and the URL joined by a newline.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("今日行情\n" + URL, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("WEIXIN 分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNonHttpLinkOpensAViewIntent() {
        CommonWebViewActivity activity = start(false);
        // Returning true means the web view does not load the link itself. Here the tel link
        // becomes a view intent instead.
        assertTrue(web(activity).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "tel:4000000000"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("tel:4000000000", view.getDataString());
        // From here on, starting an activity that nothing can handle throws. The custom-scheme
        // link still returns true and no exception reaches the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(web(activity).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "weixin://dl/chat"));

        // An http link is loaded in the same web view and starts no activity.
        web(activity).getWebViewClient().shouldOverrideUrlLoading(activity.webView, URL + "?page=2");
        assertEquals(URL + "?page=2", web(activity).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void thePagesPictureCallOpensTheBigPhotoThatATapCloses() {
        CommonWebViewActivity activity = start(false);
        ((JsResultInterface) web(activity).getJavascriptInterface("ResultModel")).jsCallResult("http://127.0.0.1:8089/a.png");
        // Idling runs any work the interface call posted to the main looper before the started
        // intent is checked.
        ShadowLooper.idleMainLooper();
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigPhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/a.png", photo.getStringExtra("picUrl"));

        // The photo intent is reused to build the photo screen, which finishes when its image is
        // tapped.
        BigPhotoActivity big = Robolectric.buildActivity(BigPhotoActivity.class, photo).setup().get();
        big.photo.performClick();
        assertTrue(big.isFinishing());
    }

    @Test
    public void aRightSwipeClosesTheScreen() {
        CommonWebViewActivity activity = start(false);
        // A move of 200 pixels to the right and 10 pixels down within one second counts as the
        // closing swipe.
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 210, 310, 0));
        assertTrue(activity.isFinishing());
    }
}
