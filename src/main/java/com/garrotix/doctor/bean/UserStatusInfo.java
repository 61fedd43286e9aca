/*
 * Holds a flat set of values as a mutable bean with no logic. Every method is a getter or setter
 * for one private field, with no checks or conversion. Each field is a Long, Double or String, and
 * there is no constructor, so a new instance has every field null until its setter runs. The
 * accessors appear in a different order from the fields; the order changes nothing.
 */
package com.garrotix.doctor.bean;

public class UserStatusInfo {

    /**
     * abo, authStatus, tag, id, ownerId and userId are all boxed Long, so unboxing any of them
     * into a long before it is set throws NullPointerException.
     */
    private Long abo;
    private String alias;
    private String aliId;
    private String appleId;
    private String areaCode;
    private Long authStatus;
    /**
     * Double, not double: getBalances returns null when never set, and unboxing that result into a
     * primitive throws NullPointerException.
     */
    private Double balances;
    private String cId;
    private String career;
    private String characteristic;
    /**
     * areaCode, cityCode, proCode and streetCode are all Strings, so nothing here checks that they
     * hold digits or have a fixed length.
     */
    private String cityCode;
    private String cityresiMedCardNo;
    private String contactName;
    private String contactPhone;
    private String equipmentXicoo;
    private String headUrl;
    private String hisOfAllergy;
    private String hisOfExposed;
    private String hisOfGenetic;
    private String hisOfPrevious;
    /**
     * id and userId are independent fields; setting one never changes the other, and ownerId is a
     * third separate Long.
     */
    private Long id;
    private String idCard;
    private String invitationCodes;
    private String invitationTime;
    private String marriage;
    private String medCardNo;
    private String miniOpenId;
    private String miniUnionId;
    private String nation;
    private String nickname;
    private String openId;
    private String otherMedCardNo;
    private Long ownerId;
    private String payPassword;
    private String phone;
    private String phoneType;
    private String proCode;
    private String realName;
    private String sdeduction;
    private String streetCode;
    private Long tag;
    private String unionId;
    private Long userId;
    private String workAddress;

    /**
     * Accessors begin with realName and idCard and end with phone, out of field order; callers see
     * no difference.
     */
    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public Long getAbo() {
        return abo;
    }

    public void setAbo(Long abo) {
        this.abo = abo;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAliId() {
        return aliId;
    }

    public void setAliId(String aliId) {
        this.aliId = aliId;
    }

    public String getAppleId() {
        return appleId;
    }

    public void setAppleId(String appleId) {
        this.appleId = appleId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public Long getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(Long authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * Returns the stored Double as is, with no rounding or scale applied.
     */
    public Double getBalances() {
        return balances;
    }

    public void setBalances(Double balances) {
        this.balances = balances;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(String characteristic) {
        this.characteristic = characteristic;
    }

    /**
     * Unlike every other accessor here, get and set are followed by the field's own lowercase
     * first letter; tools that derive property names from getter and setter names see the property
     * as cId, so renaming these changes that name.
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

    public String getCityresiMedCardNo() {
        return cityresiMedCardNo;
    }

    public void setCityresiMedCardNo(String cityresiMedCardNo) {
        this.cityresiMedCardNo = cityresiMedCardNo;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getEquipmentXicoo() {
        return equipmentXicoo;
    }

    public void setEquipmentXicoo(String equipmentXicoo) {
        this.equipmentXicoo = equipmentXicoo;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHisOfAllergy() {
        return hisOfAllergy;
    }

    public void setHisOfAllergy(String hisOfAllergy) {
        this.hisOfAllergy = hisOfAllergy;
    }

    public String getHisOfExposed() {
        return hisOfExposed;
    }

    public void setHisOfExposed(String hisOfExposed) {
        this.hisOfExposed = hisOfExposed;
    }

    public String getHisOfGenetic() {
        return hisOfGenetic;
    }

    public void setHisOfGenetic(String hisOfGenetic) {
        this.hisOfGenetic = hisOfGenetic;
    }

    public String getHisOfPrevious() {
        return hisOfPrevious;
    }

    public void setHisOfPrevious(String hisOfPrevious) {
        this.hisOfPrevious = hisOfPrevious;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInvitationCodes() {
        return invitationCodes;
    }

    public void setInvitationCodes(String invitationCodes) {
        this.invitationCodes = invitationCodes;
    }

    /**
     * The invitation time is kept as the String that was set, with no date parsing or format
     * check.
     */
    public String getInvitationTime() {
        return invitationTime;
    }

    public void setInvitationTime(String invitationTime) {
        this.invitationTime = invitationTime;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getMedCardNo() {
        return medCardNo;
    }

    public void setMedCardNo(String medCardNo) {
        this.medCardNo = medCardNo;
    }

    public String getMiniOpenId() {
        return miniOpenId;
    }

    public void setMiniOpenId(String miniOpenId) {
        this.miniOpenId = miniOpenId;
    }

    public String getMiniUnionId() {
        return miniUnionId;
    }

    public void setMiniUnionId(String miniUnionId) {
        this.miniUnionId = miniUnionId;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOtherMedCardNo() {
        return otherMedCardNo;
    }

    public void setOtherMedCardNo(String otherMedCardNo) {
        this.otherMedCardNo = otherMedCardNo;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getProCode() {
        return proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public String getSdeduction() {
        return sdeduction;
    }

    public void setSdeduction(String sdeduction) {
        this.sdeduction = sdeduction;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public Long getTag() {
        return tag;
    }

    public void setTag(Long tag) {
        this.tag = tag;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    /**
     * Returns a boxed Long; comparing two results with == compares object references, which can
     * differ for equal values outside the small range Long.valueOf caches, so compare with equals.
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Stores whatever String is passed, including null or empty, with no format check;
     * contactPhone is a separate field set only through its own setter.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

}
