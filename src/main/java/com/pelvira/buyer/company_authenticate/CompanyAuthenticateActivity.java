/*
 * Hosts the company authentication screen. initFragment reuses the CompanyAuthenticateFragment
 * already in the content frame, or creates and adds one if there is none, then wraps that fragment
 * in a new CompanyAuthenticatePresenter. The other overrides give the base activity its toolbar
 * colour, zero elevation, back icon and title. Permission results are passed to RuntimePermission
 * with this activity as the callback receiver.
 */
package com.pelvira.buyer.company_authenticate;

import android.support.annotation.NonNull;
import android.view.View;

import com.pelvira.buyer.BaseCompatActivity;
import com.pelvira.buyer.R;
import com.pelvira.buyer.permission.RuntimePermission;
import com.pelvira.buyer.rx.BackEvent;
import com.pelvira.buyer.util.ActivityInjectUtils;

import java.util.List;

public class CompanyAuthenticateActivity extends BaseCompatActivity implements RuntimePermission.PermissionCallbacks {

    CompanyAuthenticatePresenter presenter;

    @Override
    public void onPermissionsGranted(List<String> data) {

    }

    @Override
    public void onPermissionsDenied(List<String> data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_fragment;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Passing this as the PermissionCallbacks receiver means the two callback methods above
        // are the ones RuntimePermission can reach for this request.
        RuntimePermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On every onStart the back view's click is replaced by a post of true to BackEvent, so
        // the code that consumes that event decides what back does.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackEvent.post(true);
            }
        });
    }

    @Override
    protected void initFragment() {
        CompanyAuthenticateFragment companyAuthenticateFragment =
                (CompanyAuthenticateFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Null means contentFrame holds no fragment yet. After recreation the fragment manager
        // restores the old fragment, and reusing it here avoids adding a second copy.
        if (companyAuthenticateFragment == null) {
            // Create the fragment
            companyAuthenticateFragment = CompanyAuthenticateFragment.newInstance();
            ActivityInjectUtils.addFragmentToActivity(getSupportFragmentManager(), companyAuthenticateFragment, R.id.contentFrame);
        }
        // Runs on both paths, so each initFragment call builds a fresh presenter for whichever
        // fragment instance is shown.
        presenter = new CompanyAuthenticatePresenter(companyAuthenticateFragment);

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
        return R.string.company_authenticate;
    }
}
