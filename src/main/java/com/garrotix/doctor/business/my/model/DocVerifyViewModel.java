/*
 * Backs the doctor verification screen and works in two parts. The first part checks the current
 * verification state. loadData fetches the user, and only when the doctor record shows status 1
 * does it move on in order through updateDocInfo, loadHospitalName and getImSign. That chain fills
 * in the hospital name, stores the IM signature, refreshes the login and logs in to IM. The second
 * part builds and sends a new application: initData prepares the DocVerifyBean, loadDep and
 * uploadContentPic supply its choices and images, and submit sends it. Each getter must be called
 * before the matching action, because the callbacks post straight to the fields.
 */
package com.garrotix.doctor.business.my.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.DictBean;
import com.garrotix.doctor.bean.DocInfoBean;
import com.garrotix.doctor.bean.DocVerifyBean;
import com.garrotix.doctor.bean.HospitalInfoBean;
import com.garrotix.doctor.bean.OssFileBean;
import com.garrotix.doctor.bean.field.FieldItemBean;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.DocVerifyUpdateEvent;
import com.garrotix.doctor.event.IllUploadEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.L;
import com.garrotix.doctor.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  @Description 医生认证页 viewmodel
 */
public class DocVerifyViewModel extends ViewModel {

    private MutableLiveData<BaseEvent<List<FieldItemBean>>> mDepData;
    private MutableLiveData<BaseEvent<String>> mCreateData;
    private MutableLiveData<IllUploadEvent> mUploadData;
    /**
     * Verification state: status 2 while loading, 1 with a message on failure, and 0 with the
     * doctor status as data, where 0 means no doctor record and 1 means the whole login refresh
     * finished.
     */
    private MutableLiveData<BaseEvent<Integer>> mVerifyData;

    public MutableLiveData<BaseEvent<String>> getCreateData(){
        if(mCreateData==null){
            mCreateData = new MutableLiveData<>();
        }
        return mCreateData;
    }

    public MutableLiveData<BaseEvent<List<FieldItemBean>>> getDepData(){
        if(mDepData==null){
            mDepData = new MutableLiveData<>();
        }
        return mDepData;
    }

    public MutableLiveData<IllUploadEvent> getUploadData() {
        if(mUploadData==null){
            mUploadData = new MutableLiveData<>();
        }
        return mUploadData;
    }

    public MutableLiveData<BaseEvent<Integer>> getVerifyData() {
        if(mVerifyData==null){
            mVerifyData = new MutableLiveData<>();
        }
        return mVerifyData;
    }

    public void loadData(){
        // Fetches the current user and doctor records with the stored token.
        HttpUtil.getUserInfo(AppUser.getInstance().getUserInfo().getToken(), new RetrofitRawCallback() {

            @Override
            public void onStart() {
                super.onStart();
                BaseEvent<Integer> event = new BaseEvent<>();
                event.setStatus(2);
                mVerifyData.postValue(event);
            }

            @Override
            public void onSuccess(int i, String s, String info) {
                JSONObject obj = JSON.parseObject(info);
                DocInfoBean docInfoBean = JSONObject.parseObject(obj.getString("doctorInfo"), DocInfoBean.class);
                BaseEvent<Integer> event = new BaseEvent<>();
                event.setStatus(0);
                // No doctor record ends the check with status 0 and data 0, not as an error.
                if(docInfoBean==null){
                    L.e("用户未认证医生信息");
                    event.setData(0);
                    mVerifyData.postValue(event);
                    return;
                }
                // Any status other than 1 is passed straight to the screen, and no login refresh
                // happens.
                if(docInfoBean.getAuthStatus() != 1){
                    event.setData(docInfoBean.getAuthStatus());
                    mVerifyData.postValue(event);
                    return;
                }
                updateDocInfo(obj);
            }

            @Override
            public void onError(int i, String s) {
                super.onError(i, s);
                L.e("更新用户信息失败: "+s);
                BaseEvent<Integer> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(s);
                mVerifyData.postValue(event);
            }
        });
    }

    private void updateDocInfo(JSONObject obj) {
        // The same response is parsed again here to get both the user and the doctor record.
        UserInfo userInfo = JSONObject.parseObject(obj.getString("user"), UserInfo.class);
        DocInfoBean docInfo = JSONObject.parseObject(obj.getString("doctorInfo"), DocInfoBean.class);
        if(userInfo==null){
            BaseEvent<Integer> event = new BaseEvent<>();
            event.setStatus(1);
            event.setMsg("未找到用户信息");
            mVerifyData.postValue(event);
            return;
        }
        // The token has to be copied now, because the user from the response lacks it and the
        // hospital and IM signature requests both read it from this object.
        userInfo.setToken(AppUser.getInstance().getUserInfo().getToken());
        if(docInfo==null){
            L.e("用户未认证医生信息");
            BaseEvent<Integer> event = new BaseEvent<>();
            event.setStatus(0);
            event.setMsg("未找到用户信息");
            event.setData(0);
            mVerifyData.postValue(event);
            return;
        }
        // The IM id comes from the doctor record and must be set before getImSign, which logs in
        // to IM with it.
        userInfo.setImId(docInfo.getImId());
        loadHospitalName(userInfo, docInfo);
    }

