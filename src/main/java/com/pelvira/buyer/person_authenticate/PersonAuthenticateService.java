/*
 * Declares the Retrofit endpoints for personal authentication. Each returns an RxJava 1 Observable
 * of the server's BaseApiModel wrapper, so a caller must subscribe for the request to run. The
 * form calls send their fields as a url-encoded map, and the image upload sends multipart parts.
 */
package com.pelvira.buyer.person_authenticate;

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
 * The server's personal authentication calls; each carries the user's tokenId.
 */
public interface PersonAuthenticateService {
    @FormUrlEncoded
    @POST("savePersonAuth.do")
    Observable<BaseApiModel<String>> saveAuthInfo(@FieldMap Map<String, String> params);

    /**
     * tokenId and type go as separate text parts beside the file part, so the server gets all
     * three in one multipart request rather than as a field map.
     */
    @Multipart
    @POST("uploadPersonImage.do")
    Observable<BaseApiModel<Map<String, String>>> uploadImage(@Part("tokenId") RequestBody tokenId,
                                                               @Part("type") RequestBody type,
                                                               @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("verifyIdentity.do")
    Observable<BaseApiModel<Map<String, String>>> verifyIdentity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("submitPersonAuth.do")
    Observable<BaseApiModel<String>> submitAuthentication(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("personAuthStatus.do")
    Observable<BaseApiModel<Map<String, String>>> loadAuthStatus(@FieldMap Map<String, String> params);
}
