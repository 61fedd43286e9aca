/*
 * Fetches a user's health profile for display as a chain of asynchronous requests, each started
 * from the previous request's success callback: the user record, the first bound device, that
 * device's latest readings, the family list, and then avatars for that list. Results build up in
 * one HealthDataEvent that is posted to the shared LiveData only at the end, so observers see at
 * most a loading event and then either the finished event or an error event. A failure at any step
 * posts a new event with only status 1 and the message, and drops any data gathered so far. The
 * LiveData must be created through getHealthData before loadUserData runs, because the callbacks
 * post to the field directly.
 */
package com.garrotix.doctor.business.health.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.DevicesPersonBean;
import com.garrotix.doctor.bean.HealthDataBean;
import com.garrotix.doctor.bean.HomePersonBean;
import com.garrotix.doctor.bean.UserStatusInfo;
import com.garrotix.doctor.event.HealthDataEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the health file screen through one LiveData. loadUserData chains its requests (profile,
 * bound device, latest readings, family and their avatars) and ends in one HealthDataEvent.
 * Status 2 means loading, 1 means error with a message, and 0 means loaded.
 */
public class HealthFilesViewModel extends ViewModel {
    /**
     * Created lazily by getHealthData. Every callback in the chain posts to it with postValue
     * rather than setValue, so results may arrive from a thread other than the main one.
     */
    private MutableLiveData<HealthDataEvent> mHealthData;

    /**
     * Returns the same instance on every call, so the screen and the request callbacks share one
     * stream.
     */
    public MutableLiveData<HealthDataEvent> getHealthData() {
        if (mHealthData == null) mHealthData = new MutableLiveData<>();
        return mHealthData;
    }

