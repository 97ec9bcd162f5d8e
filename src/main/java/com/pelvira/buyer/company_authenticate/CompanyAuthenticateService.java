/*
 * Declares the Retrofit calls for company authentication, each returning an Observable of the
 * server's common reply wrapper. A photo goes up as a multipart request, while saving, submitting
 * and reading back the company's details post form fields.
 */
package com.pelvira.buyer.company_authenticate;

import com.pelvira.buyer.interface_api.BaseApiModel;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * The server's company authentication calls; each carries the user's tokenId.
 */
public interface CompanyAuthenticateService {
    /**
     * The part named type is bound from the parameter mediaId, and the file part carries its own
     * form-data name and filename.
     */
    @Multipart
    @POST("uploadCompanyImage.do")
    Observable<BaseApiModel<Map<String, String>>> uploadPhoto(@Part("tokenId") RequestBody tokenId,
                                                              @Part("type") RequestBody mediaId,
                                                              @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("saveCompanyAuth.do")
    Observable<BaseApiModel<String>> saveAuthenticationInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("submitCompanyAuth.do")
    Observable<BaseApiModel<String>> submit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("companyAuthInfo.do")
    Observable<BaseApiModel<Map<String, String>>> loadCompanyInfo(@FieldMap Map<String, String> params);
}
