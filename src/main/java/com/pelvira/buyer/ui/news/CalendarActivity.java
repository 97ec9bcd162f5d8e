/*
 * Hosts a CalendarFragment behind a styled toolbar and sends back presses to the fragment's
 * WebView history before closing. initFragment adds the fragment once and makes the toolbar back
 * icon act like the system back key. The remaining overrides supply the toolbar color, elevation,
 * title color, back icon, title and layout.
 */
package com.pelvira.buyer.ui.news;

import android.view.View;

import com.pelvira.buyer.BaseCompatActivity;
import com.pelvira.buyer.R;
import com.pelvira.buyer.calendar.CalendarFragment;
import com.pelvira.buyer.util.ActivityInjectUtils;

public class CalendarActivity extends BaseCompatActivity {
    CalendarFragment fragment;

    @Override
    public void onBackPressed() {
        // Back steps through WebView history while a previous page exists and finishes only when
        // none does. fragment must already be set by initFragment, or this dereference fails.
        if (fragment.getWebView().canGoBack()){
            fragment.getWebView().goBack();
        }else {
            finish();
        }
    }

    @Override
    protected void initFragment(){
        // The fragment is created and added only when none is held yet, so a repeated initFragment
        // does not stack a second copy.
        if (fragment == null){
            fragment = new CalendarFragment();
            ActivityInjectUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content);
        }

        // The toolbar back icon reuses onBackPressed, so it also walks WebView history before
        // closing the screen.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected int getToolbarColor() {
        // Colors are resolved from resources on each call, so a theme or resource change is picked
        // up without caching.
        return getResources().getColor(R.color.colorPrimaryDark);
    }

    @Override
    protected int getToolbarElevation() {
        return 0;
    }

    @Override
    protected int getTitleTextColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getBackIconResId() {
        return R.drawable.calendar_back;
    }

    @Override
    protected int getTitleResId() {
        return R.string.calendar_title;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_calendar;
    }
}
