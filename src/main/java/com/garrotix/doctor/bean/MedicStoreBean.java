/*
 * Holds one store record as a flat set of properties with plain accessors and no logic, validation
 * or derived values. Money and distance values are boxed Double, and counts, statuses and trade
 * start and end times are boxed Long. The open-, -Switch and is- flags are strings. pharmacyType
 * is the only primitive field, so it reads 0 rather than null when never set. Boxed getters return
 * null for unset values, so callers must check for null before unboxing into double or long. The
 * accessors are not in field order, and cId uses the getcId and setcId spelling.
 */
package com.garrotix.doctor.bean;

public class MedicStoreBean {
    private String address;
    /**
     * balance is text, not a number, so any arithmetic on it needs parsing first; for example new
     * BigDecimal("12.50") keeps both decimal places.
     */
    private String balance;
    private String cId;
    private String cabinetsNo;
    private String cityCode;
    private String competency;
    private String createBy;
    private String createTime;
    private String delFlag;
    /**
     * deliveryAmount, deliveryMile and distance are boxed Double, so an expression such as
     * getDeliveryAmount() + 1.0 throws NullPointerException while the field is unset.
     */
    private Double deliveryAmount;
    private Double deliveryMile;
    private Double distance;
    private String distinctCode;
    private String email;
    private Long hospitalId;
    private String id;
    private String introduction;
    /**
     * isPrescription and isTest are strings, so checks against them compare text, and a null value
     * matches no expected string.
     */
    private String isPrescription;
    private String isTest;
    private String latitude;
    /**
     * lengthLimit, monthSold and weightValue are stored as given, with no range or sign check and
     * no default.
     */
    private Long lengthLimit;
    private String logo;
    private String longitude;
    private Long monthSold;
    private String openAccountName;
    /**
     * openCustomerPick, openMerchantDelivery, openRiderDelivery, orderSwitch and tradeSwitch are
     * independent strings; setting one does not affect the others, and each stays null until set.
     */
    private String openCustomerPick;
    private String openId;
    private String openMerchantDelivery;
    private String openRiderDelivery;
    private String orderSwitch;
    private String password;
    private String name;
    private String pharmacyImage;
    /**
     * Being a primitive int, pharmacyType defaults to 0, so a bean where it was never set cannot
     * be told apart from one explicitly set to 0.
     */
    private int pharmacyType;
    private String phoneNumber;
    private String phoneType;
    private String postcode;
    private String proCode;
    private Long relatedHospitalId;
    private String score;
    /**
     * startPrice is a boxed Double, so comparing two values with == compares references:
     * Double.valueOf(10.0) == Double.valueOf(10.0) may be false, while equals compares the values.
     */
    private Double startPrice;
    private Long storeStatus;
    private String telephone;
    private String townStreetCode;
    /**
     * tradeStartTime and tradeEndTime are Long while tradeTime is a String; the three are set
     * separately, and none is derived from the others.
     */
    private Long tradeEndTime;
    private String tradeLicense;
    private Long tradeStartTime;
    private String tradeSwitch;
    private String tradeTime;
    private String updateBy;
    private String updateTime;
    private String userId;
    private Long weightValue;

    /**
     * Each Double getter returns the boxed value as stored, including null, and each setter
     * accepts null without complaint.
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCabinetsNo() {
        return cabinetsNo;
    }

    public void setCabinetsNo(String cabinetsNo) {
        this.cabinetsNo = cabinetsNo;
    }

    /**
     * The getter keeps the field's lowercase c after get, so callers must write getcId; a call to
     * getCId does not compile.
     */
    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCompetency() {
        return competency;
    }

    public void setCompetency(String competency) {
        this.competency = competency;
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

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getDistinctCode() {
        return distinctCode;
    }

    public void setDistinctCode(String distinctCode) {
        this.distinctCode = distinctCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Long getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Long hospitalId) {
        this.hospitalId = hospitalId;
    }

    /**
     * id is a String here, while hospitalId and relatedHospitalId are Long, so matching them needs
     * conversion, for example String.valueOf(hospitalId).equals(id).
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIsPrescription() {
        return isPrescription;
    }

    public void setIsPrescription(String isPrescription) {
        this.isPrescription = isPrescription;
    }

    public String getIsTest() {
        return isTest;
    }

    public void setIsTest(String isTest) {
        this.isTest = isTest;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public Long getLengthLimit() {
        return lengthLimit;
    }

    public void setLengthLimit(Long lengthLimit) {
        this.lengthLimit = lengthLimit;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Long getMonthSold() {
        return monthSold;
    }

    public void setMonthSold(Long monthSold) {
        this.monthSold = monthSold;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpenAccountName() {
        return openAccountName;
    }

    public void setOpenAccountName(String openAccountName) {
        this.openAccountName = openAccountName;
    }

    public String getOpenCustomerPick() {
        return openCustomerPick;
    }

    public void setOpenCustomerPick(String openCustomerPick) {
        this.openCustomerPick = openCustomerPick;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenMerchantDelivery() {
        return openMerchantDelivery;
    }

    public void setOpenMerchantDelivery(String openMerchantDelivery) {
        this.openMerchantDelivery = openMerchantDelivery;
    }

    public String getOpenRiderDelivery() {
        return openRiderDelivery;
    }

    public void setOpenRiderDelivery(String openRiderDelivery) {
        this.openRiderDelivery = openRiderDelivery;
    }

    public String getOrderSwitch() {
        return orderSwitch;
    }

    public void setOrderSwitch(String orderSwitch) {
        this.orderSwitch = orderSwitch;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPharmacyImage() {
        return pharmacyImage;
    }

    public void setPharmacyImage(String pharmacyImage) {
        this.pharmacyImage = pharmacyImage;
    }

    /**
     * Returns a primitive, so unlike the other numeric getters it never returns null.
     */
    public int getPharmacyType() {
        return pharmacyType;
    }

    public void setPharmacyType(int pharmacyType) {
        this.pharmacyType = pharmacyType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getProCode() {
        return proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    /**
     * relatedHospitalId is stored separately from hospitalId, and no code here keeps the two equal
     * or requires either one to be set.
     */
    public Long getRelatedHospitalId() {
        return relatedHospitalId;
    }

    public void setRelatedHospitalId(Long relatedHospitalId) {
        this.relatedHospitalId = relatedHospitalId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public Long getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(Long storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTownStreetCode() {
        return townStreetCode;
    }

    public void setTownStreetCode(String townStreetCode) {
        this.townStreetCode = townStreetCode;
    }

    public Long getTradeEndTime() {
        return tradeEndTime;
    }

    public void setTradeEndTime(Long tradeEndTime) {
        this.tradeEndTime = tradeEndTime;
    }

    public String getTradeLicense() {
        return tradeLicense;
    }

    public void setTradeLicense(String tradeLicense) {
        this.tradeLicense = tradeLicense;
    }

    public Long getTradeStartTime() {
        return tradeStartTime;
    }

    public void setTradeStartTime(Long tradeStartTime) {
        this.tradeStartTime = tradeStartTime;
    }

    public String getTradeSwitch() {
        return tradeSwitch;
    }

    public void setTradeSwitch(String tradeSwitch) {
        this.tradeSwitch = tradeSwitch;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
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

    public Long getWeightValue() {
        return weightValue;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }

    /**
     * userId is held as a String, so comparing it with a Long user id from another object needs an
     * explicit conversion.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
