/*
 * Drives the doctor's service list and the start of a free video consultation for one service. The
 * list flow pages through the logged-in doctor's services, filtered by service type and search
 * text, and keeps all rows loaded since the last refresh. It then fetches the health packages
 * those rows refer to and attaches each one before posting the list. The consultation flow chains
 * three requests, loadServiceData, then loadAskUserInfo, then createFreeInquiry, each started from
 * the previous one's success, and every step reports on the video-ask LiveData. On both LiveData,
 * status 2 means a request has started, 0 success, and 1 failure or no data.
 */
package com.garrotix.doctor.business.myservice.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.DocStatusBean;
import com.garrotix.doctor.bean.HealthPackageBean;
import com.garrotix.doctor.bean.MyServiceBean;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class MyServiceViewModel extends ViewModel {

    //服务类型
    private String serviceType = "";

    public int pageSize = 20;
    /**
     * Starts at 0; onRefresh sets it to 1, and onLoadMore adds one without ever stepping back on
     * failure.
     */
    private int pageNum;

    private String searchText = "";
    MutableLiveData<BaseEvent<List<MyServiceBean>>> dataListEvent;  //加载的数据
    /**
     * Holds every row loaded since the last onRefresh; each successful page is appended, so the
     * posted list grows with each load-more.
     */
    private List<MyServiceBean> list = new ArrayList<>();

    /**
     * The consultation callbacks post to this field directly, so getVideoAskData must have been
     * called before loadServiceData or either later step.
     */
    private MutableLiveData<BaseEvent<String>> mVideoAskData;

    public MutableLiveData<BaseEvent<String>> getVideoAskData() {
        if (mVideoAskData == null) {
            mVideoAskData = new MutableLiveData<>();
        }
        return mVideoAskData;
    }

    public MutableLiveData<BaseEvent<List<MyServiceBean>>> getDataListEvent() {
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

        // The id from the logged-in user's doctor info is sent as a string, together with the
        // current type and search filters.
        HttpUtil.getMyServiceList(String.valueOf(AppUser.getInstance().getDocInfoBean().getId()), serviceType,
                searchText, pageNum, pageSize,
                new RetrofitListCallback<MyServiceBean>(MyServiceBean.class) {
                    @Override
                    public void onSuccess(int code, String msg, List<MyServiceBean> info) {
                        if (info != null) {
                            list.addAll(info);
                        }


                        // An empty accumulated list is reported as status 1, the same status as a
                        // failed request, with the raw page as its data.
                        if (list.size() == 0) {
                            BaseEvent<List<MyServiceBean>> baseEvent = new BaseEvent<>();
                            baseEvent.setStatus(1);
                            baseEvent.setData(info);
                            getDataListEvent().postValue(baseEvent);
                            return;
                        }


                        // This status-0 event is not posted here; loadHealthPackage posts it only
                        // after attaching packages, or posts a status-1 error instead.
                        BaseEvent<List<MyServiceBean>> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(0);
                        baseEvent.setMsg(msg);
                        baseEvent.setData(list);

                        //这边应该去通过HealthPackageList 的id 去拉取
                        loadHealthPackage(baseEvent);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        BaseEvent<List<MyServiceBean>> event = new BaseEvent<>();
                        event.setStatus(1);
                        event.setMsg(msg);
                        getDataListEvent().postValue(event);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        BaseEvent<List<MyServiceBean>> event = new BaseEvent<>();
                        event.setStatus(2);
                        getDataListEvent().postValue(event);
                    }
                });
    }


    /**
     * Collects the distinct service ids of every row in the event and asks for those packages in
     * one request. It then attaches to each row the first package whose id, as a string, equals
     * the row's service id. Example: rows with service ids "5", "5" and "7" send ["5", "7"], and
     * both "5" rows get the same package. Rows with no matching package are left as they were.
     */
    private void loadHealthPackage(final BaseEvent<List<MyServiceBean>> event) {

        List<String> ids = new ArrayList<>();
        List<MyServiceBean> services = event.getData();
        for (MyServiceBean service : services) {
            //防止重复id
            if (!ids.contains(service.getServiceId())) {
                ids.add(service.getServiceId());
            }
        }

        HttpUtil.loadHealthPackageIds(ids, new RetrofitListCallback<HealthPackageBean>(HealthPackageBean.class) {
            @Override
            public void onSuccess(int code, String msg, List<HealthPackageBean> info) {

                // A null or empty package list goes to this callback's own onError, so the rows
                // are not posted even though the list already holds them.
                if (info == null || info.isEmpty()) {
                    onError(-1, WordUtil.getString(R.string.no_data));
                    return;
                }
                for (MyServiceBean serviceBean : event.getData()) {
                    for (HealthPackageBean packageBean : info) {
                        if (serviceBean.getServiceId().equals(String.valueOf(packageBean.getId()))) {
                            serviceBean.setPackageBean(packageBean);
                            break;
                        }
                    }
                }
                // The event built in loadData is posted here, with status 0, the list message and
                // the rows now carrying their packages.
                getDataListEvent().postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // This local event shadows the parameter, so a failure posts a fresh status-1
                // event without the list.
                BaseEvent<List<MyServiceBean>> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                getDataListEvent().postValue(event);
            }

        });
    }

    /**
     * Last step of the consultation chain: sends the service, the patient and the doctor status,
     * and posts the returned string as the data of a status-0 event.
     */
    public void createFreeInquiry(MyServiceBean service, UserInfo userBean, DocStatusBean docStatus) {
        HttpUtil.createFreeVideoAsk(service, userBean, docStatus, new RetrofitRawCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int code, String msg, String info) {
                // A null or empty reply counts as a failure and goes through this callback's
                // onError, which posts status 1.
                if (TextUtils.isEmpty(info)) {
                    onError(-1, WordUtil.getString(R.string.no_data));
                    return;
                }
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(0);
                event.setData(info);
                event.setMsg(msg);
                mVideoAskData.postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mVideoAskData.postValue(event);
            }
        });
    }

    /**
     * Second step: loads the patient by the service's related id and, when found, hands the
     * patient to createFreeInquiry. A null user becomes a status-1 event with the user_not_find
     * message.
     */
    public void loadAskUserInfo(MyServiceBean service, DocStatusBean docStatus) {
        HttpUtil.loadUserData(service.getRelatedId(), new RetrofitCallback<UserInfo>(UserInfo.class) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int code, String msg, UserInfo userInfo) {
                if (userInfo == null) {
                    onError(-1, WordUtil.getString(R.string.user_not_find));
                    return;
                }
                createFreeInquiry(service, userInfo, docStatus);


            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mVideoAskData.postValue(event);
            }
        });
    }

    /**
     * First step, and the only one that posts status 2 on start. It loads the logged-in user's
     * doctor status and continues to loadAskUserInfo only when video consultation equals "1". A
     * null status or any other value ends the chain with a status-1 event carrying the
     * please_openvideo_service message.
     */
    public void loadServiceData(final MyServiceBean myServiceBean) {

        HttpUtil.loadDocStatusInfo(AppUser.getInstance().getUserInfo().getUserId(),
                new RetrofitCallback<DocStatusBean>(DocStatusBean.class) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        BaseEvent<String> event = new BaseEvent<>();
                        event.setStatus(2);
                        mVideoAskData.postValue(event);
                    }

                    @Override
                    public void onSuccess(int code, String msg, DocStatusBean docStatus) {
                        if (docStatus == null) {
                            onError(-1, WordUtil.getString(R.string.please_openvideo_service));
                            return;
                        }
                        if (!"1".equals(docStatus.getVideoConsultation())) {
                            onError(-1, WordUtil.getString(R.string.please_openvideo_service));
                            return;
                        }
                        loadAskUserInfo(myServiceBean, docStatus);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        BaseEvent<String> event = new BaseEvent<>();
                        event.setStatus(1);
                        event.setMsg(msg);
                        mVideoAskData.postValue(event);
                    }
                });

    }


    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
