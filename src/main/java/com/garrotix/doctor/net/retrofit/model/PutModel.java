/*
 * Retrofit PUT calls that send a prepared request body to the address given per call by @Url, with
 * or without headers, and are answered as JsonBean.
 */
package com.garrotix.doctor.net.retrofit.model;

import com.garrotix.doctor.net.retrofit.JsonBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface PutModel {

    @PUT
    Observable<JsonBean> put(@Url String url, @Body RequestBody body);

    @PUT
    Observable<JsonBean> put(@HeaderMap Map<String, String> header, @Url String url, @Body RequestBody body);
}
