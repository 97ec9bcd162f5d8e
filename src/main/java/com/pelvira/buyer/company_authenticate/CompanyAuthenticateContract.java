/*
 * Declares the two interfaces that divide the company authentication screen into a presenter and a
 * view. The presenter's methods cover photo upload with a progress listener, submission with or
 * without a photo map, saving and caching string maps, and returning edited and uploaded info.
 * View extends BaseView parameterized by this Presenter, so the view side is typed to exactly this
 * presenter.
 */
package com.pelvira.buyer.company_authenticate;

import android.content.Context;

import com.pelvira.buyer.BasePresenter;
import com.pelvira.buyer.BaseView;
import com.pelvira.buyer.bean.LocalPhotoFilePathAndUploadId;
import com.pelvira.buyer.okhttp.ProgressRequestListener;

import java.util.Map;

/**
 * The two roles of the company authentication screen: View and Presenter.
 */
public interface CompanyAuthenticateContract {

    public interface Presenter extends BasePresenter{

        void uploadPhoto( ProgressRequestListener requestListener, String filePath, String mediaId);

        void submitCompanyAuthentication(String orgName, String legalPerson, String cardNo, String creditCode, String companyType);

        /**
         * Takes the same five strings as submitCompanyAuthentication, plus a map of
         * LocalPhotoFilePathAndUploadId values keyed by string.
         */
        void submitCompanyAuthenticationWithPhotos(String orgName,String legalPerson, String cardNo, String creditCode, String companyType, Map<String,LocalPhotoFilePathAndUploadId> map);

        void saveAuthenticationInfo(Map<String,String> map);

        void cacheAuthenticationInfo(Map<String,String> map);

        Map<String, String> getEditedInfo();

        Map<String, String> getUploadedInfo();

        void loadCompanyInfo();
    }

    /**
     * This specifies the contract between the view and the presenter.
     */
    public interface View extends BaseView<Presenter> {

        Context getActivityContext();

        void showCompanyInfo(String companyName, String tyName, String legalPeopleName, String legalPeopleIdCard, String registerCode,String organizationCode,Map<String, String> map);

        void showProgress();

        void showMessage(String message);

        /**
         * Unlike the other View methods, which push data or state to the view, this one returns a
         * boolean the presenter can query.
         */
        boolean isSubmitting();

        void showErrorMessage(String errorMessage);

        void hideProgress();
    }
}
