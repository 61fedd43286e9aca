/*
 * Pages through health-package search results for the current search text, 20 per request, and
 * posts each page on one LiveData as a BaseListEvent with the page number and a status.
 * refreshData restarts at page 1 and loadMore asks for the next page. Both use mPage, which the
 * callbacks move back one when a later page comes back empty or fails, so the next loadMore asks
 * for the same page again. Status 2 marks a first page, 3 a last page, 0 a full later page and 1
 * an error.
 */
package com.garrotix.doctor.business.myservice.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.bean.HealthPackageBean;
import com.garrotix.doctor.event.BaseListEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;

import java.util.List;

public class CheckServiceSearchViewModel extends ViewModel {

    public static final int MAX_COUNT = 20;

    private int mPage = 1;
    private MutableLiveData<BaseListEvent<HealthPackageBean>> mStoreData;
    private String mSearchText = "";

    public MutableLiveData<BaseListEvent<HealthPackageBean>> getStoreData() {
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

    /**
     * The callbacks post to mStoreData directly, so getStoreData must have been called before any
     * load.
     */
    private void loadMedic() {
        HttpUtil.searchCheckService(
                mSearchText,
                mPage,
                MAX_COUNT,
                new  RetrofitListCallback<HealthPackageBean>(HealthPackageBean.class) {
                    @Override
                    public void onSuccess(int code, String msg, List<HealthPackageBean> info) {
                        BaseListEvent<HealthPackageBean> event = new BaseListEvent<>();
                        event.setPage(mPage);
                        event.setData(info);
                        // Example: page 3 returns no rows, so status 3 is posted with page 3 and
                        // mPage drops back to 2.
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
                        // A first page gets status 2 whether it holds 1 row or 20; a later page
                        // with fewer than 20 rows, such as 12, gets status 3, and a full one gets
                        // 0.
                        if (mPage == 1) {
                            //刷新
                            event.setStatus(2);
                        } else {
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
                        BaseListEvent<HealthPackageBean> event = new BaseListEvent<>();
                        event.setStatus(1);
                        event.setMsg(msg);
                        event.setPage(mPage);
                        mStoreData.postValue(event);
                        // The page is put in the event before the step back, so an error on page 3
                        // posts page 3 and leaves mPage at 2; page 1 is never decremented.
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
