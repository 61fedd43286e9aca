/*
 * Holds one order as a plain getter and setter bean with no logic: its type, status, amount paid,
 * the ordering user and its line items as OrderInfoBean entries. Every field starts null until
 * set, and the setters store the given references as they are, so the user and detail list stay
 * shared with whoever passed them in.
 */
package com.garrotix.doctor.bean;

import com.garrotix.doctor.user.UserInfo;

import java.util.List;

/**
 * An order of the order list.
 */
public class OrderBean {

    private Long orderType; // 2 药品, 3 耗材, 6 检查
    private String orderStatus; // "0" 未支付, "1" 已支付, "2" 已完成, "3" 已取消
    /**
     * realAmount is a boxed Double, so a caller that unboxes it must handle null when no amount
     * was set.
     */
    private Double realAmount;
    private UserInfo user;
    private List<OrderInfoBean> detailList;
    /**
     * Both times are plain strings; no date parsing happens here, so their format is whatever the
     * setter was given.
     */
    private String createTime;
    private String finishTime;

    public Long getOrderType() {
        return orderType;
    }

    public void setOrderType(Long orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(Double realAmount) {
        this.realAmount = realAmount;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public List<OrderInfoBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<OrderInfoBean> detailList) {
        this.detailList = detailList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }
}
