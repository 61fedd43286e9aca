/*
 * Fetches a doctor's account, status and consultation statistics through HttpUtil and publishes
 * each result as an event on one of three LiveData fields. Refreshing the login runs as a chain of
 * nested callbacks: loadUserData, then loadAttInfo, then loadHospitalName, which stores the result
 * through AppUser.updateLogin and, for an authenticated doctor, calls loadDocStatus.
 * loadUserInquiryData turns a JSON map of counts into sorted chart entries. loadInquiryStatus
 * reads the doctor's status and flips the free-clinic flag on the server. The load methods post to
 * the fields without creating them, so the matching getter must run first.
 */
package com.garrotix.doctor.business.main.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.AttInfoBean;
import com.garrotix.doctor.bean.DocInfoBean;
import com.garrotix.doctor.bean.DocStatusBean;
import com.garrotix.doctor.bean.HospitalInfoBean;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.IndexChartEvent;
import com.garrotix.doctor.event.InquiryStatusChangeEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.L;
import com.garrotix.doctor.utils.TimeUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyViewModel extends ViewModel {
    public MutableLiveData<InquiryStatusChangeEvent> mChangeData;
    public MutableLiveData<IndexChartEvent> mIndexChartData;
    public MutableLiveData<BaseEvent<DocStatusBean>> mUserData;

    /**
     * The field is created lazily on first call and the same instance is returned afterwards, so
     * observers should take it from here before any load method posts to it.
     */
    public MutableLiveData<InquiryStatusChangeEvent> getChangeData() {
        if (mChangeData == null) {
            mChangeData = new MutableLiveData<>();
        }
        return mChangeData;
    }

    public MutableLiveData<IndexChartEvent> getIndexChartData() {
        if (mIndexChartData == null) {
            mIndexChartData = new MutableLiveData<>();
        }
        return mIndexChartData;
    }

    public MutableLiveData<BaseEvent<DocStatusBean>> getUserData() {
        if (mUserData == null) {
            mUserData = new MutableLiveData<>();
        }
        return mUserData;
    }

    /**
     * Sends the stored token, then parses the raw body as an object with "user" and "doctorInfo"
     * entries; failures here only write a log and post nothing to any LiveData.
     */
    public void loadUserData() {
        HttpUtil.getUserInfo(AppUser.getInstance().getUserInfo().getToken(), new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                JSONObject jsonObject = JSON.parseObject(info);
                UserInfo userInfo =  JSONObject.parseObject(jsonObject.getString("user"), UserInfo.class);
                DocInfoBean docInfoBean = JSONObject.parseObject(jsonObject.getString("doctorInfo"), DocInfoBean.class);
                // Calling onError by hand reuses the same logging path as a network failure, and
                // the chain stops before anything is stored.
                if (userInfo == null) {
                    onError(-1, WordUtil.getString(R.string.user_not_find));
                    return;
                }
                // Only a doctor record with authStatus 1 supplies the IM id; a missing or
                // unauthenticated record leaves the parsed user as it is and just logs.
                if (docInfoBean == null || docInfoBean.getAuthStatus() != 1) {
                    L.e("用户未认证医生信息");
                }else {
                    userInfo.setImId(docInfoBean.getImId());
                }
                // The response carries no token to keep, so the token used for this request is
                // copied onto the new UserInfo before it is stored.
                userInfo.setToken(AppUser.getInstance().getUserInfo().getToken());
                loadAttInfo(userInfo, docInfoBean);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                L.e("更新用户信息失败: " + msg);
            }
        });
    }

    private void loadAttInfo(UserInfo userInfo, DocInfoBean docInfoBean) {
        // With isAtt "0" and no doctor info, the login is stored directly with a null docInfoBean.
        if ("0".equals(userInfo.getIsAtt())) {
            if (docInfoBean != null) {
                loadHospitalName(userInfo, docInfoBean);
            }else {
                AppUser.getInstance().updateLogin(userInfo, docInfoBean);
            }
        }else {
            // Any isAtt other than "0", including null, fetches the attestation list; only its
            // first entry is used, for real name and ID card.
            HttpUtil.getAttInfo(userInfo.getToken(), userInfo.getUserId(), new RetrofitListCallback<AttInfoBean>(AttInfoBean.class){
                @Override
                public void onSuccess(int code, String msg, List<AttInfoBean> info) {
                    // A null or empty list ends the chain through onError, so the stored login is
                    // not updated.
                    if (info == null || info.isEmpty()) {
                        onError(-1, WordUtil.getString(R.string.user_att_not_find));
                        return;
                    }
                    AttInfoBean infoBean = info.get(0);
                    userInfo.setRealName(infoBean.getRealName());
                    userInfo.setIdCard(infoBean.getIdCard());
                    // With doctor info present, the hospital name is resolved before storing, so
                    // updateLogin runs once per chain with the name filled in.
                    if (docInfoBean != null) {
                        loadHospitalName(userInfo, docInfoBean);
                    }else {
                        AppUser.getInstance().updateLogin(userInfo, docInfoBean);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    L.e("更新用户信息失败: " + msg);
                }
            });
        }
    }

    /**
     * Looks up the hospital by the doctor's hospitalId; a null result logs and stops without
     * storing the login.
     */
    private void loadHospitalName(UserInfo userInfo, DocInfoBean docInfoBean) {
        HttpUtil.loadHospital(userInfo.getToken(), docInfoBean.getHospitalId(), new RetrofitCallback<HospitalInfoBean>(HospitalInfoBean.class) {
            @Override
            public void onSuccess(int code, String msg, HospitalInfoBean info) {
                if (info == null) {
                    onError(-1, WordUtil.getString(R.string.hospital_not_find));
                    return;
                }
                docInfoBean.setHospitalName(info.getName());
                AppUser.getInstance().updateLogin(userInfo, docInfoBean);
                // Doctor status is only fetched for authStatus 1, so an unauthenticated doctor
                // gets no event on the user-data LiveData from this chain.
                if (docInfoBean.getAuthStatus() == 1) {
                    loadDocStatus();
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                L.e("更新用户信息失败: " + msg);
            }
        });
    }

    /**
     * Posts a BaseEvent with status 0 and the returned bean, which may be null, or status 1 with
     * no data when the request fails.
     */
    public void loadDocStatus() {
        HttpUtil.loadDocStatusInfo(AppUser.getInstance().getUserInfo().getUserId(), new RetrofitCallback<DocStatusBean>(DocStatusBean.class) {
            @Override
            public void onSuccess(int code, String msg, DocStatusBean info) {
                BaseEvent<DocStatusBean> baseEvent = new BaseEvent<>();
                baseEvent.setStatus(0);
                baseEvent.setData(info);
                mUserData.postValue(baseEvent);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                L.e("更新医生配置信息失败: " + msg);
                BaseEvent<DocStatusBean> baseEvent = new BaseEvent<>();
                baseEvent.setStatus(1);
                mUserData.postValue(baseEvent);
            }
        });
    }

    /**
     * Without stored doctor info, posts STATUS_DOC_NOT_VERIFY and sends no request.
     */
    public void loadUserInquiryData(int chartType) {
        if (AppUser.getInstance().getDocInfoBean() == null ) {
            IndexChartEvent chartEvent = new IndexChartEvent();
            chartEvent.setStatus(IndexChartEvent.STATUS_DOC_NOT_VERIFY);
            mIndexChartData.postValue(chartEvent);
            return;
        }
        Date currentDate = new Date(System.currentTimeMillis());
        String startStr = "", endStr = "", type = "";
        // chartType 0, 1 or 2 selects which TimeUtil start/end pair is formatted and is sent as
        // type "0", "1" or "2"; any other value sends empty strings for all three.
        if (chartType == 0) {
            startStr = TimeUtil.dateToString(TimeUtil.getFirstWeekDay(), "yyyy-MM-dd HH:mm:ss");
            endStr =  TimeUtil.dateToString(TimeUtil.getLastWeekDay(), "yyyy-MM-dd HH:mm:ss");
            type = "0";
        }else if (chartType == 1) {
            startStr = TimeUtil.dateToString(TimeUtil.getFirstDayOfMonth(),  "yyyy-MM-dd HH:mm:ss");
            endStr =  TimeUtil.dateToString(TimeUtil.getLastDayOfMonth(), "yyyy-MM-dd HH:mm:ss");
            type = "1";
        }else if (chartType == 2) {
            startStr = TimeUtil.dateToString(TimeUtil.getFirstYearDay(),  "yyyy-MM-dd HH:mm:ss");
            endStr =  TimeUtil.dateToString(TimeUtil.getLastYearDay(), "yyyy-MM-dd HH:mm:ss");
            type = "2";
        }

        HttpUtil.loadInquiryData(type, AppUser.getInstance().getUserInfo().getUserId(), startStr, endStr, new RetrofitRawCallback() {
            @Override
            public void onStart() {
                super.onStart();
                IndexChartEvent chartEvent = new IndexChartEvent();
                chartEvent.setStatus(2);
                mIndexChartData.postValue(chartEvent);
            }

            @Override
            public void onSuccess(int code, String msg, String info) {
                // An empty body and a parsed map that yields no entries both end in onError, which
                // posts status 1 with the empty-data message.
                if (TextUtils.isEmpty(info)) {
                    onError(-1, WordUtil.getString(R.string.empty_data));
                    return;
                }
                IndexChartEvent chartEvent = new IndexChartEvent();
                chartEvent.setStatus(0);
                chartEvent.setData(formatChartData(info, chartType));
                if (!chartEvent.getData().isEmpty()) {
                    // chartType is set only on a non-empty result, so observers can tell which
                    // range the entries belong to.
                    chartEvent.setChartType(chartType);
                    mIndexChartData.postValue(chartEvent);
                }else {
                    onError(-1, WordUtil.getString(R.string.empty_data));
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                IndexChartEvent chartEvent = new IndexChartEvent();
                chartEvent.setStatus(1);
                chartEvent.setMsg(msg);
                mIndexChartData.postValue(chartEvent);
            }
        });
    }

    /**
     * Each value must be an integer JSON number because of the int cast. For chartType 2 the key
     * is read as a number and becomes x directly. Otherwise the key is parsed as a yyyy-MM-dd date
     * and x becomes its epoch milliseconds; keys that fail to parse are skipped. For example, with
     * chartType 2, {"12":4,"3":7} gives entries (3,7) and (12,4) after sorting.
     */
    private List<Entry> formatChartData(String data, int chartType) {
        List<Entry> entryList = new ArrayList<>();
        Map map = JSONObject.parseObject(data);
        Set<Map.Entry<String, Object>> set = map.entrySet();
        for (Map.Entry<String, Object> entry : set) {
            Entry entryValue = new Entry();
            int value = (int) entry.getValue();
            entryValue.setY(value);
            if (chartType == 2) {
                int key = Integer.parseInt(entry.getKey());
                entryValue.setX(key);
            }else {
                Date date = TimeUtil.stringToDate(entry.getKey(), "yyyy-MM-dd");
                if (date == null) {
                    continue;
                }
                long time = date.getTime();
                entryValue.setX(time);
            }
            entryList.add(entryValue);
        }
        // Sorting by x puts the points in ascending order whatever order the map's entries come
        // back in.
        Collections.sort(entryList, new Comparator<Entry>() {
            @Override
            public int compare(Entry o1, Entry o2) {
                return Long.compare((long) o1.getX(), (long) o2.getX());
            }
        });
        return entryList;
    }

    /**
     * A request runs only when doctor info is stored. A busy doctor gets STATUS_BUSY, and a status
     * failing checkData gets STATUS_SETTING. Otherwise the flipped free-clinic flag is sent. Every
     * failure posts status 1 with the message.
     */
    public void loadInquiryStatus() {
        if (AppUser.getInstance().getDocInfoBean() == null) {
            InquiryStatusChangeEvent changeEvent = new InquiryStatusChangeEvent();
            changeEvent.setStatus(1);
            changeEvent.setMsg(WordUtil.getString(R.string.verify_doc_info_first));
            mChangeData.postValue(changeEvent);
            return;
        }
        // The status is looked up by the doctor record's userId, while the change request below
        // uses the stored user's userId.
        HttpUtil.loadDocStatusInfo(AppUser.getInstance().getDocInfoBean().getUserId(), new RetrofitCallback<DocStatusBean>(DocStatusBean.class) {
            @Override
            public void onSuccess(int code, String msg, DocStatusBean info) {
                if (info != null && "1".equals(info.getIsBusy())) {
                    InquiryStatusChangeEvent changeEvent = new InquiryStatusChangeEvent();
                    changeEvent.setStatus(InquiryStatusChangeEvent.STATUS_BUSY);
                    mChangeData.postValue(changeEvent);
                    return;
                }
                if (!checkData(info)) {
                    InquiryStatusChangeEvent changeEvent = new InquiryStatusChangeEvent();
                    changeEvent.setStatus(InquiryStatusChangeEvent.STATUS_SETTING);
                    mChangeData.postValue(changeEvent);
                    return;
                }
                // The value sent is the inverse of the current flag: "1" sends "0", and any other
                // value, null included, sends "1".
                HttpUtil.changeDocStatusInfo(AppUser.getInstance().getUserInfo().getUserId(), info.getId(), "1".equals(info.getIsFreeClinic()) ? "0" : "1", new RetrofitRawCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String raw) {
                        // The local bean is flipped only after the server accepts the change, so
                        // the posted data matches the new server state.
                        info.setIsFreeClinic("1".equals(info.getIsFreeClinic()) ? "0" : "1");
                        InquiryStatusChangeEvent changeEvent = new InquiryStatusChangeEvent();
                        changeEvent.setData(info);
                        changeEvent.setStatus(0);
                        mChangeData.postValue(changeEvent);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        InquiryStatusChangeEvent changeEvent = new InquiryStatusChangeEvent();
                        changeEvent.setStatus(1);
                        changeEvent.setMsg(msg);
                        mChangeData.postValue(changeEvent);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                InquiryStatusChangeEvent changeEvent = new InquiryStatusChangeEvent();
                changeEvent.setStatus(1);
                changeEvent.setMsg(msg);
                mChangeData.postValue(changeEvent);
            }
        });
    }

    // Whether the status may be switched: not busy, or at least one consultation type is enabled and usable.
    private boolean checkData(DocStatusBean info) {
        // A missing status never allows switching.
        if (info == null) {
            return false;
        }
        // isBusy "0" is enough on its own; any other value, such as null, falls through to the
        // consultation checks.
        if ("0".equals(info.getIsBusy())) {
            return true;
        }
        // Graphic consultation needs no time setting, so enabling it alone allows switching.
        if ("1".equals(info.getGraphicConsultation())) {
            return true;
        }
        if ("1".equals(info.getAudioConsultation())) {
            // Audio counts only when it is enabled and its time is neither null nor zero.
            if (info.getAudioTime() != null && info.getAudioTime() != 0) {
                return true;
            }
        }
        // For example, with isBusy null, graphic "0", audio "1" with audioTime 0 and video "1"
        // with videoTime 30, audio is passed over and video returns true.
        if ("1".equals(info.getVideoConsultation())) {
            if (info.getVideoTime() != null && info.getVideoTime() != 0) {
                return true;
            }
        }
        return false;
    }
}
