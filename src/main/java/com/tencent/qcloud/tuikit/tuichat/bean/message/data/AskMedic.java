/*
 * Holds one item's fields as a plain mutable bean: each setter stores its argument unchanged and
 * each getter returns it, with no validation, conversion or derived values. Prices, counts and
 * dosage are kept as text, so any arithmetic on them needs the caller to parse them first.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.data;

public class AskMedic {

    private String dosage;
    /**
     * medicalCount is a String, not a number, so "2" and "02" are stored as different values and
     * nothing here checks that it parses.
     */
    private String medicalCount;

    private String centralized;
    /**
     * Both prices are Strings; nothing compares originalPrice with sellPrice or requires one to be
     * lower than the other.
     */
    private String originalPrice;
    private String medicineName;
    private String specification;
    private String sellPrice;
    /**
     * Primitive boolean, so an instance whose setter never ran reads false, unlike medicalId,
     * which reads null.
     */
    private boolean otc;
    private String thumbnail;
    /**
     * Boxed Long, so auto-unboxing an unset value, as in long id = getMedicalId(), throws
     * NullPointerException.
     */
    private Long medicalId;
    private String medicalConsum;
    private String medicalSpe;
    /**
     * Primitive int that reads 0 when unset; the class fixes no allowed range.
     */
    private int goodsType;

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getMedicalCount() {
        return medicalCount;
    }

    public void setMedicalCount(String medicalCount) {
        this.medicalCount = medicalCount;
    }

    public String getCentralized() {
        return centralized;
    }

    public void setCentralized(String centralized) {
        this.centralized = centralized;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public boolean isOtc() {
        return otc;
    }

    public void setOtc(boolean otc) {
        this.otc = otc;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Long getMedicalId() {
        return medicalId;
    }

    public void setMedicalId(Long medicalId) {
        this.medicalId = medicalId;
    }

    public String getMedicalConsum() {
        return medicalConsum;
    }

    public void setMedicalConsum(String medicalConsum) {
        this.medicalConsum = medicalConsum;
    }

    public String getMedicalSpe() {
        return medicalSpe;
    }

    public void setMedicalSpe(String medicalSpe) {
        this.medicalSpe = medicalSpe;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
