/*
 * Acts as a plain mutable holder of values. Every method is a getter or setter for one private
 * field, with no validation, conversion or defaulting. Field declarations are spread between the
 * accessor groups, and Java lets methods use fields declared later, so this order has no effect.
 * Wrapper and String fields start null. The three primitive fields start at zero. The nested
 * MedicStoreBean and the selectIll list are handed in and out by reference, so changes made
 * through either side show up in the other.
 */
package com.garrotix.doctor.bean;

import java.util.List;

public class StoreMedicBean {

    /**
     * Held by reference: the getter returns this same MedicStoreBean instance and the setter keeps
     * the caller's, so edits made through either one are shared.
     */
    private MedicStoreBean appPharmacyVo;
    private String applicableSymptoms;
    private String centralized;
    private Long classificationo;
    /**
     * Primitive double, so it reads 0.0 until set and can never be null, unlike the Double fields
     * near it; a caller cannot tell an unset value from a real 0.0.
     */
    private double dis;
    private String mainFunction;
    /**
     * Double wrappers start null; code that unboxes getOriginalPrice or getSellPrice into a double
     * before either is set throws NullPointerException.
     */
    private Double originalPrice;
    private Long pharmacyId;
    private Double sellPrice;
    private Long sold;
    private String specification;

    private String medicineName;
    private Long medicinesId;
    /**
     * Primitive int, like medicalCount below, so both default to 0 rather than null and a reader
     * cannot tell whether they were ever set.
     */
    private int medicinesType;
    private String medicineTradeName;
    private String packagingNorm;
    private String medicalConsum;
    private int medicalCount;

    private String groupCode;
    private String groupName;
    /**
     * The list is stored and returned as the same reference with no copy, so adding to the list
     * returned by getSelectIll changes this bean; it stays null until setSelectIll is called.
     */
    private List<String> selectIll;
    private Long suitDepartmentId;

    /**
     * Reads startPrice, whose field is declared further down; the same holds for deliveryAmount
     * and deliveryMile below.
     */
    public Double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(Double startPrice) {
        this.startPrice = startPrice;
    }

    public Double getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount(Double deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public Double getDeliveryMile() {
        return deliveryMile;
    }

    public void setDeliveryMile(Double deliveryMile) {
        this.deliveryMile = deliveryMile;
    }

    /**
     * Like every Double field here it is null until its setter runs, so unboxing getStartPrice
     * early throws NullPointerException.
     */
    private Double startPrice;

    private Double deliveryAmount;
    private Double deliveryMile;
    private String medicinesBatch;

    public String getApplicableSymptoms() {
        return applicableSymptoms;
    }

    public void setApplicableSymptoms(String applicableSymptoms) {
        this.applicableSymptoms = applicableSymptoms;
    }

    public MedicStoreBean getAppPharmacyVo() {
        return appPharmacyVo;
    }

    public void setAppPharmacyVo(MedicStoreBean appPharmacyVo) {
        this.appPharmacyVo = appPharmacyVo;
    }

    public String getCentralized() {
        return centralized;
    }

    public void setCentralized(String centralized) {
        this.centralized = centralized;
    }

    public Long getClassificationo() {
        return classificationo;
    }

    public void setClassificationo(Long classificationo) {
        this.classificationo = classificationo;
    }

    public Long getClassificationt() {
        return classificationt;
    }

    public void setClassificationt(Long classificationt) {
        this.classificationt = classificationt;
    }

    /**
     * A separate value from classificationo above; neither setter touches the other field.
     */
    private Long classificationt;
    private Long commodityStatus;
    private String createBy;

    public Long getCommodityStatus() {
        return commodityStatus;
    }

    public void setCommodityStatus(Long commodityStatus) {
        this.commodityStatus = commodityStatus;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Returns the time exactly as the String that was set; nothing here parses it or checks its
     * format.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public Long getHisId() {
        return hisId;
    }

    public void setHisId(Long hisId) {
        this.hisId = hisId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public Long getInventory() {
        return inventory;
    }

    public void setInventory(Long inventory) {
        this.inventory = inventory;
    }

    public String getMainFunction() {
        return mainFunction;
    }

    public void setMainFunction(String mainFunction) {
        this.mainFunction = mainFunction;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public String getMedicinesBatch() {
        return medicinesBatch;
    }

    public void setMedicinesBatch(String medicinesBatch) {
        this.medicinesBatch = medicinesBatch;
    }

    public Long getMedicinesId() {
        return medicinesId;
    }

    public void setMedicinesId(Long medicinesId) {
        this.medicinesId = medicinesId;
    }

    public int getMedicinesType() {
        return medicinesType;
    }

    public void setMedicinesType(int medicinesType) {
        this.medicinesType = medicinesType;
    }

    public String getMedicineTradeName() {
        return medicineTradeName;
    }

    public void setMedicineTradeName(String medicineTradeName) {
        this.medicineTradeName = medicineTradeName;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getOtc() {
        return otc;
    }

    public void setOtc(String otc) {
        this.otc = otc;
    }

    public String getPackagingNorm() {
        return packagingNorm;
    }

    public void setPackagingNorm(String packagingNorm) {
        this.packagingNorm = packagingNorm;
    }

    public Long getPharmacyId() {
        return pharmacyId;
    }

    public void setPharmacyId(Long pharmacyId) {
        this.pharmacyId = pharmacyId;
    }

    public Double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(Double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public Long getSold() {
        return sold;
    }

    public void setSold(Long sold) {
        this.sold = sold;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public Long getSysType() {
        return sysType;
    }

    public void setSysType(Long sysType) {
        this.sysType = sysType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Long getUseTypeDicCodeId() {
        return useTypeDicCodeId;
    }

    public void setUseTypeDicCodeId(Long useTypeDicCodeId) {
        this.useTypeDicCodeId = useTypeDicCodeId;
    }

    public Long getWarnInventory() {
        return warnInventory;
    }

    public void setWarnInventory(Long warnInventory) {
        this.warnInventory = warnInventory;
    }

    /**
     * This group backs accessors defined earlier in the class; all are Long or String, so each is
     * null until its setter runs.
     */
    private Long hisId;
    private Long id;
    private String image;
    private String infoUrl;
    private Long inventory;
    private String manufacturer;
    private String otc;
    private String thumbnail;
    private Long sysType;
    private Long useTypeDicCodeId;
    private Long warnInventory;
    private String createTime;
    private String delFlag;
    private String dosage;
    private String updateBy;
    private String updateTime;

    /**
     * Returns the primitive, so callers always get a number: 0.0 when setDis was never called.
     */
    public double getDis() {
        return dis;
    }

    public void setDis(double dis) {
        this.dis = dis;
    }

    public int getMedicalCount() {
        return medicalCount;
    }

    public void setMedicalCount(int medicalCount) {
        this.medicalCount = medicalCount;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<String> getSelectIll() {
        return selectIll;
    }

    /**
     * Keeps the caller's list object itself, and null is accepted; later changes the caller makes
     * to that list show up through getSelectIll.
     */
    public void setSelectIll(List<String> selectIll) {
        this.selectIll = selectIll;
    }

    public Long getSuitDepartmentId() {
        return suitDepartmentId;
    }

    public void setSuitDepartmentId(Long suitDepartmentId) {
        this.suitDepartmentId = suitDepartmentId;
    }


    /**
     * Like every getter here it returns the stored reference as is, with no defaulting when the
     * field is still null.
     */
    public String getMedicalConsum() {
        return medicalConsum;
    }

    public void setMedicalConsum(String medicalConsum) {
        this.medicalConsum = medicalConsum;
    }

}
