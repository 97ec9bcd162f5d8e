/*
 * Declares the init call, which posts the single form field requestDate and returns the server's
 * InitModel inside the common reply wrapper.
 */
package com.pelvira.buyer.interface_api;

import com.pelvira.buyer.bean.InitModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The app's init call: requestDate is the app's base parameters, DES-encrypted.
 */
public interface InitService {
    @FormUrlEncoded
    @POST("init.do")
    Observable<BaseApiModel<InitModel>> init(@Field("requestDate") String requestDate);
}
