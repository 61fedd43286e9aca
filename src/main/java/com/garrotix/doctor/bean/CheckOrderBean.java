package com.garrotix.doctor.bean;

/**
 * The appointment part of a check order (appointmentOrderBo).
 */
public class CheckOrderBean {

    private Long userId;
    private String userName;
    private Long serviceId;
    private String serviceName;
    private String serviceTime; // yyyy-MM-dd HH:mm:ss
    private String pic;
    private Double price;
    private Long serviceInstitutionId;
    private String serviceInstitutionName;
    private Long serviceStatus;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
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

    public Long getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(Long serviceStatus) {
        this.serviceStatus = serviceStatus;
    }
}
