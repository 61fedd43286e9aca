/* Stand-in for the IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members this
 * app calls. It keeps the IM cloud's state in the server stand-in and reaches it over HTTP at the
 * app's base URL (the system property app.main_url). Answers come back on the main thread, as the
 * SDK's do; the cloud's pushes are stood in for by polling /im/sync while anyone listens. */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** Time between two polls of /im/sync, in ms. */
    static final long SYNC_INTERVAL = 3000;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile String mLoginUser;
    private volatile String mUserSig;
    private volatile int mLoginStatus = V2TIM_STATUS_LOGOUT;
    private volatile int mSession;

    /** Cursor of the last sync; -1 asks the server for its current one. Main thread only. */
    private long mSyncSeq = -1;
    private boolean mSyncScheduled;
    /** Counts the logins; a sync of an earlier one ends. Main thread only. */
    private int mSyncGeneration;
    private final Runnable mSyncTask = this::sync;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        mSession++;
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
                mSyncGeneration++;
                mSyncScheduled = false;
                mSyncSeq = -1;
                MAIN.removeCallbacks(mSyncTask);
                CONVERSATION_MANAGER.reset();
                startSync();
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
        mSession++;
        MAIN.removeCallbacks(mSyncTask);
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
     * Starts polling /im/sync if it isn't running. The first poll only fetches the server's cursor;
     * later ones hand what changed after it, and the unread total, to the listeners.
     */
    void startSync() {
        if (!mSyncScheduled) {
            mSyncScheduled = true;
            MAIN.post(mSyncTask);
        }
    }

    /** One poll; the polling ends once nobody listens or the user logged out. */
    private void sync() {
        if (mLoginStatus != V2TIM_STATUS_LOGINED || !(CONVERSATION_MANAGER.hasListeners() || MESSAGE_MANAGER.hasListeners())) {
            mSyncScheduled = false;
            mSyncSeq = -1;
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("seq", mSyncSeq);
        int generation = mSyncGeneration;
        call("/im/sync", body, new Result() {
            @Override
            void onSuccess(JSONObject data) {
                if (generation != mSyncGeneration) {
                    return;
                }
                if (mSyncSeq >= 0) {
                    CONVERSATION_MANAGER.onSync(data.getJSONArray("conversationList"), data.getLongValue("totalUnreadCount"));
                    MESSAGE_MANAGER.onSync(data.getJSONArray("messageList"));
                }
                mSyncSeq = data.getLongValue("seq");
                MAIN.postDelayed(mSyncTask, SYNC_INTERVAL);
            }

            @Override
            void onError(int code, String desc) {
                if (generation == mSyncGeneration) {
                    MAIN.postDelayed(mSyncTask, SYNC_INTERVAL);
                }
            }
        });
    }

    /**
     * Answer of one IM request: data on success, else the code and text of the error.
     */
    abstract static class Result {
        abstract void onSuccess(JSONObject data);

        abstract void onError(int code, String desc);
    }

    /** A Result that answers a callback without a value. */
    static Result plain(V2TIMCallback callback) {
        return new Result() {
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
        };
    }

    /** A Result that hands the value parse makes of the data to a callback. */
    static <T> Result value(V2TIMValueCallback<T> callback, Function<JSONObject, T> parse) {
        return new Result() {
            @Override
            void onSuccess(JSONObject data) {
                if (callback != null) {
                    callback.onSuccess(parse.apply(data));
                }
            }

            @Override
            void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        };
    }

    /**
     * Posts body as JSON to the server stand-in on a background thread, signed with the logged-in
     * user and signature, and hands its answer ({code, msg, data}) to result on the main thread.
     */
    void call(String path, Map<String, Object> body, Result result) {
        int session = mSession;
        String user = mLoginUser;
        String sig = mUserSig;
        new Thread(() -> {
            Request.Builder request = new Request.Builder();
            if (user != null) {
                request.header("X-Im-User", user).header("X-Im-Sig", sig);
            }
            int code;
            String msg;
            JSONObject data = null;
            try (Response response = CLIENT.newCall(request
                    .url(System.getProperty("app.main_url", "") + path)
                    .post(RequestBody.create(JSON.toJSONString(body), MediaType.parse("application/json; charset=utf-8")))
                    .build()).execute()) {
                JSONObject answer = JSON.parseObject(response.body().string());
                code = answer.getIntValue("code");
                msg = answer.getString("msg");
                data = answer.getJSONObject("data");
            } catch (IOException | RuntimeException e) {
                code = -1;
                msg = String.valueOf(e.getMessage());
            }
            JSONObject answerData = data == null ? new JSONObject() : data;
            int answerCode = code;
            String answerMsg = msg;
            MAIN.post(() -> {
                // A session logged out (or replaced) since the call hears no more of it.
                if (session != mSession) {
                    return;
                }
                if (answerCode == 200) {
                    result.onSuccess(answerData);
                } else {
                    result.onError(answerCode, answerMsg);
                }
            });
        }).start();
    }
}
