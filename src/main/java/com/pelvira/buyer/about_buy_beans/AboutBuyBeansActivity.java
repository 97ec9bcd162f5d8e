/*
 * Hosts the about-buy-beans fragment in R.id.contentFrame and supplies toolbar colours, back icon,
 * title and layout to the base activity. initFragment creates or reuses the fragment and then
 * builds the presenter that links to it.
 */
package com.pelvira.buyer.about_buy_beans;

import com.pelvira.buyer.CompatTouchBackActivity;
import com.pelvira.buyer.R;
import com.pelvira.buyer.util.ActivityInjectUtils;

public class AboutBuyBeansActivity extends CompatTouchBackActivity {
    AboutBuyBeansPresenter presenter;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void initFragment() {
        // The fragment manager restores fragments after recreation, so an existing one is looked
        // up first.
        AboutBuyBeansFragment aboutBuyBeansFragment = (AboutBuyBeansFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // The fragment is added only when absent, which avoids stacking a second copy in the same
        // container.
        if(aboutBuyBeansFragment==null){
            aboutBuyBeansFragment = new AboutBuyBeansFragment();
            ActivityInjectUtils.addFragmentToActivity(getSupportFragmentManager(), aboutBuyBeansFragment, R.id.contentFrame);
        }

        // The presenter's constructor calls setPresenter on the fragment. A new presenter is made
        // even when the fragment was reused.
        presenter = new AboutBuyBeansPresenter(aboutBuyBeansFragment);

    }

    @Override
    protected int getToolbarColor() {
        return getResources().getColor(R.color.colorPrimary);
    }

    @Override
    protected int getToolbarElevation() {
        return 0;
    }

    @Override
    protected int getTitleTextColor() {
        return getResources().getColor(R.color.title_bar_text_color);
    }

    @Override
    protected int getBackIconResId() {
        return R.mipmap.yh_fh_bt;
    }


    @Override
    protected int getTitleResId() {
        return R.string.about_buy_beans;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.acticity_about_buy_beans;
    }
}
