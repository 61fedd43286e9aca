/*
 * Pages the doctor's IM conversation list and deletes conversations through the V2TIM conversation
 * manager, posting results to two LiveData channels. Paging is cursor based: mNextSeq holds the
 * sequence returned by the last successful fetch and is where the next fetch starts. mPage only
 * counts pages so the right status can be chosen. refreshData resets both values and loadMore
 * advances only mPage. The callbacks write to the fields directly, so getLoadData and getDelData
 * must have been called first.
 */
package com.garrotix.doctor.business.main.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.MessageLoadEvent;
import com.garrotix.doctor.utils.L;
import com.garrotix.doctor.utils.WordUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

/**
 * Description：消息列表事务处理
 */
public class MessageViewModel extends ViewModel {

    private MutableLiveData<MessageLoadEvent> mLoadData;
    private MutableLiveData<BaseEvent<String>> mDelData;

    /**
     * 每次加载数量上限
     */
    public static final int MAX_COUNT = 20;

    /**
     * Starts at 0; a refresh sets it to 1, and a loadMore before any refresh also makes it 1,
     * which is then handled as a first request.
     */
    private int mPage = 0;

    /**
     * 下次拉取会话基准序号，初始传0
     */
    private int mNextSeq = 0;

    public MutableLiveData<BaseEvent<String>> getDelData() {
        if (mDelData == null) {
            mDelData = new MutableLiveData<>();
        }
        return mDelData;
    }

    public MutableLiveData<MessageLoadEvent> getLoadData() {
        if (mLoadData == null) {
            mLoadData = new MutableLiveData<>();
        }
        return mLoadData;
    }

    /**
     * 数据刷新拉取
     */
    public void refreshData() {
        mPage = 1;
        // Resetting the cursor restarts from the first conversation; without it a refresh would
        // carry on where the last page ended.
        mNextSeq = 0;
        loadData();
    }

    /**
     * 加载更多数据
     */
    public void loadMore() {
        // The cursor is left alone, so the next page starts from the sequence returned by the last
        // success.
        mPage++;
        loadData();
    }

    /**
     * 分页拉取会话列表
     */
    private void loadData() {
        // 医生认证状态为1时才拉取会话
        if (AppUser.getInstance().getDocInfoBean() == null || AppUser.getInstance().getDocInfoBean().getAuthStatus() != 1) {
            // This event carries no page number and leaves mPage unchanged.
            MessageLoadEvent event = new MessageLoadEvent();
            event.setStatus(1);
            event.setMsg(WordUtil.getString(R.string.verify_doc_info_first));
            mLoadData.postValue(event);
            return;
        }
        // 分页拉取会话列表
        V2TIMManager.getConversationManager().getConversationList(mNextSeq, MAX_COUNT, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                L.e("imsdk", "success nextSeq:" + v2TIMConversationResult.getNextSeq() + ", isFinish:" + v2TIMConversationResult.isFinished());
                // The cursor is narrowed to int and moves only on success, so a failed load
                // retries from the same place.
                mNextSeq = (int) v2TIMConversationResult.getNextSeq();
                List<V2TIMConversation> list = v2TIMConversationResult.getConversationList();

                MessageLoadEvent event = new MessageLoadEvent();
                event.setPage(mPage);
                event.setData(list);
                // 有数据，无数据情况处理
                if (list.isEmpty()) {
                    if (mPage == 1) {
                        // 获取成功，数据为空，并且是第一次请求
                        event.setStatus(2);
                    } else {
                        // 获取成功，数据为空
                        event.setStatus(3);
                        // Only the page counter steps back; the cursor has already moved to the
                        // returned nextSeq.
                        mPage--;
                    }
                    mLoadData.postValue(event);
                    return;
                }
                if (mPage == 1) {
                    // 获取成功，数据不为空，并且是第一次请求
                    event.setStatus(2);
                } else {
                    // A full page of MAX_COUNT gives status 0, and fewer, for example 7, gives
                    // status 3; the SDK's isFinished flag is only logged.
                    if (event.getData().size() < MAX_COUNT) {
                        // 没有更多数据了
                        event.setStatus(3);
                    } else {
                        // 获取分页数据成功
                        event.setStatus(0);
                    }
                }
                mLoadData.postValue(event);
            }

            @Override
            public void onError(int code, String desc) {
                L.e("imsdk", "failure, code:" + code + ", desc:" + desc);
                MessageLoadEvent event = new MessageLoadEvent();
                event.setStatus(1);
                event.setMsg(desc);
                mLoadData.postValue(event);
                // mNextSeq is unchanged here, so the retried page starts where the failed one did.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }

    /**
     * 删除一条消息
     *
     * @param bean     消息原始数据
     * @param position 删除下标
     */
    public void deleteMessage(V2TIMConversation bean, int position) {
        // On success the deleted conversation's id is posted as the event data; on failure status
        // 1 is posted with the SDK message.
        V2TIMManager.getConversationManager().deleteConversation(bean.getConversationID(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(0);
                event.setData(bean.getConversationID());
                mDelData.postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mDelData.postValue(event);
            }
        });
    }

}
