/*
 * Groups a recipelId, one AskPreUser, a list of AskMedic items, one AskStore and an int illPre
 * into a single mutable holder whose accessors store and return references unchanged.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.data;

import java.util.List;

public class AskPre {

    private String recipelId;
    private AskPreUser data;
    /**
     * Kept by reference and null until set, so edits a caller makes to the list after setList show
     * up through getList.
     */
    private List<AskMedic> list;
    private AskStore storeInfo;
    private int illPre;


    public String getRecipelId() {
        return recipelId;
    }

    public void setRecipelId(String recipelId) {
        this.recipelId = recipelId;
    }

    public AskPreUser getData() {
        return data;
    }

    public void setData(AskPreUser data) {
        this.data = data;
    }

    public List<AskMedic> getList() {
        return list;
    }

    public void setList(List<AskMedic> list) {
        this.list = list;
    }

    public AskStore getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(AskStore storeInfo) {
        this.storeInfo = storeInfo;
    }

    public int getIllPre() {
        return illPre;
    }

    public void setIllPre(int illPre) {
        this.illPre = illPre;
    }
}
