/*
 * Holds one medicine record as plain mutable state: each private field is read and written only
 * through its matching getter and setter, with no validation, conversion or defaulting in between.
 * Most numeric fields are boxed Long or Double values, so an unset value reads back as null, while
 * dis and selectCount are primitives and read back as 0 until set. Time values such as createTime
 * and updateTime stay as raw strings and are never parsed here. The class declares no constructor,
 * so a new instance starts with every object field null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.data;

import java.util.List;

public class StoreMedicBean {

    private String applicableSymptoms;

    private String centralized;

    /**
     * classificationo and classificationt are two independent boxed values; nothing here links or
     * orders them, and either may be null.
     */
    private Long classificationo;

    private Long classificationt;

    /**
     * Boxed, so an unset status is null; unboxing it into a long throws NullPointerException.
     */
    private Long commodityStatus;

    private String createBy;

    /**
     * Stored as text with no format check, so any string, including an empty one, is accepted.
     */
    private String createTime;

    /**
     * A String rather than a boolean, so callers must compare it with string equality, not ==.
     */
    private String delFlag;

    private String dosage;

    /**
     * hisId, id and medicinesId are separate Long identifiers; setting one never changes the
     * others.
     */
    private Long hisId;

    private Long id;

    private String image;
    private String infoUrl;

    /**
     * inventory and warnInventory are independent; no check keeps one above the other, and
     * negative values are accepted.
     */
    private Long inventory;

    private String mainFunction;

    private String manufacturer;

    private String medicineName;

    private String medicinesBatch;

    private Long medicinesId;

    private Long medicinesType;

    private String medicineTradeName;

    /**
     * originalPrice and sellPrice have no enforced relation. Being floating point, sums are not
     * exact: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private Double originalPrice;

    private String otc;

    private String packagingNorm;

    private Long pharmacyId;

    private Double sellPrice;

    private Long sold;

    private String specification;

    private Long sysType;

    private String thumbnail;

    private String updateBy;

    private String updateTime;

    private Long useTypeDicCodeId;

    private Long warnInventory;

    /**
     * A primitive, so it defaults to 0.0 and cannot be null; an unset value cannot be told apart
     * from a real zero.
     */
    private double dis;

    /**
     * Defaults to 0, and the setter accepts any int, negatives included.
     */
    private int selectCount;

    private String groupCode;
    private String groupName;
    /**
     * Held by reference: the setter stores the caller's list and the getter hands back that same
     * list.
     */
    private List<String> selectIll;

    /**
     * startPrice, deliveryAmount and deliveryMile are boxed and read back as null until their
     * setters run.
     */
    private Double startPrice;
    private Double deliveryAmount;
    private Double deliveryMile;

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

    public String getApplicableSymptoms() {
        return applicableSymptoms;
    }

    public void setApplicableSymptoms(String applicableSymptoms) {
        this.applicableSymptoms = applicableSymptoms;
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

    public Long getMedicinesType() {
        return medicinesType;
    }

    public void setMedicinesType(Long medicinesType) {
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
     * Returns the primitive directly, so callers never need a null check here.
     */
    public double getDis() {
        return dis;
    }

    public void setDis(double dis) {
        this.dis = dis;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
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

    /**
     * Returns the stored list itself, or null if never set; changes a caller makes to it are seen
     * by this bean.
     */
    public List<String> getSelectIll() {
        return selectIll;
    }

    /**
     * Keeps the given reference, so later changes to that list by the caller show up in this bean.
     */
    public void setSelectIll(List<String> selectIll) {
        this.selectIll = selectIll;
    }

}
