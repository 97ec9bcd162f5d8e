/*
 * Hosts the personal-authentication screen: during setup it reuses the fragment already in
 * fl_content or adds a new one, then builds the presenter around that fragment. Runtime-permission
 * results go through RuntimePermission with this activity as the callback target; grants are
 * forwarded to the fragment and denials only show a toast. The toolbar back button is rebound to
 * post a BackEvent, and swiping back runs no code here. The remaining overrides supply layout,
 * title, colours and back icon to the base activity.
 */
package com.pelvira.buyer.person_authenticate;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.pelvira.buyer.CompatTouchBackActivity;
import com.pelvira.buyer.R;
import com.pelvira.buyer.permission.RuntimePermission;
import com.pelvira.buyer.rx.BackEvent;
import com.pelvira.buyer.util.ActivityInjectUtils;

import java.util.List;

public class PersonAuthenticateActivity extends CompatTouchBackActivity implements RuntimePermission.PermissionCallbacks {

    /**
     * Rebuilt on every initFragment call and wired to the fragment in its constructor; the
     * activity keeps it only as a reference.
     */
    PersonAuthenticatePresenter presenter;
    /**
     * Receives permission grants, so it must be set by initFragment before any permission result
     * can arrive.
     */
    PersonAuthenticateFragment fragment;

    @Override
    protected void onSwipeBack() {

    }

    @Override
    public void onPermissionsGranted(List<String> grantedPermissions) {
        fragment.onPermissionsGranted();
    }

    @Override
    public void onPermissionsDenied(List<String> deniedPermissions) {
        Toast.makeText(PersonAuthenticateActivity.this, R.string.permission_fail, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing this activity lets RuntimePermission deliver the outcome to onPermissionsGranted
        // or onPermissionsDenied above.
        RuntimePermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Set on every onStart, after the base class has run, so this listener replaces any
        // earlier one on backView.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击左上角返回键时发送返回事件
                BackEvent.post(true);
            }
        });
    }

    @Override
    protected void initFragment() {
        // After a configuration change the fragment manager may already hold the fragment, so it
        // is looked up first to avoid adding a second copy.
        fragment = (PersonAuthenticateFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = PersonAuthenticateFragment.newInstance();
            ActivityInjectUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
        //create presenter
        presenter = new PersonAuthenticatePresenter(fragment);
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
        return getResources().getColor(R.color.toolbar_blue);
    }

    @Override
    protected int getBackIconResId() {
        return R.drawable.left_back_white;
    }

    @Override
    protected int getTitleResId() {
        return R.string.person_authenticate;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_authenticate;
    }
}