    private void loadHospitalName(UserInfo userInfo, DocInfoBean docInfo){
        HttpUtil.loadHospital(userInfo.getToken(), docInfo.getHospitalId(), new RetrofitCallback<HospitalInfoBean>(HospitalInfoBean.class) {
            @Override
            public void onSuccess(int code, String msg, HospitalInfoBean info) {
                // An empty hospital answer goes through this callback's own onError, so the check
                // ends with status 1.
                if(info==null){
                    onError(-1, WordUtil.getString(R.string.hospital_not_find));
                    return;
                }
                docInfo.setHospitalName(info.getName());
                getImSign(userInfo, docInfo);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<Integer> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mVerifyData.postValue(event);
            }
        });
    }

    private void getImSign(UserInfo userInfo, DocInfoBean docInfo){
        // Passes the fixed value "1" with the token; the answer must hold a non-empty userSign.
        HttpUtil.getImSign(userInfo.getToken(), "1", new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                JSONObject obj = JSON.parseObject(info);
                if(obj==null || TextUtils.isEmpty(obj.getString("userSign"))){
                    onError(-1, "获取登录签名失败");
                    return;
                }
                String sign = obj.getString("userSign");
                // The signature is stored before updateLogin and loginIm run. Only then does the
                // screen get status 0 with data 1, and other screens get a DocVerifyUpdateEvent.
                AppUser.getInstance().setImSign(sign);
                AppUser.getInstance().updateLogin(userInfo, docInfo);
                AppUser.getInstance().loginIm(userInfo.getImId(), sign);
                BaseEvent<Integer> event = new BaseEvent<>();
                event.setStatus(0);
                event.setData(1);
                mVerifyData.postValue(event);

                DocVerifyUpdateEvent doc = new DocVerifyUpdateEvent();
                EventBus.getDefault().post(doc);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<Integer> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mVerifyData.postValue(event);
            }
        });
    }

    public void uploadContentPic(String path) {
        // Uploads exactly one local picture by wrapping its path in a one-item list.
        List<String> paths = new ArrayList<>();
        paths.add(path);
        HttpUtil.uploadPicFile(paths, new RetrofitListCallback<OssFileBean>(OssFileBean.class) {
            @Override
            public void onStart() {
                super.onStart();
                IllUploadEvent event = new IllUploadEvent();
                event.setStatus(IllUploadEvent.STATUS_START);
                mUploadData.postValue(event);
            }

            @Override
            public void onSuccess(int code, String msg, List<OssFileBean> datas) {
                // A null or empty list from the server is treated as a failed upload, so the
                // screen never gets a success event with no files.
                if(datas==null || datas.isEmpty()){
                    onError(-1, WordUtil.getString(R.string.error_upload_pic));
                    return;
                }
                IllUploadEvent event = new IllUploadEvent();
                event.setStatus(0);
                event.setData(datas);
                mUploadData.postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                IllUploadEvent event = new IllUploadEvent();
                event.setStatus(1);
                event.setMsg(msg);
                mUploadData.postValue(event);
            }
        });
    }

    private DocVerifyBean mBean;

    /**
     * Creates the application object only once, so later calls keep the fields already entered.
     * Each call refreshes the name from the logged in user.
     */
    public void initData(){
        if(mBean==null){
            mBean = new DocVerifyBean();
        }
        mBean.setName(AppUser.getInstance().getUserInfo().getRealName());
    }

    /**
     * Null until initData has been called.
     */
    public DocVerifyBean getBean(){
        return mBean;
    }

    public void loadDep(){
        // Loads the "subject" dictionary and turns it into key and value items for the department
        // picker.
        HttpUtil.loadDict("subject", new RetrofitListCallback<DictBean>(DictBean.class) {
            @Override
            public void onStart() {
                super.onStart();
                BaseEvent<List<FieldItemBean>> event = new BaseEvent<>();
                event.setStatus(2);
                mDepData.postValue(event);
            }

            @Override
            public void onSuccess(int code, String msg, List<DictBean> datas) {
                BaseEvent<List<FieldItemBean>> event = new BaseEvent<>();
                event.setStatus(0);
                event.setData(formatData(datas));
                mDepData.postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<List<FieldItemBean>> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mDepData.postValue(event);
            }
        });
    }

    /**
     * Maps each dictionary entry's code to the key and its name to the value, keeping the server
     * order.
     */
    private List<FieldItemBean> formatData(List<DictBean> datas) {
        List<FieldItemBean> beans = new ArrayList<>();
        for(DictBean bean : datas){
            FieldItemBean item = new FieldItemBean();
            item.setFieldKey(bean.getCode());
            item.setFieldValue(bean.getName());
            beans.add(item);
        }
        return beans;
    }

    /**
     * Relies on initData having created mBean. The fixed fields and the current user id are set
     * right before each send, so they overwrite anything set earlier.
     */
    public void submit() {
        mBean.setDirectly(1L);
        mBean.setStaffCertType("1");
        mBean.setPracticeType("1");

        mBean.setUserId(AppUser.getInstance().getUserInfo().getUserId());
        //调接口
        HttpUtil.submitDocCert(mBean, new RetrofitRawCallback() {
            @Override
            public void onStart() {
                super.onStart();
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(2);
                mCreateData.postValue(event);
            }

            @Override
            public void onSuccess(int i, String s, String s1) {
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(0);
                mCreateData.postValue(event);
            }

            @Override
            public void onError(int i, String s) {
                super.onError(i, s);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(s);
                mCreateData.postValue(event);
            }
        });
    }
}
