package com.garrotix.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A service that a patient has signed with the doctor's team.
 * The package is matched in afterwards and doesn't travel in a parcel.
 */
public class MyServiceBean implements Parcelable {

    private String id;
    private String serviceId;
    private String serviceName;
    private String serviceType; // "2" 家庭医生, "3" 慢病管理
    private String pic;
    private String relatedId; // the patient
    private String realName;
    private String idCard;
    private String phone;
    private String address;
    private String userStatus;
    private Long hospitalId;
    private String hospitalName;
    private String doctorTeamName;
    private String groupId;
    private String signingTime;
    private String expirationTime;
    private HealthPackageBean packageBean;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public Long getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDoctorTeamName() {
        return doctorTeamName;
    }

    public void setDoctorTeamName(String doctorTeamName) {
        this.doctorTeamName = doctorTeamName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSigningTime() {
        return signingTime;
    }

    public void setSigningTime(String signingTime) {
        this.signingTime = signingTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public HealthPackageBean getPackageBean() {
        return packageBean;
    }

    public void setPackageBean(HealthPackageBean packageBean) {
        this.packageBean = packageBean;
    }

    public MyServiceBean() {
    }

    protected MyServiceBean(Parcel in) {
        id = in.readString();
        serviceId = in.readString();
        serviceName = in.readString();
        serviceType = in.readString();
        pic = in.readString();
        relatedId = in.readString();
        realName = in.readString();
        idCard = in.readString();
        phone = in.readString();
        address = in.readString();
        userStatus = in.readString();
        hospitalId = (Long) in.readValue(Long.class.getClassLoader());
        hospitalName = in.readString();
        doctorTeamName = in.readString();
        groupId = in.readString();
        signingTime = in.readString();
        expirationTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(serviceId);
        dest.writeString(serviceName);
        dest.writeString(serviceType);
        dest.writeString(pic);
        dest.writeString(relatedId);
        dest.writeString(realName);
        dest.writeString(idCard);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(userStatus);
        dest.writeValue(hospitalId);
        dest.writeString(hospitalName);
        dest.writeString(doctorTeamName);
        dest.writeString(groupId);
        dest.writeString(signingTime);
        dest.writeString(expirationTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyServiceBean> CREATOR = new Creator<MyServiceBean>() {
        @Override
        public MyServiceBean createFromParcel(Parcel in) {
            return new MyServiceBean(in);
        }

        @Override
        public MyServiceBean[] newArray(int size) {
            return new MyServiceBean[size];
        }
    };
}
