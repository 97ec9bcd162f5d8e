/*
 * The about screen asks its presenter for the update state when the view is created. A tap on
 * tv_function_introduce opens the introduction activity, and a tap on any other view starts an
 * update check. The checkingVersion flag stays true from the start of a check until one of
 * showError, showUpdateState or showUpdateLog reports back, so repeated taps cannot start a second
 * check. The presenter's replies come back through the contract methods below.
 */
package com.pelvira.buyer.about_buy_beans;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvira.buyer.R;
import com.pelvira.buyer.about_buy_beans.app_function_introduce.AppFunctionIntroduceActivity;
import com.pelvira.buyer.ui.base.BaseFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The about screen: the app's version, the update check and the way to the function introduction.
 */
public class AboutBuyBeansFragment extends BaseFragment implements AboutBuyBeansContract.View {
    TextView tvAppVersion;
    TextView tvCheckVersion;
    TextView tvFunctionIntroduce;
    private AboutBuyBeansContract.Presenter presenter;
    private Unbinder unbinder;
    /**
     * This flag is true while an update check is running. Every presenter callback clears it.
     */
    private boolean checkingVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_buy_beans, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The version text is filled once, when the view is inflated, from the package manager's
        // versionName.
        tvAppVersion.setText(getString(R.string.app_version, versionName()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setPresenter must have been called before the view is created. Otherwise this line
        // throws NullPointerException.
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding happens with the view, but detach() waits until onDestroy, so the presenter
        // stays attached across a view that is torn down and recreated.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_function_introduce) {
            openActivity(AppFunctionIntroduceActivity.class);
        } else if (!isCheckingVersion()) {
            checkingVersion = true;
            presenter.checkForUpdate();
        }
    }

    private String versionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version placeholder is filled with an empty string.
            return "";
        }
    }

    @Override
    public void setPresenter(AboutBuyBeansContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String error) {
        checkingVersion = false;
        showToast(error);
    }

    @Override
    public void showUpdateState(boolean needUpdate) {
        checkingVersion = false;
        // needUpdate true shows the check_version string, and false shows newest_version.
        tvCheckVersion.setText(needUpdate ? R.string.check_version : R.string.newest_version);
    }

    @Override
    public boolean isCheckingVersion() {
        return checkingVersion;
    }

    @Override
    public void showUpdateLog(String updateLog) {
        checkingVersion = false;
        // The positive button has a null listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(context).setTitle(R.string.new_version).setMessage(updateLog)
                .setPositiveButton(R.string.confirm, null).show();
    }
}
