/*
 * Retrofit endpoint that form-encodes a string map, POSTs it to updateEnterIntroduce.do and emits
 * the wrapped string reply as an Observable.
 */
package com.pelvira.buyer.interface_api;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UpdateEnterIntroduceService {

    @FormUrlEncoded
    @POST("updateEnterIntroduce.do")
    Observable<BaseApiModel<String>> updateEnterIntroduce(@FieldMap Map<String, String> params);
}
