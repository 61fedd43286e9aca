/*
 * Holds one service package listing as a mutable bean: provider and team links, names and images,
 * prices, cycle and purchase limit, descriptive texts, category, hours, listing status, location,
 * and nested detail rows. The accessors store and return values unchanged, with no validation or
 * copying, so the list passed to setDetailVos is the same list that getDetailVos later returns.
 * Numbers are boxed and read null until set, while the flag buy is primitive and starts false.
 */
package com.garrotix.doctor.bean;

import java.util.List;

public class HealthPackageBean {
    /**
     * Boxed like every numeric field here, so id, prices, counts and ids read null until set, and
     * unboxing them while null throws NullPointerException.
     */
    private Long id;
    private String serviceInstitutionName;
    private Long doctorTeamId;
    private String serviceName;
    private String pic;
    private String detailPic;
    /**
     * Held on its own. Nothing here computes it from longitude and latitude, which are Strings and
     * must be parsed before any numeric use.
     */
    private Double distance;
    /**
     * The original and current prices are stored independently, and nothing here relates price to
     * originalPrice.
     */
    private Double originalPrice;
    private Double price;
    private String cycle;
    private Long maxCount;
    /**
     * Primitive boolean, false until setBuy(true) is called. Its getter is isBuy, so bean
     * introspection reports the property as buy.
     */
    private boolean buy;
    private String serviceAudience;
    private String serviceContent;
    private String serviceNotice;
    private String remark;
    private String usageRules;
    private Long categoryId;
    private String businessHours;
    private Long serviceInstitutionId;
    private String type;
    private Long groundingStatus;
    /**
     * Null until setDetailVos is called, so callers that iterate it need a null check.
     */
    private List<HealthPackageDetailBean> detailVos;
    private String longitude;
    private String latitude;
    private String protocolAddress;

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public List<HealthPackageDetailBean> getDetailVos() {
        return detailVos;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getDetailVos, and changes made through the getter reach the caller's list.
     */
    public void setDetailVos(List<HealthPackageDetailBean> detailVos) {
        this.detailVos = detailVos;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Long getDoctorTeamId() {
        return doctorTeamId;
    }

    public void setDoctorTeamId(Long doctorTeamId) {
        this.doctorTeamId = doctorTeamId;
    }

    public Long getGroundingStatus() {
        return groundingStatus;
    }

    public void setGroundingStatus(Long groundingStatus) {
        this.groundingStatus = groundingStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Long getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(Long maxCount) {
        this.maxCount = maxCount;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getProtocolAddress() {
        return protocolAddress;
    }

    public void setProtocolAddress(String protocolAddress) {
        this.protocolAddress = protocolAddress;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getServiceAudience() {
        return serviceAudience;
    }

    public void setServiceAudience(String serviceAudience) {
        this.serviceAudience = serviceAudience;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public Long getServiceInstitutionId() {
        return serviceInstitutionId;
    }

    public void setServiceInstitutionId(Long serviceInstitutionId) {
        this.serviceInstitutionId = serviceInstitutionId;
    }

    public String getServiceInstitutionName() {
        return serviceInstitutionName;
    }

    public void setServiceInstitutionName(String serviceInstitutionName) {
        this.serviceInstitutionName = serviceInstitutionName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceNotice() {
        return serviceNotice;
    }

    public void setServiceNotice(String serviceNotice) {
        this.serviceNotice = serviceNotice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsageRules() {
        return usageRules;
    }

    public void setUsageRules(String usageRules) {
        this.usageRules = usageRules;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public String getDetailPic() {
        return detailPic;
    }

    public void setDetailPic(String detailPic) {
        this.detailPic = detailPic;
    }
}
