/*
 * Loads the signed-in doctor's instant-messaging conversations in pages of MAX_COUNT and deletes
 * single conversations, reporting every result through LiveData. refreshData and loadMore set the
 * paging state, which is the page number mPage and the SDK cursor mNextSeq, and then call
 * loadData. loadData checks the doctor's authorization before asking the SDK. Each result carries
 * a status that the screen reads: 1 is an error with a message, 2 is a first page that replaces
 * the list, 0 is a full later page, and 3 is a later page that ends the list. getLoadData and
 * getDelData must be called before any load or delete, because those paths post to the fields the
 * getters create.
 */
package com.garrotix.doctor.business.message.model;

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

public class InquiryMessageViewModel extends ViewModel {
    /**
     * Page size asked of the SDK; result sizes are compared against it to decide whether more
     * pages may follow.
     */
    public static final int MAX_COUNT = 20;
    private MutableLiveData<MessageLoadEvent> mLoadData;
    private MutableLiveData<BaseEvent<String>> mDelData;
    private int mPage = 0;
    /**
     * Cursor returned by the SDK for the next page; refreshData resets it to 0 together with mPage
     * = 1 to start again from the top.
     */
    private long mNextSeq = 0;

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
     * 获取消息列表
     */
    public void refreshData() {
        // Page numbers start at 1 here, and the status rules below treat page 1 as a full
        // replacement of the list.
        mPage = 1;
        mNextSeq = 0;
        loadData();
    }

    public void loadMore() {
        mPage++;
        loadData();
    }

    private void loadData () {
        // Without doctor info, or with an auth status other than 1, no request is made and status
        // 1 carries the verify-first text.
        if (AppUser.getInstance().getDocInfoBean() == null || AppUser.getInstance().getDocInfoBean().getAuthStatus() != 1) {
            MessageLoadEvent event = new MessageLoadEvent();
            event.setStatus(1);
            event.setMsg(WordUtil.getString(R.string.verify_doc_info_first));
            mLoadData.postValue(event);
            return;
        }

        V2TIMManager.getConversationManager().getConversationList(mNextSeq, MAX_COUNT, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                L.e("imsdk", "success nextSeq:" + v2TIMConversationResult.getNextSeq() + ", isFinish:" + v2TIMConversationResult.isFinished());
                // Stored before any status is chosen so the next loadMore continues from where
                // this page ended.
                mNextSeq = v2TIMConversationResult.getNextSeq();
                List<V2TIMConversation> list = v2TIMConversationResult.getConversationList();
                MessageLoadEvent event = new MessageLoadEvent();
                event.setPage(mPage);
                event.setData(list);
                // An empty later page rolls mPage back so the count stays on the last page that
                // had data; an empty first page is still status 2 so the screen can show its empty
                // view.
                if (list.isEmpty()) {
                    if (mPage == 1) {
                        event.setStatus(2);
                    } else {
                        event.setStatus(3);
                        mPage--;
                    }
                    mLoadData.postValue(event);
                    return;
                }

                // Example: page 2 with 12 conversations gives status 3 because 12 < 20, while page
                // 2 with 20 gives status 0 and load-more stays open.
                if (mPage == 1) {
                    event.setStatus(2);
                } else {
                    if (event.getData().size() < MAX_COUNT) {
                        event.setStatus(3);
                    } else {
                        event.setStatus(0);
                    }
                }
                // postValue hands the event to the main thread, so posting from the SDK callback
                // is fine.
                mLoadData.postValue(event);
            }

            @Override
            public void onError(int i, String s) {
                L.e("imsdk", "failure, code:" + i + ", desc:" + s);
                MessageLoadEvent event = new MessageLoadEvent();
                event.setStatus(1);
                event.setMsg(s);
                mLoadData.postValue(event);

                // A failed later page undoes the increment from loadMore so a retry asks for the
                // same page number.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }

    /**
     * On success the event data is the conversation ID so the screen can find and drop that row;
     * on failure status 1 carries the SDK message.
     */
    public void deleteMessage(V2TIMConversation bean, int position) {
        V2TIMManager.getConversationManager().deleteConversation(bean.getConversationID(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(0);
                event.setData(bean.getConversationID());
                mDelData.postValue(event);
            }

            @Override
            public void onError(int i, String s) {
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(s);
                mDelData.postValue(event);
            }
        });
    }
}
