/*
 * Builds Retrofit service proxies that share one OkHttp client with a cookie interceptor, Gson
 * conversion and RxJava Observables.
 */
package com.pelvira.buyer.interface_api;

import com.pelvira.buyer.CommonApplication;
import com.pelvira.buyer.http.VolleyUtil;
import com.pelvira.buyer.okhttp.CookieInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceGenerator {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new CookieInterceptor())
            .build();

    public static <S> S createService(Class<S> serviceClass) {
        // A new Retrofit is built on each call, so the base URL reflects the server setting read
        // through VolleyUtil.toServer at that moment; services created earlier keep their old
        // base.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(VolleyUtil.toServer(CommonApplication.getInstance(), "http://203.0.113.10:8080/mobile/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
