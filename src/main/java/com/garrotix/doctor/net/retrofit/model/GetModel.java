/*
 * Retrofit GET calls addressed per call by @Url, optionally with headers, whose answers are read
 * into JsonBean, plus a file download.
 */
package com.garrotix.doctor.net.retrofit.model;

import com.garrotix.doctor.net.retrofit.JsonBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface GetModel {

    @GET
    Observable<JsonBean> get(@Url String url);

    @GET
    Observable<JsonBean> get(@HeaderMap Map<String, String> header, @Url String url);

    @Streaming
    @GET
    Observable<Response<ResponseBody>> donwload(@Url String fileUrl);
}
