/*
 * Hosts the app-function introduction screen. It uses a layout with one fragment container, and
 * initFragment places a single AppFunctionIntroduceFragment in contentFrame and pairs it with a
 * presenter. The remaining overrides return the toolbar colour, elevation, title colour, back icon
 * and title.
 */
package com.pelvira.buyer.about_buy_beans.app_function_introduce;

import com.pelvira.buyer.CompatTouchBackActivity;
import com.pelvira.buyer.R;
import com.pelvira.buyer.util.ActivityInjectUtils;

public class AppFunctionIntroduceActivity extends CompatTouchBackActivity {
    AppFunctionIntroducePresenter presenter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_fragment;
    }

    @Override
    protected void initFragment() {
        // Reuse a fragment already attached to contentFrame, such as one restored after
        // recreation, so a second copy is not stacked on top.
        AppFunctionIntroduceFragment fragment = ((AppFunctionIntroduceFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame));
        if (fragment == null) {
            fragment = new AppFunctionIntroduceFragment();
            ActivityInjectUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // The presenter's constructor calls setPresenter on the fragment, so the two are linked
        // both ways. A new presenter is built on every initFragment call, including when an
        // existing fragment is reused, so that fragment also gets a fresh presenter.
        this.presenter = new AppFunctionIntroducePresenter(fragment);
    }

    @Override
    protected int getToolbarColor() {
        return getResources().getColor(R.color.colorPrimary);
    }

    @Override
    protected int getToolbarElevation() {
        // Zero elevation leaves no shadow under the toolbar.
        return 0;
    }

    @Override
    protected int getTitleTextColor() {
        return getResources().getColor(R.color.title_bar_text_color);
    }

    @Override
    protected int getBackIconResId() {
        return R.drawable.left_back_white;
    }

    @Override
    protected int getTitleResId() {
        return R.string.app_function_introduce;
    }
}
