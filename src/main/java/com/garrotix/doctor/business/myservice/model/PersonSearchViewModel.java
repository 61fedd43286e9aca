/*
 * Searches service persons by the entered text, 20 per page, and posts each page as a
 * BaseListEvent of UserInfo with the page number and a status. refreshData refuses to search on
 * empty text and posts an error event instead; otherwise it restarts at page 1, while loadMore
 * asks for the next page. Both use mPage, which is stepped back when a later page is empty or
 * fails, so a repeated loadMore retries the same page. Status 2 means a first page, 3 no more
 * rows, 0 a full later page and 1 an error.
 */
package com.garrotix.doctor.business.myservice.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.R;
import com.garrotix.doctor.event.BaseListEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.WordUtil;

import java.util.List;

public class PersonSearchViewModel extends ViewModel {

    public static final int MAX_COUNT = 20;

    private int mPage = 1;
    private MutableLiveData<BaseListEvent<UserInfo>> mStoreData;
    private String mSearchText = "";

    public MutableLiveData<BaseListEvent<UserInfo>> getStoreData() {
        if (mStoreData == null) {
            mStoreData = new MutableLiveData<>();
        }
        return mStoreData;
    }

    /**
     * Empty or null text posts status 1 with page 1 and the please_input_search_phone message, and
     * leaves mPage unchanged. This check and the callbacks post to mStoreData directly, so
     * getStoreData must be called first.
     */
    public void refreshData() {
        if (TextUtils.isEmpty(mSearchText)) {
            BaseListEvent<UserInfo> event = new BaseListEvent<>();
            event.setMsg(WordUtil.getString(R.string.please_input_search_phone));
            event.setStatus(1);
            event.setPage(1);
            mStoreData.postValue(event);
            return;
        }
        mPage = 1;
        loadMedic();
    }

    public void loadMore() {
        mPage++;
        loadMedic();
    }

    private void loadMedic() {
        HttpUtil.searchServicePerson(
                mSearchText,
                mPage,
                MAX_COUNT,
                new RetrofitListCallback<UserInfo>(UserInfo.class) {
                    @Override
                    public void onSuccess(int code, String msg, List<UserInfo> info) {
                        BaseListEvent<UserInfo> event = new BaseListEvent<>();
                        event.setPage(mPage);
                        event.setData(info);
                        // Example: loadMore moves mPage to 4 and the reply is empty, so status 3
                        // is posted for page 4 and mPage returns to 3.
                        if (info.isEmpty()) {
                            //没有新数据
                            if (mPage == 1) {
                                event.setStatus(2);
                            } else {
                                event.setStatus(3);
                                mPage--;
                            }
                            mStoreData.postValue(event);
                            return;
                        }
                        if (mPage == 1) {
                            //刷新
                            event.setStatus(2);
                        } else {
                            // Example: page 2 returning 7 rows is below 20, so it gets status 3;
                            // exactly 20 rows gives 0 and leaves room for another loadMore.
                            if (info.size() < MAX_COUNT) {
                                event.setStatus(3);
                            } else {
                                event.setStatus(0);
                            }
                        }
                        mStoreData.postValue(event);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        BaseListEvent<UserInfo> event = new BaseListEvent<>();
                        event.setStatus(1);
                        event.setMsg(msg);
                        event.setPage(mPage);
                        mStoreData.postValue(event);
                        // The event already carries the failed page number, and mPage is never
                        // stepped below 1.
                        if (mPage > 1) {
                            mPage--;
                        }
                    }
                }
        );
    }

    public String getSearchText() {
        return mSearchText;
    }

    public void setSearchText(String searchText) {
        this.mSearchText = searchText;
    }
}
