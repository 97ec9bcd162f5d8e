package com.pelvira.buyer.company_authenticate;

import com.pelvira.buyer.BasePresenter;
import com.pelvira.buyer.bean.LocalPhotoFilePathAndUploadId;
import com.pelvira.buyer.okhttp.ProgressRequestListener;

import java.util.Map;

/**
 * Operations the company authentication screen requests from its presenter.
 */
public interface CompanyAuthenticateContract$Presenter extends BasePresenter{

    /**
     * Upload progress for filePath is reported through requestListener.
     */
    void uploadPhoto( ProgressRequestListener requestListener, String filePath, String mediaId);

    void submitCompanyAuthentication(String orgName, String legalPerson, String cardNo, String creditCode, String companyType);

    /**
     * Takes the same fields as submitCompanyAuthentication, plus a map of
     * LocalPhotoFilePathAndUploadId entries keyed by string.
     */
    void submitCompanyAuthenticationWithPhotos(String orgName,String legalPerson, String cardNo, String creditCode, String companyType, Map<String,LocalPhotoFilePathAndUploadId> map);
    
    void saveAuthenticationInfo(Map<String,String> map);

    void cacheAuthenticationInfo(Map<String,String> map);

    Map<String, String> getEditedInfo();

    /**
     * Returns a map, so callers read values by key rather than by position.
     */
    Map<String, String> getUploadedInfo();

    void loadCompanyInfo();
}
