/*
 * Fragment that loads the calendar page from the server into a WebView with JavaScript on, and
 * keeps every followed link inside that same web view. The page is loaded again each time the view
 * is created.
 */
package com.pelvira.buyer.calendar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvira.buyer.R;
import com.pelvira.buyer.http.VolleyUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows the server's calendar page; links open inside the same web view.
 */
public class CalendarFragment extends Fragment {
    static final String CALENDAR_URL = "http://203.0.113.10:8080/mobile/calendar.html";

    WebView wvCalendar;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        unbinder = ButterKnife.bind(this, view);
        // JavaScript is turned on before the first load, so the page's scripts run from the start.
        wvCalendar.getSettings().setJavaScriptEnabled(true);
        wvCalendar.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true after loading the url here keeps link taps inside this web view
                // instead of handing them to another app.
                webView.loadUrl(url);
                return true;
            }
        });
        // The address is passed through VolleyUtil.toServer before it is loaded. Because this
        // happens in onCreateView, the page reloads whenever the view is rebuilt.
        wvCalendar.loadUrl(VolleyUtil.toServer(getActivity(), CALENDAR_URL));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public WebView getWebView() {
        return wvCalendar;
    }
}
