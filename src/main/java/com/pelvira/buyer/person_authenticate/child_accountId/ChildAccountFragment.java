/*
 * Shows the sub-account's relation data, which its presenter pushes in through showRelationInfo.
 * The presenter must be set with setPresenter before the view is created, because onViewCreated
 * calls start() on it. The views are bound in onCreateView and unbound in onDestroyView. The
 * presenter is detached only in onDestroy, after the views are gone.
 */
package com.pelvira.buyer.person_authenticate.child_accountId;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvira.buyer.R;
import com.pelvira.buyer.ui.base.BaseFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The sub-account's relation: the company it belongs to and what it may do as buyer and seller.
 */
public class ChildAccountFragment extends BaseFragment implements ChildAccountContract.View {
    TextView tvRelation;
    TextView tvRelationCompany;
    TextView buyerPower;
    TextView salesmanPower;
    TextView tvServicePhone;
    private ChildAccountContract.Presenter presenter;
    private Unbinder unbinder;

    public static ChildAccountFragment newInstance() {
        return new ChildAccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_child_account, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started here and not in onCreateView, so the bound views exist when the presenter
        // answers.
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void setPresenter(ChildAccountContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showRelationInfo(String relationName, String buyerName, String buyerPower, String sellerPower) {
        tvRelation.setText(relationName);
        tvRelationCompany.setText(buyerName);
        // "this." is needed because the parameter buyerPower shadows the field of the same name.
        this.buyerPower.setText(buyerPower);
        salesmanPower.setText(sellerPower);
    }

    @Override
    public boolean hasAccountAccess() {
        // Reads commonUtil, which BaseFragment sets in onAttach, so this answers only while the
        // fragment is attached.
        return commonUtil.isLoggedIn();
    }
}
