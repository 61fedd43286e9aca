/*
 * Loads one service's guidance records page by page and publishes them on a LiveData of BaseEvent.
 * onRefresh clears the kept list and starts at page 1, and onLoadMore asks for the next page. Each
 * successful response is appended to the kept list, so every data event carries all rows loaded so
 * far, not just the new page. The service must be set with setCurrentService before loading,
 * because loadData reads its id without a null check.
 */
package com.garrotix.doctor.business.myservice.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.bean.MyGuidanceBean;
import com.garrotix.doctor.bean.MyServiceBean;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;

import java.util.ArrayList;
import java.util.List;

public class MyGuidanceViewModel extends ViewModel {
    //指导记录

    //类型
    private String type = "";
    MutableLiveData<BaseEvent<List<MyGuidanceBean>>> dataListEvent;  //加载的数据
    private MyServiceBean currentService;

    public int pageSize = 20;
    /**
     * Starts at 0; only onRefresh sets it to 1, and a failed load-more does not step it back.
     */
    private int pageNum;
    private List<MyGuidanceBean> list = new ArrayList<>();

    public MutableLiveData<BaseEvent<List<MyGuidanceBean>>> getDataListEvent() {
        if (dataListEvent == null) {
            dataListEvent = new MutableLiveData<>();
        }
        return dataListEvent;
    }

    public void onRefresh() {
        pageNum = 1;
        list.clear();
        loadData();
    }

    public void onLoadMore() {
        pageNum++;
        loadData();
    }

    public void loadData() {
        HttpUtil.getMyGuidanceList(currentService.getId(), type, pageNum, pageSize,
                new RetrofitListCallback<MyGuidanceBean>(MyGuidanceBean.class) {
                    @Override
                    public void onSuccess(int code, String msg, List<MyGuidanceBean> info) {
                        // A null page adds nothing but still goes through the empty check below.
                        if (info != null) {
                            list.addAll(info);
                        }


                        // Status 3 marks an empty result only when nothing has been kept at all;
                        // its data is the raw response, which may be null or empty.
                        if (list.size() == 0) {
                            BaseEvent<List<MyGuidanceBean>> baseEvent = new BaseEvent<>();
                            baseEvent.setStatus(3);
                            baseEvent.setData(info);
                            getDataListEvent().postValue(baseEvent);
                            return;
                        }


                        BaseEvent<List<MyGuidanceBean>> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(0);
                        baseEvent.setMsg(msg);
                        // The whole accumulated list is posted. After two full pages, for example,
                        // it holds 40 rows.
                        baseEvent.setData(list);
                        getDataListEvent().postValue(baseEvent);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        BaseEvent<List<MyGuidanceBean>> event = new BaseEvent<>();
                        event.setStatus(1);
                        event.setMsg(msg);
                        getDataListEvent().postValue(event);
                    }

                    // Status 2 is posted as each request starts, before status 0, 1 or 3 arrives.
                    @Override
                    public void onStart() {
                        super.onStart();
                        BaseEvent<List<MyGuidanceBean>> event = new BaseEvent<>();
                        event.setStatus(2);
                        getDataListEvent().postValue(event);
                    }
                });
    }


    public void setType(String type) {
        this.type = type;
    }


    public void setCurrentService(MyServiceBean service) {
        this.currentService = service;
    }

    public MyServiceBean getCurrentService() {
        return this.currentService;
    }
}
