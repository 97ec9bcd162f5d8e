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
        ChildAccountFragment childAccountFragment = (ChildAccountFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (childAccountFragment == null) {
            childAccountFragment = ChildAccountFragment.newInstance();
            ActivityInjectUtils.addFragmentToActivity(getSupportFragmentManager(), childAccountFragment, R.id.contentFrame);
        }
        presenter = new ChildAccountIdPresenter(childAccountFragment);
    }

    @Override
    protected int getToolbarColor() {
        return getResources().getColor(2131558555);
    }

    @Override
    protected int getToolbarElevation() {
        return 0;
    }

    @Override
    protected int getTitleTextColor() {
        return getResources().getColor(2131558458);
    }

    @Override
    protected int getBackIconResId() {
        return 2130837691;
    }

    @Override
    protected int getTitleResId() {
        return 2131165351;
    }

    @Override
    protected int getLayoutResId() {
        return 2130968615;
    }
}
