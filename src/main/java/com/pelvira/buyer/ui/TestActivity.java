/*
 * Shows a screen with a VerticalProgressDotsView and two buttons: start begins the dots animation
 * and stop ends it. ButterKnife binds the view fields and the click handler once the layout is
 * set.
 */
package com.pelvira.buyer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvira.buyer.R;
import com.pelvira.buyer.ui.base.BaseActivity;
import com.pelvira.buyer.util.LogUtil;
import com.pelvira.buyer.view.indicator.VerticalProgressDotsView;

public class TestActivity extends BaseActivity {
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.mNewRotateDotsProgress)
    VerticalProgressDotsView mNewRotateDotsProgress;
    @BindView(R.id.start)
    Button start;
    @BindView(R.id.stop)
    Button stop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Binding must follow setContentView, because the generated binding looks up each view by
        // id in the inflated layout and throws on any required id it cannot find.
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when an intent reaches this existing instance instead of creating a new one. Here
        // it only logs.
        LogUtil.log("TestActivity", "startIntentSelf");
    }

    /**
     * One handler serves both buttons and tells them apart by the clicked view's id. Any other id
     * falls to default and does nothing.
     */
    @OnClick({R.id.start, R.id.stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start:
                mNewRotateDotsProgress.startAnimating();
                break;
            case R.id.stop:
                mNewRotateDotsProgress.stopAnimating(true);
                break;
            default:
                break;
        }
    }

}
