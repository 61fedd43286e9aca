/*
 * Drives medicine selection for a pharmacy order: it finds a store, searches its stock, and keeps
 * the list of chosen items with their quantities. loadData decides the path. With no store yet, it
 * looks one up by the address coordinates and then searches it; otherwise it searches the known
 * store directly. Search results and errors are posted to mMedicData. The selection list is
 * changed in place by updateSelect and addOnceMedic, and setSearchText or an empty search can drop
 * the store so that the next load fetches it again. Search keywords are kept as one comma-joined
 * string through SpUtil.
 */
package com.garrotix.doctor.business.chat.model;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.AddressBean;
import com.garrotix.doctor.bean.MedicStoreBean;
import com.garrotix.doctor.bean.StoreMedicBean;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.utils.SpUtil;
import com.garrotix.doctor.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MedicSelectViewModel extends ViewModel {

    private String mSearchText = "";
    private MutableLiveData<BaseEvent<List<StoreMedicBean>>> mMedicData;
    private List<StoreMedicBean> mSelectItem = new ArrayList<>();
    private MedicStoreBean mStoreBean;
    private AddressBean mAddressBean;

    public MutableLiveData<BaseEvent<List<StoreMedicBean>>> getMedicData() {
        if (mMedicData == null) {
            mMedicData = new MutableLiveData<>();
        }
        return mMedicData;
    }

    public void setData(Bundle bundle) {
        mAddressBean = JSONObject.parseObject(bundle.getString("address"), AddressBean.class);
        // "select" may be absent, so it defaults to an empty JSON array and the selection starts
        // as an empty list.
        mSelectItem = JSONArray.parseArray(bundle.getString("select", "[]"), StoreMedicBean.class);
        mStoreBean = JSONObject.parseObject(bundle.getString("store"), MedicStoreBean.class);
    }

    /**
     * Splits the stored comma-joined history into a mutable list, most recent first; an empty or
     * missing value gives an empty list.
     */
    public List<String> getSearchHistory() {
        String history = SpUtil.getInstance().getSearchHistory();
        List<String> tb = new ArrayList<>();
        if (!TextUtils.isEmpty(history)) {
            String[] s = history.split(",");
            List<String> sList = Arrays.asList(s);
            if (!sList.isEmpty()) {
                tb.addAll(sList);
            }
        }
        return tb;
    }

    public void insertHistory(String keyword) {
        String history = SpUtil.getInstance().getSearchHistory();
        List<String> tb = new ArrayList<>();
        if (!TextUtils.isEmpty(history)) {
            String[] s = history.split(",");
            List<String> sList = Arrays.asList(s);
            if (!sList.isEmpty()) {
                tb.addAll(sList);
            }
        }
        // A keyword that is already stored is moved to the front instead of being duplicated; for
        // example, ["a","b"] with "b" becomes ["b","a"].
        if (tb.contains(keyword)) {
            tb.remove(keyword);
            tb.add(0, keyword);
        } else {
            // Before a new keyword is prepended, any entries beyond the first 20 are discarded.
            if (tb.size() >= 20) {
                tb = tb.subList(0, 20);
            }
            tb.add(0, keyword);
        }
        SpUtil.getInstance().setSearchHistory(tb);
    }

    /**
     * 同步已选列表：数量为0时从已选中移除，否则新增或更新同id数据的数量
     */
    public void updateSelect(StoreMedicBean storeMedicBean) {
        StoreMedicBean originBean = null;
        for (StoreMedicBean bean : mSelectItem) {
            if (bean.getId().equals(storeMedicBean.getId())) {
                originBean = bean;
                break;
            }
        }
        // A count of 0 removes a matching item, and an item that is not selected yet is ignored; a
        // nonzero count either overwrites the stored count or appends the passed bean.
        if (storeMedicBean.getMedicalCount() == 0 && originBean != null) {
            mSelectItem.remove(originBean);
        }
        if (storeMedicBean.getMedicalCount() != 0) {
            if (originBean == null) {
                mSelectItem.add(storeMedicBean);
            } else {
                originBean.setMedicalCount(storeMedicBean.getMedicalCount());
            }
        }
    }

    /**
     * Adds one unit of a medicine and returns false, without changing anything, when that unit
     * would exceed the item's inventory.
     */
    public boolean addOnceMedic(StoreMedicBean storeMedicBean) {
        StoreMedicBean originBean = null;
        for (StoreMedicBean bean : mSelectItem) {
            if (bean.getId().equals(storeMedicBean.getId())) {
                originBean = bean;
                break;
            }
        }
        if (originBean == null) {
            if (1 > storeMedicBean.getInventory()) {
                return false;
            }
            // A first-time item stores the passed bean itself in the selection with a count of 1,
            // so later changes to that bean show up in the list.
            storeMedicBean.setMedicalCount(1);
            mSelectItem.add(storeMedicBean);
        } else {
            // Example: an item with count 2 and inventory 3 goes to 3 and returns true; the next
            // call returns false because 4 > 3.
            if (originBean.getMedicalCount() + 1 > originBean.getInventory()) {
                return false;
            }
            originBean.setMedicalCount(originBean.getMedicalCount() + 1);
        }
        return true;
    }

    public void loadData() {
        if (mStoreBean == null)
            loadStore();
        else
            searchMedic();
    }

    private void loadStore() {
        HttpUtil.loadPointStore(mAddressBean.getLatitude(), mAddressBean.getLongitude(),
                new RetrofitCallback<MedicStoreBean>(MedicStoreBean.class) {
                    @Override
                    public void onSuccess(int code, String msg, MedicStoreBean bean) {
                        if (bean == null) {
                            // A successful response with no store is routed into this callback's
                            // own onError with a "not found" message, so observers see status 1.
                            onError(-1, WordUtil.getString(R.string.medic_not_find));
                        } else {
                            mStoreBean = bean;
                            searchMedic();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        BaseEvent<List<StoreMedicBean>> event = new BaseEvent<>();
                        event.setStatus(1);
                        event.setMsg(msg);
                        mMedicData.postValue(event);
                    }
                });
    }

    private void searchMedic() {
        // Searches the current store with mSearchText, which starts as an empty string.
        HttpUtil.searchStoreMedic(mStoreBean.getId(), mSearchText, new RetrofitListCallback<StoreMedicBean>(StoreMedicBean.class) {
            @Override
            public void onSuccess(int code, String msg, List<StoreMedicBean> list) {
                // 未选药品且搜索无结果时清空药店，下次加载重新获取
                if (mSelectItem.isEmpty() && (list == null || list.isEmpty()))
                    mStoreBean = null;
                BaseEvent<List<StoreMedicBean>> event = new BaseEvent<>();
                event.setStatus(0);
                // The list is posted as received, so observers may get null data together with
                // status 0.
                event.setData(list);
                event.setMsg(msg);
                mMedicData.postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<List<StoreMedicBean>> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mMedicData.postValue(event);
            }
        });
    }

    public String getSearchText() {
        return mSearchText;
    }

    public void setSearchText(String searchText) {
        this.mSearchText = searchText;
        // Clearing the text with nothing selected also drops the store, so the next loadData looks
        // up a store by address again.
        if (TextUtils.isEmpty(searchText) && mSelectItem.isEmpty()) {
            mStoreBean = null;
        }
    }

    /**
     * Returns the live list rather than a copy, so callers that change it change this selection.
     */
    public List<StoreMedicBean> getSelectItem() {
        return mSelectItem;
    }

    public void setSelectItem(List<StoreMedicBean> selectItem) {
        this.mSelectItem = selectItem;
    }

    public MedicStoreBean getStoreBean() {
        return mStoreBean;
    }

    public void setStoreBean(MedicStoreBean storeBean) {
        this.mStoreBean = storeBean;
    }
}
