/*
 * Searches consumables by mSearchText one page of MAX_COUNT at a time and posts each result as a
 * BaseListEvent to a single LiveData. refreshData restarts at page 1, and loadMore advances mPage
 * before the request. An empty or failed later page rolls mPage back, so the next loadMore retries
 * it. Status 2 marks a first page, 3 a later page with fewer than MAX_COUNT items, 0 a full later
 * page, and 1 an error.
 */
package com.garrotix.doctor.business.myservice.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.bean.ConsumablesBean;
import com.garrotix.doctor.event.BaseListEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;

import java.util.List;

public class UseThingSearchViewModel extends ViewModel {

    public static final int MAX_COUNT = 20;
    private int mPage = 1;
    /**
     * Empty by default, so a refresh before setSearchText sends an empty query.
     */
    private String mSearchText = "";
    private MutableLiveData<BaseListEvent<ConsumablesBean>> mStoreData;

    public MutableLiveData<BaseListEvent<ConsumablesBean>> getStoreData() {
        if (mStoreData == null) {
            mStoreData = new MutableLiveData<>();
        }
        return mStoreData;
    }

    public void refreshData() {
        mPage = 1;
        loadMedic();
    }

    public void loadMore() {
        mPage++;
        loadMedic();
    }

    private void loadMedic() {
        // The callbacks post to mStoreData directly, so getStoreData must be called before the
        // first load.
        HttpUtil.searchConsumables(mSearchText, mPage, MAX_COUNT,new RetrofitListCallback<ConsumablesBean>(ConsumablesBean.class) {
            @Override
            public void onSuccess(int code, String msg, List<ConsumablesBean> list) {
                BaseListEvent<ConsumablesBean> baseListEvent = new BaseListEvent<>();
                baseListEvent.setPage(mPage);
                baseListEvent.setData(list);
                // An empty later page gets status 3 and steps mPage back. For example, an empty
                // page 4 leaves mPage at 3, while an empty page 1 gets status 2 and stays at 1.
                if (list.isEmpty()) {
                    if (mPage == 1) {
                        baseListEvent.setStatus(2);
                    } else {
                        baseListEvent.setStatus(3);
                        mPage--;
                    }
                    mStoreData.postValue(baseListEvent);
                    return;
                }
                if (mPage == 1) {
                    baseListEvent.setStatus(2);
                } else {
                    // A short later page means the results are exhausted. For example, 20 items
                    // give status 0 and 19 give status 3.
                    if (list.size() < MAX_COUNT) {
                        baseListEvent.setStatus(3);
                    } else {
                        baseListEvent.setStatus(0);
                    }
                }
                mStoreData.postValue(baseListEvent);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseListEvent<ConsumablesBean> baseListEvent = new BaseListEvent<>();
                baseListEvent.setStatus(1);
                baseListEvent.setMsg(msg);
                // The event carries the failed page before mPage is stepped back below it.
                baseListEvent.setPage(mPage);
                mStoreData.postValue(baseListEvent);
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }

    public String getSearchText() {
        return mSearchText;
    }

    /**
     * Only stores the text. refreshData must follow for the new search to be sent from page 1.
     */
    public void setSearchText(String searchText) {
        mSearchText = searchText;
    }
}
