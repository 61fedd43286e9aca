package com.garrotix.doctor.bean;

/**
 * Points that an order may use: the deduction and what is left to pay.
 */
public class AvailableIntegralBean {

    private Double preAmount; // 抵扣金额
    private Double realAmount; // 实付金额

    public Double getPreAmount() {
        return preAmount;
    }

    public void setPreAmount(Double preAmount) {
        this.preAmount = preAmount;
    }

    public Double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(Double realAmount) {
        this.realAmount = realAmount;
    }
}
