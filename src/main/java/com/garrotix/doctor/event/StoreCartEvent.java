/*
 * Event carrying one StoreMedicBean, held by reference and null until setStoreMedicBean is called.
 */
package com.garrotix.doctor.event;

import com.garrotix.doctor.bean.StoreMedicBean;

// 店铺数据更新带来的购物车更新广播
public class StoreCartEvent {

    private StoreMedicBean mStoreMedicBean;

    public StoreMedicBean getStoreMedicBean() {
        return mStoreMedicBean;
    }

    public void setStoreMedicBean(StoreMedicBean storeMedicBean) {
        mStoreMedicBean = storeMedicBean;
    }
}
