/*
 * Retrofit DELETE calls to an address given per call through @Url, with or without extra headers,
 * whose answers are read into JsonBean.
 */
package com.garrotix.doctor.net.retrofit.model;

import com.garrotix.doctor.net.retrofit.JsonBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.DELETE;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

public interface DelModel {

    @DELETE
    Observable<JsonBean> del(@Url String url);

    @DELETE
    Observable<JsonBean> del(@HeaderMap Map<String, String> header, @Url String url);
}
