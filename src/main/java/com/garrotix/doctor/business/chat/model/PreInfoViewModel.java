/*
 * Loads the data shown before a prescription for one chat group, using the group id passed in
 * through setData. Two requests run in a chain: first the patient description, then the
 * prescription, each started only when the previous one succeeds. Status 0 is posted once both
 * results are stored; any failure or missing result posts status 1 with a message. Until that
 * success event arrives, getRecipelBean and getUserDesc may return null.
 */
package com.garrotix.doctor.business.chat.model;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.RecipelBean;
import com.garrotix.doctor.bean.UserDescriptionBean;
import com.garrotix.doctor.event.DocInfoEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.utils.WordUtil;

import java.util.List;

public class PreInfoViewModel extends ViewModel {

    private MutableLiveData<DocInfoEvent> mInfoData;
    private RecipelBean mRecipelBean;
    private UserDescriptionBean mUserDesc;
    private String mGroupId;

    public MutableLiveData<DocInfoEvent> getInfoData() {
        if (mInfoData == null) {
            mInfoData = new MutableLiveData<>();
        }
        return mInfoData;
    }

    public void setData(Bundle bundle) {
        // The same "id" value identifies the group in both requests.
        mGroupId = bundle.getString("id");
    }

    public void loadData() {
        HttpUtil.loadUserDesc(mGroupId, new RetrofitListCallback<UserDescriptionBean>(UserDescriptionBean.class) {
            @Override
            public void onSuccess(int code, String msg, List<UserDescriptionBean> list) {
                // A null or empty list counts as an error, and only the first description is
                // used.
                if (list == null || list.isEmpty()) {
                    onError(-1, WordUtil.getString(R.string.user_desc_not_find));
                } else {
                    mUserDesc = list.get(0);
                    // The prescription is requested only after a description is in hand, so a
                    // success event always comes with both fields set.
                    loadPre();
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                DocInfoEvent event = new DocInfoEvent();
                event.setStatus(1);
                event.setMsg(msg);
                mInfoData.postValue(event);
            }
        });
    }

    private void loadPre() {
        HttpUtil.getPre(mGroupId, new RetrofitCallback<RecipelBean>(RecipelBean.class) {
            @Override
            public void onSuccess(int code, String msg, RecipelBean bean) {
                if (bean == null) {
                    // A null prescription counts as an error and is reported with a "not found"
                    // message through this callback's own onError.
                    onError(-1, WordUtil.getString(R.string.user_pre_not_find));
                } else {
                    mRecipelBean = bean;
                    DocInfoEvent event = new DocInfoEvent();
                    // The success event carries no data; observers read the results through the
                    // getters.
                    event.setStatus(0);
                    mInfoData.postValue(event);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                DocInfoEvent event = new DocInfoEvent();
                event.setStatus(1);
                event.setMsg(msg);
                mInfoData.postValue(event);
            }
        });
    }

    public RecipelBean getRecipelBean() {
        return mRecipelBean;
    }

    public UserDescriptionBean getUserDesc() {
        return mUserDesc;
    }
}
