/*
 * Keeps a few strings in one private SharedPreferences file, reached through a lazily built
 * singleton bound to the application context. Each setter writes with apply, so the next getter
 * sees the value at once while the disk write runs in the background. Each getter returns an empty
 * string for a key never written.
 */
package com.garrotix.doctor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garrotix.doctor.AppContext;

import java.util.List;

/**
 * What the app keeps between starts: the logged-in user, his doctor record and IM signature, and
 * the medicine search history.
 */
public class SpUtil {

    private static final String SP_NAME = "doctor_sp";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_DOC_INFO = "doc_info";
    private static final String KEY_IM_SIGN = "im_sign";
    private static final String KEY_SEARCH_HISTORY = "search_history";

    /**
     * Built on the first getInstance call. TestAppContext sets it back to null, so each test opens
     * the preferences afresh.
     */
    private static SpUtil sInstance;

    private final SharedPreferences mSp;

    public static synchronized SpUtil getInstance() {
        if (sInstance == null) {
            // AppContext.sInstance must already be set here, or the constructor calls
            // getSharedPreferences on null.
            sInstance = new SpUtil(AppContext.sInstance);
        }
        return sInstance;
    }

    private SpUtil(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getUserInfo() {
        return mSp.getString(KEY_USER_INFO, "");
    }

    public void setUserInfo(String userInfo) {
        mSp.edit().putString(KEY_USER_INFO, userInfo).apply();
    }

    public String getDocInfo() {
        return mSp.getString(KEY_DOC_INFO, "");
    }

    public void setDocInfo(String docInfo) {
        mSp.edit().putString(KEY_DOC_INFO, docInfo).apply();
    }

    public String getImSign() {
        return mSp.getString(KEY_IM_SIGN, "");
    }

    public void setImSign(String imSign) {
        mSp.edit().putString(KEY_IM_SIGN, imSign).apply();
    }

    /**
     * The keywords, newest first, joined by commas.
     */
    public String getSearchHistory() {
        return mSp.getString(KEY_SEARCH_HISTORY, "");
    }

    public void setSearchHistory(List<String> history) {
        // TextUtils.join puts commas between items without escaping them. A keyword that holds a
        // comma reads back as two keywords, and an empty list stores the same empty string as no
        // history.
        mSp.edit().putString(KEY_SEARCH_HISTORY, TextUtils.join(",", history)).apply();
    }
}
