/*
 * Pages through a hospital list filtered by a search text, 20 items per request, and publishes
 * each result as a HospitalLoadEvent. refreshData restarts at page 1 and loadMore advances one
 * page, and both share loadData. When a later page comes back empty or fails, the page counter is
 * stepped back, so the next loadMore asks for the same page again.
 */
package com.garrotix.doctor.business.my.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.bean.HospitalInfoBean;
import com.garrotix.doctor.event.HospitalLoadEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;

import java.util.List;

public class HospitalSelectViewModel extends ViewModel {

    /**
     * Sent to the server as the page size, and also the threshold below which a later page counts
     * as short.
     */
    public static final int MAX_COUNT = 20;

    /**
     * Starts at 1 and, after a failed or empty later page, falls back to the last page that loaded
     * data.
     */
    private int mPage = 1;
    private String mSearchText = "";
    private MutableLiveData<HospitalLoadEvent> mHospitalData;

    public MutableLiveData<HospitalLoadEvent> getHospitalData() {
        if (mHospitalData == null) {
            mHospitalData = new MutableLiveData<>();
        }
        return mHospitalData;
    }

    public void refreshData() {
        mPage = 1;
        loadData();
    }

    public void loadMore() {
        mPage++;
        loadData();
    }

    private void loadData() {
        // The search text is read when the request is built, so setSearchText only takes effect on
        // the next refreshData or loadMore.
        HttpUtil.loadHospitalList(mSearchText, mPage, MAX_COUNT, new RetrofitListCallback<HospitalInfoBean>(HospitalInfoBean.class) {
            @Override
            public void onSuccess(int code, String msg, List<HospitalInfoBean> data) {
                HospitalLoadEvent event = new HospitalLoadEvent();
                event.setPage(mPage);
                event.setData(data);
                // Example: page 3 returns 0 items, so status 3 is posted with page 3 and mPage
                // drops back to 2.
                if (data.isEmpty()) {
                    //无数据
                    if (mPage == 1) {
                        //无数据
                        event.setStatus(2);
                    } else {
                        event.setStatus(3);
                        mPage--;
                    }
                    mHospitalData.postValue(event);
                } else {
                    // Page 1 gets status 2 whether or not it is empty. A later page with fewer
                    // than 20 items, say 7, gets status 3, and a full page of 20 gets 0.
                    if (mPage == 1) {
                        event.setStatus(2);
                    } else if (event.getData().size() < MAX_COUNT) {
                        event.setStatus(3);
                    } else {
                        event.setStatus(0);
                    }
                    mHospitalData.postValue(event);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                HospitalLoadEvent event = new HospitalLoadEvent();
                event.setPage(mPage);
                event.setStatus(1);
                event.setMsg(msg);
                mHospitalData.postValue(event);
                // Page 1 is never decremented, so the counter stays at least 1.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }

    /**
     * Does not reload by itself, so call refreshData afterwards to apply the new text.
     */
    public void setSearchText(String searchText) {
        mSearchText = searchText;
    }
}