    /**
     * 加载用户数据
     *
     * @param userId      用户 Id
     * @param showLoading 是否显示加载动画
     */
    public void loadUserData(Long userId, boolean showLoading) {
        // The chain starts here; nothing further happens until this call's onSuccess hands a
        // filled UserStatusInfo to loadDeviceData.
        HttpUtil.loadUserInfo(userId, new RetrofitRawCallback() {
            @Override
            public void onStart() {
                super.onStart();
                // With showLoading false, the observer sees nothing until the final event or an
                // error event.
                if (showLoading) {
                    HealthDataEvent dataEvent = new HealthDataEvent();
                    dataEvent.setStatus(2);
                    mHealthData.postValue(dataEvent);
                }
            }

            @Override
            public void onSuccess(int code, String msg, String info) {
                // The payload has three parts: "user" maps to UserInfo, "user_info" stays raw JSON
                // for the real name and ID card, and "appUser" maps to UserStatusInfo, which
                // carries the data through the rest of the chain.
                JSONObject jsonObject = JSON.parseObject(info);
                UserInfo userInfo = JSONObject.parseObject(jsonObject.getString("user"), UserInfo.class);
                JSONObject fromJson = jsonObject.getJSONObject("user_info");
                UserStatusInfo statusInfo = JSONObject.parseObject(jsonObject.getString("appUser"), UserStatusInfo.class);
                // If any part is missing, the chain stops by calling this callback's own onError,
                // which posts the user-not-found message as status 1.
                if (userInfo == null || fromJson == null || statusInfo == null) {
                    onError(-1, WordUtil.getString(R.string.user_not_find));
                } else {
                    // Fields from the other two parts are copied onto statusInfo, so later steps
                    // and the final event need only this one object.
                    statusInfo.setRealName(fromJson.getString("realName"));
                    statusInfo.setIdCard(fromJson.getString("idCard"));
                    statusInfo.setHeadUrl(userInfo.getAvatar());
                    statusInfo.setPhone(userInfo.getPhonenumber());
                    loadDeviceData(statusInfo);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                HealthDataEvent dataEvent = new HealthDataEvent();
                dataEvent.setStatus(1);
                dataEvent.setMsg(msg);
                mHealthData.postValue(dataEvent);
            }
        });
    }

    // 获得设备数据
    private void loadDeviceData(UserStatusInfo statusInfo) {
        HttpUtil.loadDevicesPersonInfo(statusInfo.getUserId(), new RetrofitListCallback<DevicesPersonBean>(DevicesPersonBean.class) {
            @Override
            public void onSuccess(int code, String msg, List<DevicesPersonBean> list) {
                // Only the first device is used. An empty list, or a first entry with no device
                // number, counts as unbound: the readings request is skipped, and formatHealthData
                // gets an empty object, so every reading is blank.
                if (list.isEmpty() || TextUtils.isEmpty(list.get(0).getDeviceDn())) {
                    // 没有绑定设备
                    List<HealthDataBean> healthDataBeanList = formatHealthData(new JSONObject());
                    HealthDataEvent dataEvent = new HealthDataEvent();
                    dataEvent.setData(statusInfo);
                    dataEvent.setHealthDataBeanList(healthDataBeanList);
                    dataEvent.setStatus(0);
                    dataEvent.setBind(false);
                    // Unbound users still go through the family lookup, so the screen gets the
                    // same event shape with bind set to false.
                    loadHomePerson(dataEvent);
                    return;
                }
                DevicesPersonBean bean = list.get(0);
                // The device number stored here is sent with the user ID in loadHealthData.
                statusInfo.setEquipmentXicoo(bean.getDeviceDn());
                statusInfo.setTag(Long.valueOf(bean.getTag()));
                loadHealthData(statusInfo);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Every step reports failure in the same way: a new event with no user data and no
                // readings.
                HealthDataEvent dataEvent = new HealthDataEvent();
                dataEvent.setStatus(1);
                dataEvent.setMsg(msg);
                mHealthData.postValue(dataEvent);
            }
        });
    }

    // 获取健康数据
    private void loadHealthData(UserStatusInfo statusInfo) {
        HttpUtil.loadUserDeviceNewData(statusInfo.getUserId(), statusInfo.getEquipmentXicoo(), new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                JSONObject jsonObject = JSON.parseObject(info);
                // formatHealthData accepts missing sections, so a device that reports only some
                // readings still produces the full list of entries.
                List<HealthDataBean> healthDataBeanList = formatHealthData(jsonObject);
                HealthDataEvent dataEvent = new HealthDataEvent();
                dataEvent.setData(statusInfo);
                dataEvent.setHealthDataBeanList(healthDataBeanList);
                dataEvent.setStatus(0);
                dataEvent.setBind(true);
                loadHomePerson(dataEvent);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                HealthDataEvent dataEvent = new HealthDataEvent();
                dataEvent.setStatus(1);
                dataEvent.setMsg(msg);
                mHealthData.postValue(dataEvent);
            }
        });
    }

    /**
     * 格式化健康数据类型用于展示
     *
     * @param jsonObject json ，获取的数据
     */
    private List<HealthDataBean> formatHealthData(JSONObject jsonObject) {
        // Builds nine entries in a fixed order: heart rate, blood oxygen, high pressure, low
        // pressure, temperature, blood sugar, blood ketone, uric acid and perfusion index. Their
        // dataType codes are 1, 2, 0, 0, 3, 4, 5, 6, 7 in that order, so both pressure entries
        // share 0 and cannot be told apart by that code alone.
        List<HealthDataBean> healthDataBeanList = new ArrayList<>();
        String heartRate;
        JSONObject hbJson = jsonObject.getJSONObject("hb");
        // Each section is optional. A missing section gives an empty string, but a section that is
        // present without the key makes getString return null, so the displayed value can be
        // either.
        if (hbJson != null) heartRate = hbJson.getString("heartRate");
        else heartRate = "";
        HealthDataBean healthDataBeanHb = new HealthDataBean();
        healthDataBeanHb.setIcon(R.mipmap.ic_data_hb);
        healthDataBeanHb.setName(WordUtil.getString(R.string.chart_hb));
        healthDataBeanHb.setData(heartRate);
        healthDataBeanHb.setUnit(WordUtil.getString(R.string.point_min));
        healthDataBeanHb.setDataType(1);
        healthDataBeanList.add(healthDataBeanHb);

        String bloodOxygen;
        JSONObject spo2Json = jsonObject.getJSONObject("spo2");
        if (spo2Json != null) bloodOxygen = spo2Json.getString("bloodOxygen");
        else bloodOxygen = "";
        HealthDataBean healthDataBeanSpo2 = new HealthDataBean();
        healthDataBeanSpo2.setIcon(R.mipmap.ic_data_abo);
        healthDataBeanSpo2.setName(WordUtil.getString(R.string.chart_spo));
        healthDataBeanSpo2.setData(bloodOxygen);
        healthDataBeanSpo2.setUnit("%");
        healthDataBeanSpo2.setDataType(2);
        healthDataBeanList.add(healthDataBeanSpo2);

        String highPressure, lowPressure;
        JSONObject bpJson = jsonObject.getJSONObject("bp");
        if (bpJson != null) {
            // Both pressure values come from the one "bp" section, so they are blank together when
            // that section is absent.
            highPressure = bpJson.getString("highPressure");
            lowPressure = bpJson.getString("lowPressure");
        } else {
            highPressure = "";
            lowPressure = "";
        }
        HealthDataBean healthDataBeanHighPressure = new HealthDataBean();
        healthDataBeanHighPressure.setIcon(R.mipmap.ic_data_high);
        healthDataBeanHighPressure.setName(WordUtil.getString(R.string.chart_high_b));
        healthDataBeanHighPressure.setData(highPressure);
        healthDataBeanHighPressure.setUnit(WordUtil.getString(R.string.mmHg));
        healthDataBeanHighPressure.setDataType(0);
        healthDataBeanList.add(healthDataBeanHighPressure);
        HealthDataBean healthDataBeanLowPressure = new HealthDataBean();
        healthDataBeanLowPressure.setIcon(R.mipmap.ic_data_low);
        healthDataBeanLowPressure.setName(WordUtil.getString(R.string.chart_low_b));
        healthDataBeanLowPressure.setData(lowPressure);
        healthDataBeanLowPressure.setUnit(WordUtil.getString(R.string.mmHg));
        healthDataBeanLowPressure.setDataType(0);
        healthDataBeanList.add(healthDataBeanLowPressure);

        String temperature;
        JSONObject tempJson = jsonObject.getJSONObject("temp");
        if (tempJson != null) temperature = tempJson.getString("temperature");
        else temperature = "";
        HealthDataBean healthDataBeanTemperature = new HealthDataBean();
        healthDataBeanTemperature.setIcon(R.mipmap.ic_data_temp);
        healthDataBeanTemperature.setName(WordUtil.getString(R.string.chart_temp));
        healthDataBeanTemperature.setData(temperature);
        healthDataBeanTemperature.setUnit(WordUtil.getString(R.string.temp));
        healthDataBeanTemperature.setDataType(3);
        healthDataBeanList.add(healthDataBeanTemperature);

        String bloodSugar;
        JSONObject bgJson = jsonObject.getJSONObject("bg");
        if (bgJson != null) bloodSugar = bgJson.getString("bloodSugar");
        else bloodSugar = "";
        HealthDataBean healthDataBeanBloodSugar = new HealthDataBean();
        healthDataBeanBloodSugar.setIcon(R.mipmap.ic_data_bg);
        healthDataBeanBloodSugar.setName(WordUtil.getString(R.string.chart_bg));
        healthDataBeanBloodSugar.setData(bloodSugar);
        healthDataBeanBloodSugar.setUnit(WordUtil.getString(R.string.mmol));
        healthDataBeanBloodSugar.setDataType(4);
        healthDataBeanList.add(healthDataBeanBloodSugar);

        String bloodKetoneBody;
        JSONObject bkbJson = jsonObject.getJSONObject("bkb");
        if (bkbJson != null) bloodKetoneBody = bkbJson.getString("bloodKetoneBody");
        else bloodKetoneBody = "";
        HealthDataBean healthDataBeanBloodKetoneBody = new HealthDataBean();
        healthDataBeanBloodKetoneBody.setIcon(R.mipmap.ic_data_bkb);
        healthDataBeanBloodKetoneBody.setName(WordUtil.getString(R.string.chart_bkb));
        healthDataBeanBloodKetoneBody.setData(bloodKetoneBody);
        healthDataBeanBloodKetoneBody.setUnit(WordUtil.getString(R.string.umol));
        healthDataBeanBloodKetoneBody.setDataType(5);
        healthDataBeanList.add(healthDataBeanBloodKetoneBody);

        String serumUricAcid;
        JSONObject buaJson = jsonObject.getJSONObject("bua");
        if (buaJson != null) serumUricAcid = buaJson.getString("serumUricAcid");
        else serumUricAcid = "";
        HealthDataBean healthDataBeanBua = new HealthDataBean();
        healthDataBeanBua.setIcon(R.mipmap.ic_data_bua);
        healthDataBeanBua.setName(WordUtil.getString(R.string.chart_bua));
        healthDataBeanBua.setData(serumUricAcid);
        healthDataBeanBua.setUnit(WordUtil.getString(R.string.umol));
        healthDataBeanBua.setDataType(6);
        healthDataBeanList.add(healthDataBeanBua);

        String oximetryPi;
        // The perfusion index is read from the same "spo2" section as blood oxygen, so the two are
        // blank together when that section is missing.
        JSONObject oximetryJson = jsonObject.getJSONObject("spo2");
        if (oximetryJson != null) oximetryPi = oximetryJson.getString("oximetryPi");
        else oximetryPi = "";
        HealthDataBean healthDataBeanOximetryPi = new HealthDataBean();
        healthDataBeanOximetryPi.setIcon(R.mipmap.ic_data_op);
        healthDataBeanOximetryPi.setName(WordUtil.getString(R.string.chart_op));
        healthDataBeanOximetryPi.setData(oximetryPi);
        healthDataBeanOximetryPi.setUnit(WordUtil.getString(R.string.mms));
        healthDataBeanOximetryPi.setDataType(7);
        healthDataBeanList.add(healthDataBeanOximetryPi);

        return healthDataBeanList;
    }

    /**
     * 1.获取家庭成员
     * 2.获取头像等
     *
     * @param dataEvent 基本数据
     */
    public void loadHomePerson(HealthDataEvent dataEvent) {
        // This request takes no user ID, and the comparison below checks whose data dataEvent
        // holds against the logged-in AppUser before the list is edited.
        HttpUtil.loadHomePerson(new RetrofitListCallback<HomePersonBean>(HomePersonBean.class) {
            @Override
            public void onSuccess(int code, String msg, List<HomePersonBean> list) {
                //数据所属用户不是本人，需要添加本人数据
                if (!dataEvent.getData().getUserId().equals(AppUser.getInstance().getUserInfo().getUserId())) {
                    // The logged-in user is inserted at index 0 with relation code "10". The else
                    // branch sets the same code when the data belongs to the logged-in user.
                    HomePersonBean selfBean = new HomePersonBean();
                    selfBean.setName(AppUser.getInstance().getUserInfo().getRealName());
                    selfBean.setIdCard(AppUser.getInstance().getUserInfo().getIdCard());
                    selfBean.setUserId(AppUser.getInstance().getUserInfo().getUserId());
                    selfBean.setRelatedId(AppUser.getInstance().getUserInfo().getUserId());
                    selfBean.setRelation("10");
                    list.add(0, selfBean);
                    for (HomePersonBean bean : list) {
                        // 获取当前数据用户与传入人的关系
                        if (dataEvent.getData().getUserId().equals(bean.getRelatedId())) {
                            dataEvent.setRelationship(bean.getRelation());
                            // The viewed person is taken out of the list. The break must follow
                            // the remove at once, because continuing a for-each after removing
                            // from its list throws ConcurrentModificationException. If no entry
                            // matches, the relationship stays unset and no entry is removed.
                            list.remove(bean);
                            break;
                        }
                    }
                } else {
                    // When the data is the logged-in user's own, the family list is passed on
                    // unchanged and no self entry is added.
                    dataEvent.setRelationship("10");
                }
                // Both branches pass the list on, so avatars are requested for every entry that
                // remains.
                loadThumb(list, dataEvent);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                HealthDataEvent healthDataEvent = new HealthDataEvent();
                healthDataEvent.setStatus(1);
                healthDataEvent.setMsg(msg);
                mHealthData.postValue(healthDataEvent);
            }
        });
    }

    /**
     * Collects each person's relatedId in list order, fetches those users in one request, and then
     * matches the results back by user ID to set avatars. This last step is the only place where
     * an event with status 0 is posted.
     */
    private void loadThumb(List<HomePersonBean> list, HealthDataEvent dataEvent) {
        List<Long> userIdList = new ArrayList<>();
        for (HomePersonBean homePerson : list) {
            userIdList.add(homePerson.getRelatedId());
        }
        HttpUtil.loadUserNameList(userIdList, new RetrofitListCallback<UserInfo>(UserInfo.class) {
            @Override
            public void onSuccess(int code, String msg, List<UserInfo> userList) {
                for (HomePersonBean person : list) {
                    // A null result is treated as an empty list, which leaves every thumb unset.
                    // Each matched user is removed so that later people scan fewer entries, and
                    // the break stops iteration over the changed list.
                    for (UserInfo userInfo : userList == null ? new ArrayList<UserInfo>() : userList) {
                        // Example: for relatedIds [7, 9] and returned users [9, 7], person 7 skips
                        // 9, matches 7 and removes it; person 9 then matches the single entry
                        // left.
                        if (userInfo.getUserId().equals(person.getRelatedId())) {
                            person.setThumb(userInfo.getAvatar());
                            userList.remove(userInfo);
                            break;
                        }
                    }
                }
                // This is the list edited in loadHomePerson: the viewed person is removed, and the
                // self entry may have been added at the front.
                dataEvent.setPersonList(list);
                mHealthData.postValue(dataEvent);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // A failed avatar lookup drops the whole event, including readings already
                // fetched, and does not post the event without thumbs.
                HealthDataEvent healthDataEvent = new HealthDataEvent();
                healthDataEvent.setStatus(1);
                healthDataEvent.setMsg(msg);
                mHealthData.postValue(healthDataEvent);
            }
        });
    }
}
