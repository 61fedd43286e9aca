/*
 * Builds a prescription from the selected medicines, the chosen store and the patient's
 * description, creates it on the server, and then sends a prescription card into the chat. setData
 * fills the description and group name, while updateMedic, setStoreBean and setSignImgPath supply
 * the rest, and all must run before createPre. createPre posts status 1 on the send stream if
 * creation fails. On success it passes the server's returned prescription to sendPreMsg, which
 * posts 0 once the card is sent and the local send record is written, or 1 on failure.
 * getSendPreData must be called before createPre so the stream exists.
 */
package com.garrotix.doctor.business.chat.model;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.bean.MedicStoreBean;
import com.garrotix.doctor.bean.RecipelBean;
import com.garrotix.doctor.bean.RecipelInfoBean;
import com.garrotix.doctor.bean.StoreMedicBean;
import com.garrotix.doctor.bean.UserDescriptionBean;
import com.garrotix.doctor.db.sql.ChatSendSqlUtil;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.utils.L;
import com.garrotix.doctor.utils.TimeUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.data.AskMedic;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IllPreViewModel extends ViewModel {

    private MutableLiveData<BaseEvent<String>> mSendPreData;

    private UserDescriptionBean mDescriptionBean;
    private List<StoreMedicBean> mMedicList;
    private String mSignImgPath;
    private String mGroupName;
    private MedicStoreBean mStoreBean;

    public MutableLiveData<BaseEvent<String>> getSendPreData() {
        if (mSendPreData == null)
            mSendPreData = new MutableLiveData<>();
        return mSendPreData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * The "desc" entry is a JSON string that fastjson parses into the description bean.
     */
    public void setData(Bundle data) {
        this.mDescriptionBean = JSON.parseObject(data.getString("desc"),
                UserDescriptionBean.class);
        this.mGroupName = data.getString("groupName");
    }

    /**
     * The first call, or a call while the list is empty, copies the items into a new list. Later
     * calls carry each entered dosage (medicalConsum) over to the new item with the same id. For
     * example, old [A with dosage "x", B] and new [A', C] gives [A' with "x", C], with B dropped
     * and C left as it came.
     */
    public void updateMedic(List<StoreMedicBean> data) {
        if (mMedicList == null || mMedicList.isEmpty()) {
            mMedicList = new ArrayList<>();
            mMedicList.addAll(data);
        } else {
            // keep the dosage already entered for medicines that are still selected
            for (StoreMedicBean old : mMedicList) {
                for (StoreMedicBean medicBean : data) {
                    if (old.getId().equals(medicBean.getId())) {
                        medicBean.setMedicalConsum(old.getMedicalConsum());
                        break;
                    }
                }
            }
            // The list is cleared only after the loop has read the old dosages, because clearing
            // first would lose them.
            mMedicList.clear();
            mMedicList.addAll(data);
        }
    }

    /**
     * Reads mMedicList, mStoreBean and mDescriptionBean without null checks, so all three must be
     * set before this call.
     */
    public void createPre() {
        List<RecipelInfoBean> medicInfos = new ArrayList<>();
        for (StoreMedicBean bean : mMedicList) {
            RecipelInfoBean medic = new RecipelInfoBean();
            medic.setMedicalId(bean.getMedicinesId());
            medic.setMedicalName(bean.getMedicineName());
            medic.setMedicalSpe(bean.getSpecification());
            // Only the exact string "1" counts as OTC; any other value, null included, gives
            // false.
            medic.setOtc("1".equals(bean.getOtc()));
            medic.setMedicalCount(String.valueOf(bean.getMedicalCount()));
            medic.setMedicalConsum(bean.getMedicalConsum());
            medicInfos.add(medic);
        }

        RecipelBean recipelBean = new RecipelBean();
        recipelBean.setPharmacyId(mStoreBean.getId());
        recipelBean.setUserId(mDescriptionBean.getUserId());
        recipelBean.setDoctorId(AppUser.getInstance().getDocInfoBean().getUserId());
        recipelBean.setHosId(AppUser.getInstance().getDocInfoBean().getHospitalId());
        recipelBean.setHosName(AppUser.getInstance().getDocInfoBean().getHospitalName());
        recipelBean.setGroupId(mDescriptionBean.getGroupId());
        recipelBean.setRealUserName(mDescriptionBean.getUserName());
        recipelBean.setRealUserIdCard(mDescriptionBean.getIdCard());
        recipelBean.setRealUserId(mDescriptionBean.getDesUser());
        recipelBean.setType("1");
        recipelBean.setDiagnoseResult(mDescriptionBean.getImpression());
        recipelBean.setDoctorSignUrl(mSignImgPath);
        recipelBean.setDiseaseId(mDescriptionBean.getId());
        // The age is computed from the patient's ID card number and sent as a string.
        recipelBean.setAge(String.valueOf(WordUtil.countAge(mDescriptionBean.getIdCard())));
        recipelBean.setDoctorName(AppUser.getInstance().getDocInfoBean().getName());
        recipelBean.setDetailList(medicInfos);

        HttpUtil.createRecipel(recipelBean, new RetrofitCallback<RecipelBean>(RecipelBean.class) {
            @Override
            public void onSuccess(int code, String msg, RecipelBean data) {
                // Sends the server's returned bean, not the local one, so the card's recipelId and
                // patient fields come from the server's reply.
                sendPreMsg(data);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> baseEvent = new BaseEvent<>();
                baseEvent.setStatus(1);
                baseEvent.setMsg(msg);
                mSendPreData.postValue(baseEvent);
            }
        });
    }

    /**
     * Patient fields come from the returned prescription, but the medicine list is rebuilt from
     * the current mMedicList, so updateMedic must not change the selection between createPre and
     * this call.
     */
    private void sendPreMsg(RecipelBean info) {
        JSONObject msgObj = new JSONObject();
        msgObj.put("businessID", "PrescriptionMessageID");

        JSONObject infoJson = new JSONObject();
        JSONObject dataJson = new JSONObject();
        // A judgeGender result of 1 picks the first label, and any other result picks the second.
        dataJson.put("sex", WordUtil.judgeGender(info.getRealUserIdCard()).intValue() == 1? "男" : "女");
        // Long.valueOf throws on an id that is not a number, both here and for userId below.
        dataJson.put("doctorId", Long.valueOf(info.getDoctorId()));
        dataJson.put("groupId", info.getGroupId());
        // Uses the time the card is built, not a time from the server.
        dataJson.put("time", TimeUtil.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
        dataJson.put("userName", info.getRealUserName());
        dataJson.put("age", String.valueOf(WordUtil.countAge(info.getRealUserIdCard())));
        dataJson.put("idCard", info.getRealUserIdCard());
        dataJson.put("userId", Long.valueOf(info.getUserId()));
        dataJson.put("impression", info.getDiagnoseResult());
        infoJson.put("data", dataJson);

        List<AskMedic> askMedics = new ArrayList<>();
        for (StoreMedicBean bean : mMedicList) {
            AskMedic medic = new AskMedic();
            medic.setDosage(bean.getDosage());
            medic.setMedicalCount(String.valueOf(bean.getMedicalCount()));
            medic.setCentralized(bean.getCentralized());
            medic.setOriginalPrice(String.valueOf(bean.getOriginalPrice()));
            medic.setMedicineName(bean.getMedicineName());
            medic.setSpecification(bean.getSpecification());
            medic.setSellPrice(String.valueOf(bean.getSellPrice()));
            medic.setOtc("1".equals(bean.getOtc()));
            medic.setThumbnail(bean.getThumbnail());
            medic.setMedicalId(bean.getMedicinesId());
            medic.setMedicalConsum(bean.getMedicalConsum());
            medic.setGoodsType(bean.getMedicinesType());
            askMedics.add(medic);
        }
        // illPre is always 0 here, and the whole store bean is put in as storeInfo for fastjson to
        // serialise with the card.
        infoJson.put("list", askMedics);
        infoJson.put("illPre", 0);
        infoJson.put("storeInfo", mStoreBean);
        infoJson.put("recipelId", info.getId());
        msgObj.put("info", infoJson);
        JSONObject objData = new JSONObject();
        // The payload is wrapped the same double-encoded way as ChatViewModel's hints, which is
        // the form ChatViewModel.reSendPre later sends unchanged.
        objData.put("Data", msgObj.toJSONString());

        // Type 5 is also used by ChatViewModel.reSendPre to resend a stored prescription card.
        HttpUtil.sendFakeChatMsg(objData.toJSONString(), 5,
                mDescriptionBean.getUserImId(), AppUser.getInstance().getDocInfoBean().getImId(),
                mDescriptionBean.getGroupId(),  new RetrofitRawCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String raw) {
                        L.e("发送处方消息完成");
                        // Keyed by the group id from the server's reply, with the same values that
                        // ChatViewModel.reSendPre writes.
                        ChatSendSqlUtil.insertOrUpdate(info.getGroupId(),
                                0, 1, "");
                        BaseEvent<String> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(0);
                        mSendPreData.postValue(baseEvent);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        L.e("发送医生卡片消息失败 msg: " + msg);
                        BaseEvent<String> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(1);
                        baseEvent.setMsg(msg);
                        mSendPreData.postValue(baseEvent);
                    }
                });
    }

    public UserDescriptionBean getDescriptionBean() {
        return mDescriptionBean;
    }

    public void setDescriptionBean(UserDescriptionBean descriptionBean) {
        this.mDescriptionBean = descriptionBean;
    }

    public List<StoreMedicBean> getMedicList() {
        return mMedicList;
    }

    public void setMedicList(List<StoreMedicBean> list) {
        this.mMedicList = list;
    }

    public String getSignImgPath() {
        return mSignImgPath;
    }

    public void setSignImgPath(String signImgPath) {
        this.mSignImgPath = signImgPath;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public void setGroupName(String groupName) {
        this.mGroupName = groupName;
    }

    public MedicStoreBean getStoreBean() {
        return mStoreBean;
    }

    public void setStoreBean(MedicStoreBean storeBean) {
        this.mStoreBean = storeBean;
    }
}
