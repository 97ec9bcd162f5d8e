/*
 * Checks the calendar screen end to end under Robolectric. A server address is stored first, then
 * the activity is built, its title bar is inspected, and its fragment's WebView is driven through
 * its shadow, which records loads and back presses without a network. Each page that counts as
 * visited is pushed into the WebView's history by hand. With two pages in that history, the first
 * back press goes back a page, and only the back arrow then finishes the activity.
 */
package com.pelvira.buyer.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvira.buyer.R;
import com.pelvira.buyer.util.SharePrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    @Test
    public void showsTheServersCalendarAndStepsBackThroughItsPages() {
        // Stored before the activity is built, because the calendar address checked below must
        // begin with this server address.
        SharePrefUtil.putString2(RuntimeEnvironment.getApplication(), "server", "http://127.0.0.1:8089");
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();

        TextView title = (TextView) activity.findViewById(R.id.tv_title);
        assertEquals("日历", title.getText().toString());
        assertEquals(activity.getResources().getColor(0x7f0d00b6), title.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(0x7f0d000f),
                ((ColorDrawable) activity.findViewById(R.id.title_bar).getBackground()).getColor());
        ImageView back = (ImageView) activity.findViewById(R.id.iv_back);
        assertNotNull(back.getDrawable());

        WebView webView = activity.fragment.getWebView();
        ShadowWebView shadow = shadowOf(webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("http://127.0.0.1:8089/mobile/calendar.html", shadow.getLastLoadedUrl());
        // Each loaded page is pushed into the shadow's history by hand, so that by the back press
        // there are two entries to step back through.
        shadow.pushEntryToHistory(shadow.getLastLoadedUrl());

        String next = "http://127.0.0.1:8089/mobile/calendar.html?month=2027-01";
        // True here means the fragment's client takes the link and loads it itself, which the next
        // check sees as the last loaded address.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, next));
        assertEquals(next, shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(next);

        // The first back press must step the WebView back once and leave the activity open; only
        // the back arrow may then finish it.
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
