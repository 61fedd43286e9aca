/*
 * Paged loader for the system-message screen with the same authorization check and status codes as
 * the inquiry loader, but loadData fetches nothing. A verified doctor always gets an empty list
 * with status 2, so the screen shows its empty view.
 */
package com.garrotix.doctor.business.message.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.event.MessageLoadEvent;
import com.garrotix.doctor.utils.WordUtil;

import java.util.ArrayList;

public class SystemMessageViewModel extends ViewModel {
    public static final int MAX_COUNT = 20;
    private MutableLiveData<MessageLoadEvent> mLoadData;
    private int mPage = 1;

    public SystemMessageViewModel() {
    }

    public MutableLiveData<MessageLoadEvent> getLoadData() {
        if (mLoadData == null) {
            mLoadData = new MutableLiveData<>();
        }
        return mLoadData;
    }

    public void refreshData() {
        mPage = 1;
        loadData();
    }

    public void loadMore() {
        mPage++;
        loadData();
    }

    private void loadData () {
        if (AppUser.getInstance().getDocInfoBean() == null || AppUser.getInstance().getDocInfoBean().getAuthStatus() != 1) {
            MessageLoadEvent event = new MessageLoadEvent();
            event.setStatus(1);
            event.setMsg(WordUtil.getString(R.string.verify_doc_info_first));
            mLoadData.postValue(event);
            return;
        }

        // The screen reads status 2 as a first-page result whatever mPage holds, so loadMore also
        // ends in the empty view.
        MessageLoadEvent event = new MessageLoadEvent();
        event.setPage(mPage);
        event.setData(new ArrayList<>());
        event.setStatus(2);
        mLoadData.postValue(event);
    }
}
