/*
 * Manages the doctor's list returned by getMyGoodsInList. It loads the list, marks an item with
 * status "2" and attaches a cabinet photo to an item. The list goes out through dataEvent as a
 * BaseEvent: status 2 on start, 0 with non-empty data, and 1 with a message for empty data,
 * errors, or a user who is not logged in or has no doctor record. Attaching a photo chains
 * uploadContentPic to updateCamera, which report through mUploadData. Both the status update and
 * the photo update reload the list on success, so dataEvent observers receive the refreshed data.
 */
package com.garrotix.doctor.business.my.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.CabinetPurchaseGoodsBean;
import com.garrotix.doctor.bean.OssFileBean;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.IllUploadEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsInViewModel extends ViewModel {

    //上传图片
    private MutableLiveData<IllUploadEvent> mUploadData;
    //加载数据
    public MutableLiveData<BaseEvent<List<CabinetPurchaseGoodsBean>>> dataEvent;

    public MutableLiveData<BaseEvent<List<CabinetPurchaseGoodsBean>>> getDataEvent() {
        if (dataEvent == null) {
            dataEvent = new MutableLiveData<>();
        }
        return dataEvent;
    }

    public MutableLiveData<IllUploadEvent> getUploadData() {
        if (mUploadData == null) {
            mUploadData = new MutableLiveData<>();
        }
        return mUploadData;
    }

    public void loadData() {
        // Both checks are needed because the id sent below comes from the doctor record. Without a
        // login or a record, no request is made and status 1 is posted at once.
        if (AppUser.getInstance().isLogin() && AppUser.getInstance().getDocInfoBean() != null) {
            HttpUtil.getMyGoodsInList(AppUser.getInstance().getDocInfoBean().getId(), new RetrofitListCallback<CabinetPurchaseGoodsBean>(CabinetPurchaseGoodsBean.class) {
                @Override
                public void onSuccess(int code, String msg, List<CabinetPurchaseGoodsBean> data) {
                    // Null and empty lists are both reported as status 1, so by status alone an
                    // observer cannot tell an empty list from a failed request.
                    if (data != null && data.size() > 0) {
                        BaseEvent<List<CabinetPurchaseGoodsBean>> event = new BaseEvent<>();
                        event.setStatus(0);
                        event.setData(data);
                        getDataEvent().postValue(event);
                    } else {
                        BaseEvent<List<CabinetPurchaseGoodsBean>> event = new BaseEvent<>();
                        event.setStatus(1);
                        event.setMsg("数据为空");
                        getDataEvent().postValue(event);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    BaseEvent<List<CabinetPurchaseGoodsBean>> event = new BaseEvent<>();
                    event.setStatus(1);
                    event.setMsg(msg);
                    getDataEvent().postValue(event);
                }

                @Override
                public void onStart() {
                    // Because this posts from onStart, after loadData the observer receives status
                    // 2 before the final 0 or 1.
                    super.onStart();

                    BaseEvent<List<CabinetPurchaseGoodsBean>> event = new BaseEvent<>();
                    event.setStatus(2);
                    getDataEvent().postValue(event);
                }
            });
        } else {
            BaseEvent<List<CabinetPurchaseGoodsBean>> event = new BaseEvent<>();
            event.setStatus(1);
            event.setMsg("请先认证后使用");
            getDataEvent().postValue(event);
        }
    }

    public void updateStatus(String id) {
        // The same server call serves both kinds of update. Here it sends status "2" with an empty
        // picture, while updateCamera sends a null status with the picture URL.
        HttpUtil.updateMyGoodsInStatus(id, "2", "", new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                ToastUtil.show("发货成功");
                // The list is reloaded only on success. On error, the server message is shown as a
                // toast and the list is left as it is.
                MyGoodsInViewModel.this.loadData();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * 上传图片
     */
    public void uploadContentPic(String id, String imgPath) {
        List<String> data = new ArrayList<>();
        data.add(imgPath);
        HttpUtil.uploadPicFile(data, new RetrofitListCallback<OssFileBean>(OssFileBean.class) {
            @Override
            public void onStart() {
                super.onStart();
                IllUploadEvent event = new IllUploadEvent();
                event.setStatus(IllUploadEvent.STATUS_START);
                getUploadData().postValue(event);
            }

            @Override
            public void onSuccess(int code, String msg, List<OssFileBean> data) {
                if (data != null && !data.isEmpty()) {
                    String picUrl = data.get(0).getUrl();
                    // A blank url is routed to onError with the upload error text and does not
                    // call updateCamera.
                    if (StringUtils.isEmpty(picUrl)) {
                        onError(-1, WordUtil.getString(R.string.error_upload_pic));
                    } else {
                        // The final 0 or 1 for this chain is posted by updateCamera to the same
                        // LiveData that received STATUS_START above.
                        updateCamera(id, picUrl);
                    }
                } else {
                    onError(-1, WordUtil.getString(R.string.error_upload_pic));
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                IllUploadEvent event = new IllUploadEvent();
                event.setStatus(1);
                event.setMsg(msg);
                getUploadData().postValue(event);
            }
        });
    }

    /**
     * 上传柜照
     */
    public void updateCamera(String id, String picUrl) {
        // Being public, it can also be called with an already-uploaded URL to skip the upload
        // step, and in that case no start event is posted.
        HttpUtil.updateMyGoodsInStatus(id, null, picUrl, new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                ToastUtil.show("上传上柜照片成功");
                IllUploadEvent event = new IllUploadEvent();
                event.setStatus(0);
                getUploadData().postValue(event);
                // The upload result is posted before the reload is started, and the reload then
                // reports through dataEvent on its own.
                MyGoodsInViewModel.this.loadData();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                IllUploadEvent event = new IllUploadEvent();
                event.setStatus(1);
                event.setMsg(msg);
                getUploadData().postValue(event);
            }
        });
    }

}
