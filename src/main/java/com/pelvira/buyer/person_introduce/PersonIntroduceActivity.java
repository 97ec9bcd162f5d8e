package com.pelvira.buyer.person_introduce;

import com.pelvira.buyer.CompatTouchBackActivity;
import com.pelvira.buyer.R;
import com.pelvira.buyer.util.ActivityInjectUtils;

public class PersonIntroduceActivity extends CompatTouchBackActivity {
    PersonIntroducePresenter presenter;

    @Override
    protected int getLayoutResId() {
        return 2130968615;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void initFragment() {
        PersonIntroduceFragment introduceFragment = (PersonIntroduceFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (introduceFragment == null) {
            introduceFragment = PersonIntroduceFragment.newInstance();
            ActivityInjectUtils.addFragmentToActivity(getSupportFragmentManager(), introduceFragment, R.id.contentFrame);
        }
        presenter = new PersonIntroducePresenter(introduceFragment);
    }

    @Override
    protected int getToolbarColor() {
        return getResources().getColor(2131558414);
    }

    @Override
    protected int getToolbarElevation() {
        return 0;
    }

    @Override
    protected int getTitleTextColor() {
        return getResources().getColor(2131558555);
    }

    @Override
    protected int getBackIconResId() {
        return 2130837690;
    }

    @Override
    protected int getTitleResId() {
        return 2131165354;
    }
}
