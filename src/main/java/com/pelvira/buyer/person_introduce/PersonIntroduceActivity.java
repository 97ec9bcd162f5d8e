/*
 * Hosts the personal-introduction fragment in a single content frame, builds its presenter, and
 * supplies this screen's layout, toolbar colours, elevation, back icon and title.
 */
package com.pelvira.buyer.person_introduce;

import com.pelvira.buyer.CompatTouchBackActivity;
import com.pelvira.buyer.R;
import com.pelvira.buyer.util.ActivityInjectUtils;

public class PersonIntroduceActivity extends CompatTouchBackActivity {
    PersonIntroducePresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_fragment;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void initFragment() {
        // A fragment already attached to contentFrame, as after recreation, is reused so it is not
        // added twice; otherwise a new instance is created and added.
        PersonIntroduceFragment introduceFragment = (PersonIntroduceFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (introduceFragment == null) {
            introduceFragment = PersonIntroduceFragment.newInstance();
            ActivityInjectUtils.addFragmentToActivity(getSupportFragmentManager(), introduceFragment, R.id.contentFrame);
        }
        // A new presenter is built on every call, around whichever fragment was found or added.
        presenter = new PersonIntroducePresenter(introduceFragment);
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
        return R.drawable.left_back_white;
    }

    @Override
    protected int getTitleResId() {
        return R.string.person_introduce;
    }
}
