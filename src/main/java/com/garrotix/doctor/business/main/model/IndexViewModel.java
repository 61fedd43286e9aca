/*
 * Loads the home screen's top card by asking for the newest inquiry record and, if one exists,
 * fetching the user description for that record's inquiry room. It then posts a single
 * IndexCardEvent that holds both. The two requests run in sequence, since the second starts only
 * from the first's success callback. Every outcome (start, empty, failure or success) goes through
 * the one LiveData in mIndexCardData. The callbacks write to that field directly, so
 * getIndexCardData must have been called before loadIndexCard.
 */
package com.garrotix.doctor.business.main.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.InquiryRecordBean;
import com.garrotix.doctor.bean.UserDescriptionBean;
import com.garrotix.doctor.event.IndexCardEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.utils.WordUtil;

import java.util.List;

/**
 * Description：首页ViewModel
 */
public class IndexViewModel extends ViewModel {

    private MutableLiveData<IndexCardEvent> mIndexCardData;

    public MutableLiveData<IndexCardEvent> getIndexCardData() {
        if (mIndexCardData == null) {
            mIndexCardData = new MutableLiveData<>();
        }
        return mIndexCardData;
    }

    /**
     * 顶部卡片数据拉取
     */
    public void loadIndexCard() {
        // Sorting by createTime descending with page 1 and size 1 asks for exactly one record, the
        // newest, so list.get(0) below is the latest inquiry.
        HttpUtil.loadNewInquiry("createTime", "desc", 1, 1, new RetrofitListCallback<InquiryRecordBean>(InquiryRecordBean.class) {

            @Override
            public void onStart() {
                super.onStart();
                // 请求中状态
                IndexCardEvent event = new IndexCardEvent();
                event.setStatus(IndexCardEvent.STATUS_START);
                // postValue is used because network callbacks may run off the main thread; if
                // several values are posted before dispatch, observers see only the last.
                mIndexCardData.postValue(event);
            }

            @Override
            public void onSuccess(int code, String msg, List<InquiryRecordBean> list) {
                // A null or empty list counts as a successful request with no data, not as an
                // error.
                if (list != null && !list.isEmpty()) {
                    // 问诊记录可能没有，会返回null
                    loadUserDesc(list.get(0));
                } else {
                    // 获取数据成功，数据为空
                    IndexCardEvent event = new IndexCardEvent();
                    event.setStatus(IndexCardEvent.STATUS_EMPTY);
                    mIndexCardData.postValue(event);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // 获取失败
                IndexCardEvent event = new IndexCardEvent();
                // Status 1 marks failure, and the server's message travels in msg for display.
                event.setStatus(1);
                event.setMsg(msg);
                mIndexCardData.postValue(event);
            }
        });
    }

    /**
     * 拉取用户详情信息
     *
     * @param bean 默认第一条记录
     */
    private void loadUserDesc(InquiryRecordBean bean) {
        // The inquiry room of the chosen record is the key for the description lookup.
        HttpUtil.loadUserDesc(bean.getInquiryRoom(), new RetrofitListCallback<UserDescriptionBean>(UserDescriptionBean.class) {

            @Override
            public void onSuccess(int code, String msg, List<UserDescriptionBean> list) {
                if (list != null && !list.isEmpty()) {
                    // 获取详情成功
                    IndexCardEvent event = new IndexCardEvent();
                    event.setStatus(0);
                    // The success event carries the record from the first request together with
                    // the first description, so the card needs no further lookup.
                    event.setData(bean);
                    event.setDescriptionBean(list.get(0));
                    mIndexCardData.postValue(event);
                } else {
                    // An empty description list goes through onError with code -1 and a localized
                    // text, so the card shows the same failure state as a network error.
                    onError(-1, WordUtil.getString(R.string.person_inquiry_not_find));
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // 获取失败
                IndexCardEvent event = new IndexCardEvent();
                event.setStatus(1);
                event.setMsg(msg);
                mIndexCardData.postValue(event);
            }
        });
    }

}
