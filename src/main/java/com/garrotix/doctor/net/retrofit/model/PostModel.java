/*
 * Retrofit POST calls addressed per call by @Url. login sends its fields form-encoded and post
 * sends a prepared body; both are answered as JsonBean.
 */
package com.garrotix.doctor.net.retrofit.model;

import com.garrotix.doctor.net.retrofit.JsonBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PostModel {

    @FormUrlEncoded
    @POST
    Observable<JsonBean> login(@HeaderMap Map<String, String> header, @Url String url, @FieldMap Map<String, String> body);

    /**
     * The Curr variants return a Call of the raw body instead of an Observable. The caller runs
     * them itself, for example with execute() on the current thread, and FastJsonConverterFactory
     * neither reads nor checks the answer.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> loginCurr(@HeaderMap Map<String, String> header, @Url String url, @FieldMap Map<String, String> body);

    @POST
    Observable<JsonBean> post(@Url String url, @Body RequestBody body);

    @POST
    Observable<JsonBean> post(@HeaderMap Map<String, String> header, @Url String url, @Body RequestBody body);

    @POST
    Call<ResponseBody> postCurr(@HeaderMap Map<String, String> header, @Url String url, @Body RequestBody body);
}
