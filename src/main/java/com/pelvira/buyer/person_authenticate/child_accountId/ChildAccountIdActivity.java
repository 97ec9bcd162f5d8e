/*
 * Hosts the child-account fragment in a single content frame and creates the presenter that drives
 * it. It also supplies this screen's layout, toolbar colours, elevation, back icon and title.
 */
package com.pelvira.buyer.person_authenticate.child_accountId;

import com.pelvira.buyer.CompatTouchBackActivity;
import com.pelvira.buyer.R;
import com.pelvira.buyer.util.ActivityInjectUtils;

public class ChildAccountIdActivity extends CompatTouchBackActivity {
    ChildAccountIdPresenter presenter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void initFragment() {
        // A fragment already in contentFrame, as after the activity is recreated, is reused rather
        // than added a second time; a new one is created and added only when none exists.
        ChildAccountFragment childAccountFragment = (ChildAccountFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (childAccountFragment == null) {
            childAccountFragment = ChildAccountFragment.newInstance();
            ActivityInjectUtils.addFragmentToActivity(getSupportFragmentManager(), childAccountFragment, R.id.contentFrame);
        }
        // A fresh presenter is made on each call, and its constructor hands itself to the fragment
        // through setPresenter.
        presenter = new ChildAccountIdPresenter(childAccountFragment);
    }

    @Override
    protected int getToolbarColor() {
        return getResources().getColor(R.color.title_bar_text_color);
    }

    @Override
    protected int getToolbarElevation() {
        return 0;
    }

    @Override
    protected int getTitleTextColor() {
        return getResources().getColor(R.color.color333333);
    }

    @Override
    protected int getBackIconResId() {
        return R.drawable.left_back_dark;
    }

    @Override
    protected int getTitleResId() {
        return R.string.child_account;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_fragment;
    }
}
