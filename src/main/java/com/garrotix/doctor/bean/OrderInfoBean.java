/*
 * Holds one line item of an order: the goods' name, specification, image address, type, quantity,
 * unit price, amount actually paid and a remark. It has plain getters and setters, no logic, and
 * every field starts null.
 */
package com.garrotix.doctor.bean;

/**
 * One line of an order.
 */
public class OrderInfoBean {

    private String goodsName;
    private String goodsSpecs;
    private String goodsImageUrl;
    /**
     * goodsType is a boxed Long whose values are not interpreted in this class.
     */
    private Long goodsType;
    /**
     * num, price and realPay are stored independently; nothing here checks that realPay equals num
     * times price, so num 2 at price 10.0 may carry any realPay.
     */
    private Long num;
    private Double price;
    private Double realPay;
    private String remark;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSpecs() {
        return goodsSpecs;
    }

    public void setGoodsSpecs(String goodsSpecs) {
        this.goodsSpecs = goodsSpecs;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public Long getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Long goodsType) {
        this.goodsType = goodsType;
    }

    public Long getNum() {
        return num;
    }

    public void setNum(Long num) {
        this.num = num;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getRealPay() {
        return realPay;
    }

    public void setRealPay(Double realPay) {
        this.realPay = realPay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
