/*
 * Process-wide HTTP client built on OkHttp and Retrofit. init builds one OkHttpClient with
 * 30-second connect, read and write timeouts and request-line logging, then a Retrofit with the
 * given base URL, an RxJava3 call adapter and a FastJson converter. It must run before any
 * request, because mRetrofit stays null until then. Each request method makes a Retrofit service
 * proxy. It either returns an Observable composed with a SchedulerProvider transformer
 * (applySchedulers for plain calls, applySchedulersCurrent for postCurrent, applySchedulersAllIO
 * for the Sync variants and download) or runs the call blocking with execute. Overloads without a
 * header map pass null, which selects the header-less service method.
 */
package com.garrotix.doctor.net.retrofit;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.garrotix.doctor.net.retrofit.bean.GetBean;
import com.garrotix.doctor.net.retrofit.bean.PostBean;
import com.garrotix.doctor.net.retrofit.factory.FastJsonConverterFactory;
import com.garrotix.doctor.net.retrofit.model.DelModel;
import com.garrotix.doctor.net.retrofit.model.GetModel;
import com.garrotix.doctor.net.retrofit.model.PostModel;
import com.garrotix.doctor.net.retrofit.model.PutModel;
import com.garrotix.doctor.utils.L;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class HttpClient {

    /**
     * Static, so every caller shares the Retrofit and OkHttp client built by the latest init call;
     * calling init again replaces both for requests made after it.
     */
    private static Retrofit mRetrofit;
    private static OkHttpClient mOkHttpClient;
    private static HttpClient mClient;
    /**
     * 30 * 1000 = 30000 ms, applied separately to connect, read and write. No overall call timeout
     * is set, so a response that keeps trickling in can take longer than 30 s in total.
     */
    private static final int TIMEOUT = 30 * 1000;

    public static HttpClient getInstance() {
        if (mClient == null) {
            // The second null check inside the lock keeps two threads that both saw null from each
            // creating an instance.
            synchronized (HttpClient.class) {
                if (mClient == null) {
                    mClient = new HttpClient();
                }
            }

        }
        return mClient;
    }

    /**
     * Private, so instances come only from getInstance; setup happens in init, not here.
     */
    private HttpClient() {
    }

    /**
     * Retrofit throws IllegalArgumentException for a base URL whose path does not end in '/', so a
     * baseServer with a path segment needs the trailing slash.
     */
    public void init(String baseServer) {
        OkHttpClient.Builder mOkHttpBuilder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
        // Routes each OkHttp log line to L.d.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String data) {
                L.d(data);
            }
        });
        // request line only: headers and bodies carry tokens and passwords
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Added as an application interceptor, so it logs each request once as the app issued it,
        // not each redirect or retry OkHttp makes underneath.
        mOkHttpBuilder.addInterceptor(loggingInterceptor);
        mOkHttpClient = mOkHttpBuilder.build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseServer)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .client(mOkHttpClient)
                .build();
    }

    /**
     * Delegates with a null header map, which the overload below turns into the header-less call.
     */
    Observable<JsonBean> get(String url, GetBean bean) {
        return get(url, null, bean);
    }

    /**
     * The string from bean.create() is appended to url as raw text, with no separator added, and a
     * null bean adds nothing. For example, if url were "a/list" and create() returned "?page=2",
     * the request path would be "a/list?page=2".
     */
    Observable<JsonBean> get(String url, Map<String, String> header, GetBean bean) {
        // mRetrofit is null until init runs, so calling any request method first throws
        // NullPointerException here.
        GetModel model = mRetrofit.create(GetModel.class);
        String param = "";
        if (bean != null) {
            param = bean.create();
        }
        if (header == null) {
            return model.get(url + param)
                    .compose(SchedulerProvider.getInstance().applySchedulers());
        } else {
            return model.get(header, url + param)
                    .compose(SchedulerProvider.getInstance().applySchedulers());
        }
    }

    Observable<JsonBean> getSync(String url, GetBean bean) {
        return getSync(url, null, bean);
    }

    /**
     * Same request as get; only the transformer differs (applySchedulersAllIO). It still returns
     * an Observable and does not block.
     */
    Observable<JsonBean> getSync(String url, Map<String, String> header, GetBean bean) {
        GetModel model = mRetrofit.create(GetModel.class);
        String param = "";
        if (bean != null) {
            param = bean.create();
        }
        if (header == null) {
            return model.get(url + param)
                    .compose(SchedulerProvider.getInstance().applySchedulersAllIO());
        } else {
            return model.get(header, url + param)
                    .compose(SchedulerProvider.getInstance().applySchedulersAllIO());
        }
    }

    /**
     * Credentials travel as a string map built here. header is passed straight through without the
     * null check the other methods make.
     */
    Observable<JsonBean> login(String url, Map<String, String> header, String userName, String pwd, String grantType) {
        PostModel postModel = mRetrofit.create(PostModel.class);
        Map<String, String> body = new ArrayMap<>();
        body.put("username", userName);
        body.put("password", pwd);
        body.put("grant_type", grantType);
        return postModel.login(header, url, body)
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Runs synchronously on the calling thread via execute, so it must not be called on Android's
     * main thread. Network failures throw IOException, while HTTP error statuses come back as a
     * Response. The caller owns the ResponseBody and should close it.
     */
    public Response<ResponseBody> loginInThread(String url, Map<String, String> header, String refreshToken, String grantType) throws IOException {
        PostModel postModel = mRetrofit.create(PostModel.class);
        Map<String, String> body = new ArrayMap<>();
        body.put("grant_type", grantType);
        body.put("refresh_token", refreshToken);
        return postModel.loginCurr(header, url, body).execute();
    }


    Observable<JsonBean> post(String url, PostBean bean) {
        return post(url, null, bean);
    }

    /**
     * A null or isEmpty bean sends an empty body instead of calling create().
     */
    Observable<JsonBean> post(String url, Map<String, String> header, PostBean bean) {
        String json = "";
        if (bean != null && !bean.isEmpty()) {
            json = bean.create();
        }
        return post(url, header, json);
    }


    Observable<JsonBean> post(String url, Map<String, String> header, String json) {
        PostModel postModel = mRetrofit.create(PostModel.class);
        RequestBody body;
        // TextUtils.isEmpty is true for null as well as "", so a null json string also yields a
        // zero-length body. Both branches keep the JSON content type.
        if (!TextUtils.isEmpty(json)) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        } else {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        }
        if (header == null) {
            return postModel.post(url, body)
                    .compose(SchedulerProvider.getInstance().applySchedulers());
        } else {
            return postModel.post(header, url, body)
                    .compose(SchedulerProvider.getInstance().applySchedulers());
        }
    }

    Observable<JsonBean> postCurrent(String url, PostBean bean) {
        return postCurrent(url, null, bean);
    }

    Observable<JsonBean> postCurrent(String url, Map<String, String> header, PostBean bean) {
        String json = "";
        if (bean != null && !bean.isEmpty()) {
            json = bean.create();
        }
        return postCurrent(url, header, json);
    }


    /**
     * Identical to post except that it uses applySchedulersCurrent.
     */
    Observable<JsonBean> postCurrent(String url, Map<String, String> header, String json) {
        PostModel postModel = mRetrofit.create(PostModel.class);
        RequestBody body;
        if (!TextUtils.isEmpty(json)) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        } else {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        }
        if (header == null) {
            return postModel.post(url, body)
                    .compose(SchedulerProvider.getInstance().applySchedulersCurrent());
        } else {
            return postModel.post(header, url, body)
                    .compose(SchedulerProvider.getInstance().applySchedulersCurrent());
        }
    }

    Observable<JsonBean> postSync(String url, PostBean bean) {
        return postSync(url, null, bean);
    }

    Observable<JsonBean> postSync(String url, Map<String, String> header, PostBean bean) {
        String json = "";
        if (bean != null && !bean.isEmpty()) {
            json = bean.create();
        }
        return postSync(url, header, json);
    }


    /**
     * Identical to post except that it uses applySchedulersAllIO; it is still asynchronous despite
     * the name.
     */
    Observable<JsonBean> postSync(String url, Map<String, String> header, String json) {
        PostModel postModel = mRetrofit.create(PostModel.class);
        RequestBody body;
        if (!TextUtils.isEmpty(json)) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        } else {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        }
        if (header == null) {
            return postModel.post(url, body)
                    .compose(SchedulerProvider.getInstance().applySchedulersAllIO());
        } else {
            return postModel.post(header, url, body)
                    .compose(SchedulerProvider.getInstance().applySchedulersAllIO());
        }
    }


    /**
     * bean is used without a null check, so it must be non-null. Its create() output goes into the
     * URL, not the body, and the body is always empty JSON; a null or empty create() result leaves
     * url unchanged. It blocks the calling thread like loginInThread.
     */
    public Response<ResponseBody> postInThread(String url, Map<String, String> header, GetBean bean) throws IOException {
        PostModel postModel = mRetrofit.create(PostModel.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        String json = bean.create();
        return postModel.postCurr(header, url + (TextUtils.isEmpty(json) ? "" : json), body).execute();
    }

    /**
     * Sends a body the caller built, such as a multipart body, as is, with no JSON wrapping.
     */
    Observable<JsonBean> postFileSync(String url, Map<String, String> header, RequestBody body) {
        PostModel postModel = mRetrofit.create(PostModel.class);
        if (header == null) {
            return postModel.post(url, body)
                    .compose(SchedulerProvider.getInstance().applySchedulersAllIO());
        } else {
            return postModel.post(header, url, body)
                    .compose(SchedulerProvider.getInstance().applySchedulersAllIO());
        }
    }

    Observable<JsonBean> putSync(String url, PostBean bean) {
        return putSync(url, null, bean);
    }

    Observable<JsonBean> putSync(String url, Map<String, String> header, PostBean bean) {
        String json = "";
        if (bean != null && !bean.isEmpty()) {
            json = bean.create();
        }
        return putSync(url, header, json);
    }

    /**
     * Mirrors postSync but issues the request through PutModel.put.
     */
    Observable<JsonBean> putSync(String url, Map<String, String> header, String json) {
        PutModel putModel = mRetrofit.create(PutModel.class);
        RequestBody body;
        if (!TextUtils.isEmpty(json)) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        } else {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        }
        if (header == null) {
            return putModel.put(url, body)
                    .compose(SchedulerProvider.getInstance().applySchedulersAllIO());
        } else {
            return putModel.put(header, url, body)
                    .compose(SchedulerProvider.getInstance().applySchedulersAllIO());
        }
    }


    Observable<JsonBean> delSync(String url) {
        return delSync(url, null);
    }

    /**
     * Sends no body; as in the other methods, the header map chooses the DelModel overload.
     */
    Observable<JsonBean> delSync(String url, Map<String, String> header) {
        DelModel delModel = mRetrofit.create(DelModel.class);
        if (header == null) {
            return delModel.del(url)
                    .compose(SchedulerProvider.getInstance().applySchedulersAllIO());
        } else {
            return delModel.del(header, url)
                    .compose(SchedulerProvider.getInstance().applySchedulersAllIO());
        }
    }

    /**
     * Returns the raw Response<ResponseBody>, so the content is not passed through the FastJson
     * converter; the subscriber reads the body and should close it.
     */
    public Observable<Response<ResponseBody>> download(String fileUrl) {
        return mRetrofit.create(GetModel.class)
                .donwload(fileUrl)
                .compose(SchedulerProvider.getInstance().applySchedulersAllIO());
    }
}
