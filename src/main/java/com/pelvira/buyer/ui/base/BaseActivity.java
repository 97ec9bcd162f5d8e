/*
 * preferences is created in onCreate, so showToast works only after super.onCreate has run.
 * initTitleBar must be called after setContentView, because findViewById finds nothing before the
 * layout is set; the four title-bar fields stay null until then.
 */
package com.pelvira.buyer.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvira.buyer.R;
import com.pelvira.buyer.common.DataManager;

/**
 * Base of the screens that build their own title bar: initTitleBar() finds the title bar that the
 * screen's layout includes; preferences is the app's DataManager.
 */
public class BaseActivity extends FragmentActivity {
    public View titleBar;
    public ImageView backButton;
    public TextView titleText;
    public ImageView rightButton;
    protected DataManager preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new DataManager(this);
    }

    protected void initTitleBar() {
        titleBar = findViewById(R.id.title_bar);
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        rightButton = (ImageView) findViewById(R.id.iv_right);
    }

    public void showToast(String msg) {
        preferences.showToast(msg);
    }

    public void launchActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
