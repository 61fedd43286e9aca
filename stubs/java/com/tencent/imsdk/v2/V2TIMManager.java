/* Stand-in for the IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members this
 * app calls. It keeps the IM cloud's state in the server stand-in and reaches it over HTTP at the
 * app's base URL (the system property app.main_url). */
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private volatile String mLoginUser;
    private volatile String mUserSig;
    private volatile int mLoginStatus = V2TIM_STATUS_LOGOUT;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        mLoginStatus = V2TIM_STATUS_LOGINING;
        Map<String, Object> body = new HashMap<>();
        body.put("userID", userID);
        body.put("userSig", userSig);
        call("/im/login", body, new Result() {
            @Override
            void onSuccess(JSONObject data) {
                mLoginUser = userID;
                mUserSig = userSig;
                mLoginStatus = V2TIM_STATUS_LOGINED;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            void onError(int code, String desc) {
                mLoginStatus = V2TIM_STATUS_LOGOUT;
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        mLoginUser = null;
        mUserSig = null;
        mLoginStatus = V2TIM_STATUS_LOGOUT;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Saves the logged-in user's profile (its nickname) in the IM cloud.
     */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("nickName", info.nickName);
        call("/im/setSelfInfo", body, new Result() {
            @Override
            void onSuccess(JSONObject data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public int getLoginStatus() {
        return mLoginStatus;
    }

    public String getLoginUser() {
        return mLoginUser;
    }

    /**
     * Answer of one IM request: data on success, else the code and text of the error.
     */
    abstract static class Result {
        abstract void onSuccess(JSONObject data);

        abstract void onError(int code, String desc);
    }

    /**
     * Posts body as JSON to the server stand-in on a background thread, signed with the logged-in
     * user and signature, and hands its answer to result.
     */
    void call(String path, Map<String, Object> body, Result result) {
        String user = mLoginUser;
        String sig = mUserSig;
        new Thread(() -> {
            Request.Builder request = new Request.Builder();
            if (user != null) {
                request.header("X-Im-User", user).header("X-Im-Sig", sig);
            }
            try (Response response = CLIENT.newCall(request
                    .url(System.getProperty("app.main_url", "") + path)
                    .post(RequestBody.create(JSON.toJSONString(body), MediaType.parse("application/json; charset=utf-8")))
                    .build()).execute()) {
                JSONObject answer = JSON.parseObject(response.body().string());
                if (answer.getIntValue("code") == 200) {
                    result.onSuccess(answer.getJSONObject("data"));
                } else {
                    result.onError(answer.getIntValue("code"), answer.getString("msg"));
                }
            } catch (IOException | RuntimeException e) {
                result.onError(-1, String.valueOf(e.getMessage()));
            }
        }).start();
    }
}
