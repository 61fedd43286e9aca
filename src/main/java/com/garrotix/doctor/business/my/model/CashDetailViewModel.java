/*
 * Pages through fund detail records for a chosen time range and type, and publishes each result as
 * a FundLoadEvent on one LiveData. refreshData and loadMore move the shared page counter and both
 * go through loadData. The response handler picks a status from the page number and the row count,
 * and steps the counter back when a later page fails or comes back empty. The setters must run
 * before a load, and getFundData must be called first, because the callbacks post to the field
 * directly.
 */
package com.garrotix.doctor.business.my.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.bean.FoundDetailBean;
import com.garrotix.doctor.event.FundLoadEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;

import java.util.List;

/**
 *  @Description 提现明细页 viewmodel
 */
public class CashDetailViewModel extends ViewModel {

    /**
     * Page size sent with every request; a later page with fewer rows than this is treated as the
     * last one.
     */
    public static final int MAX_COUNT = 20;

    /**
     * One-based page number, read by the callbacks when the response arrives rather than when the
     * request is sent.
     */
    private int mPage = 1;

    private long mStartTime;
    private long mEndTime;
    private int mType;

    private MutableLiveData<FundLoadEvent> mFundData;

    public MutableLiveData<FundLoadEvent> getFundData(){
        if(mFundData==null){
            mFundData = new MutableLiveData<>();
        }
        return mFundData;
    }


    public void refreshData() {
        mPage = 1;
        loadData();
    }

    public void loadMore(){
        mPage++;
        loadData();
    }



    private void loadData(){
        HttpUtil.getFundList(mStartTime, mEndTime, mPage, MAX_COUNT, mType, new RetrofitListCallback<FoundDetailBean>(FoundDetailBean.class) {

            @Override
            public void onSuccess(int code, String msg, List<FoundDetailBean> datas) {
                FundLoadEvent event = new FundLoadEvent();
                event.setPage(mPage);
                event.setData(datas);
                // An empty first page gets status 2. An empty later page gets status 3, and the
                // counter steps back, so the next loadMore asks for that same page again.
                if(datas.isEmpty()){
                    if(mPage==1){
                        event.setStatus(2);
                    }else{
                        event.setStatus(3);
                        mPage--;
                    }
                    mFundData.postValue(event);
                    return;
                }
                // Example with 20 per page: page 2 with 12 rows gets status 3, and page 2 with 20
                // rows gets status 0 because more may follow. Page 1 always gets status 2.
                if(mPage==1){
                    event.setStatus(2);
                }else if(event.getData().size() < MAX_COUNT){
                    event.setStatus(3);
                }else{
                    event.setStatus(0);
                }
                mFundData.postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                FundLoadEvent event = new FundLoadEvent();
                event.setPage(mPage);
                event.setStatus(1);
                event.setMsg(msg);
                mFundData.postValue(event);
                // Undoes the loadMore increment so a retry asks for the same page; page 1 is never
                // lowered.
                if(mPage > 1 ){
                    mPage--;
                }
            }
        });
    }

    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }
    
    public long getStartTime(){
        return mStartTime;
    }

    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
