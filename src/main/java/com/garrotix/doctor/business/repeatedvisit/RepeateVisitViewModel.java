/*
 * Fetches follow-up visit records over HTTP and publishes each phase of a request as a BaseEvent
 * on one lazily created LiveData, so fragments observe status changes instead of handling network
 * callbacks. A request posts a loading event when it starts. On success it then posts a data event
 * or an empty event, and on error it posts a failure event with the server message.
 */
package com.garrotix.doctor.business.repeatedvisit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.bean.FollowUpVisitBean;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;

import java.util.List;

public class RepeateVisitViewModel extends ViewModel {

    /**
     * Created on the first getDataEvent call, and each callback posts through that getter, so
     * posting before any observer exists still goes to the same instance.
     */
    private MutableLiveData<BaseEvent<List<FollowUpVisitBean>>> dataEvent;

    public MutableLiveData<BaseEvent<List<FollowUpVisitBean>>> getDataEvent() {
        if (dataEvent == null) {
            dataEvent = new MutableLiveData<>();
        }
        return dataEvent;
    }

    /**
     * 状态：0 成功，1 失败，2 加载中，3 数据为空
     * @param type 回访类型：0：主列表，1，我的回访。
     * */
    public void getList(String type, String name) {
        HttpUtil.getFollowUpVisitRecord(type, name, new RetrofitListCallback<FollowUpVisitBean>(FollowUpVisitBean.class) {
            @Override
            public void onSuccess(int code, String msg, List<FollowUpVisitBean> list) {
                BaseEvent<List<FollowUpVisitBean>> event = new BaseEvent<>();
                // A null or empty list becomes status 3, so a status 0 event always carries at
                // least one record; for example, an empty result from the server yields status 3
                // with the empty-data message.
                if (list  != null && list.size() > 0) {
                    event.setStatus(0);
                    event.setData(list);
                } else {
                    event.setStatus(3);
                    event.setMsg("数据为空");
                }
                // postValue hands the event to the main thread, and if several posts arrive before
                // it runs, only the last one is delivered.
                getDataEvent().postValue(event);
            }

            @Override
            public void onStart() {
                super.onStart();

                BaseEvent<List<FollowUpVisitBean>> event = new BaseEvent<>();
                event.setStatus(2);
                getDataEvent().postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);

                BaseEvent<List<FollowUpVisitBean>> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                getDataEvent().postValue(event);
            }
        });
    }
}
