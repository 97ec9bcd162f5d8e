package com.pelvira.buyer.company_authenticate;

import android.content.Context;

import com.pelvira.buyer.BaseView;

import java.util.Map;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface CompanyAuthenticateContract$View extends BaseView<CompanyAuthenticateContract$Presenter> {

    Context getActivityContext();

    /**
     * The named fields are passed alongside the map, so the view does not have to pull them out of
     * it.
     */
    void showCompanyInfo(String companyName, String tyName, String legalPeopleName, String legalPeopleIdCard, String registerCode,String organizationCode,Map<String, String> map);

    void showProgress();

    void showMessage(String message);

    /**
     * Lets the presenter ask the view whether a submission is under way.
     */
    boolean isSubmitting();

    void showErrorMessage(String errorMessage);

    void hideProgress();
}
