/*
 * Loads placed orders one page of MAX_COUNT at a time and posts each result as a BaseListEvent to
 * a single LiveData. refreshData restarts at page 1, and loadMore advances mPage before the
 * request. When a later page comes back empty or fails, the callbacks roll mPage back, so the next
 * loadMore asks for the same page again. Status 2 marks a first page, 3 a later page with fewer
 * than MAX_COUNT items, 0 a full later page, and 1 an error.
 */
package com.garrotix.doctor.business.myservice.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.bean.OrderBean;
import com.garrotix.doctor.event.BaseListEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;

import java.util.List;

public class PlaceOrderListViewModel extends ViewModel {

    public static final int MAX_COUNT = 20;
    /**
     * The page last requested, starting at 1. The callbacks read it when the response arrives.
     */
    private int mPage = 1;
    private MutableLiveData<BaseListEvent<OrderBean>> mListData;

    public MutableLiveData<BaseListEvent<OrderBean>> getListData() {
        if (mListData == null) {
            mListData = new MutableLiveData<>();
        }
        return mListData;
    }

    public void refreshData() {
        mPage = 1;
        loadStoreList();
    }

    public void loadMore() {
        mPage++;
        loadStoreList();
    }

    private void loadStoreList() {
        // The callbacks post to mListData directly, so getListData must be called before the first
        // load.
        HttpUtil.loadPlaceOrder(mPage, MAX_COUNT, new RetrofitListCallback<OrderBean>(OrderBean.class) {
            @Override
            public void onSuccess(int code, String msg, List<OrderBean> list) {
                BaseListEvent<OrderBean> baseListEvent = new BaseListEvent<>();
                baseListEvent.setPage(mPage);
                baseListEvent.setData(list);
                if (list.isEmpty()) {
                    if (mPage == 1) {
                        baseListEvent.setStatus(2);
                    } else {
                        baseListEvent.setStatus(3);
                        mPage--;
                    }
                    mListData.postValue(baseListEvent);
                    return;
                }
                if (mPage == 1) {
                    baseListEvent.setStatus(2);
                } else {
                    // For example, with MAX_COUNT 20, a third page of 7 orders gets status 3 and
                    // keeps mPage at 3. An empty third page also gets status 3 but rolls mPage
                    // back to 2.
                    if (baseListEvent.getData().size() < MAX_COUNT) {
                        baseListEvent.setStatus(3);
                    } else {
                        baseListEvent.setStatus(0);
                    }
                }
                mListData.postValue(baseListEvent);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseListEvent<OrderBean> baseListEvent = new BaseListEvent<>();
                baseListEvent.setPage(mPage);
                baseListEvent.setStatus(1);
                baseListEvent.setMsg(msg);
                mListData.postValue(baseListEvent);
                // The event already carries the failed page number. The first page is never rolled
                // below 1.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }
}
