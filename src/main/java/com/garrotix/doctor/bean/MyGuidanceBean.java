/*
 * Holds one guidance record of fourteen fields and implements Android's Parcelable, so it can be
 * passed between components, for example inside a Bundle. writeToParcel flattens the fields in a
 * fixed order. The Parcel constructor, used by CREATOR, and readFromParcel both read the fields
 * back in that same order. If a field is added, removed or moved, all three must change together,
 * or every later field reads the wrong data. Every field is a String except hospitalId, a nullable
 * Long.
 */
package com.garrotix.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyGuidanceBean implements Parcelable {

    private String id;
    private String userId;
    private String signingId;
    private String userName;
    private String serviceType;
    private String guidanceType;
    private String serviceTime;
    private Long hospitalId;
    private String hospitalName;
    private String servicePersonnel;
    private String servicePersonnelId;
    private String title;
    private String content;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSigningId() {
        return signingId;
    }

    public void setSigningId(String signingId) {
        this.signingId = signingId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getGuidanceType() {
        return guidanceType;
    }

    public void setGuidanceType(String guidanceType) {
        this.guidanceType = guidanceType;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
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

    public String getServicePersonnel() {
        return servicePersonnel;
    }

    public void setServicePersonnel(String servicePersonnel) {
        this.servicePersonnel = servicePersonnel;
    }

    public String getServicePersonnelId() {
        return servicePersonnelId;
    }

    public void setServicePersonnelId(String servicePersonnelId) {
        this.servicePersonnelId = servicePersonnelId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns 0 to report that the parcel carries no file descriptors, because every field is a
     * string or a Long.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so each string field survives the round trip as null when
        // unset, and the reads that follow return null in its place.
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.signingId);
        dest.writeString(this.userName);
        dest.writeString(this.serviceType);
        dest.writeString(this.guidanceType);
        dest.writeString(this.serviceTime);
        // hospitalId may be null, so it is written as a nullable value
        dest.writeValue(this.hospitalId);
        // The remaining strings are written after hospitalId, so the reader must consume
        // hospitalId with readValue before reading hospitalName, or every later field shifts.
        dest.writeString(this.hospitalName);
        dest.writeString(this.servicePersonnel);
        dest.writeString(this.servicePersonnelId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.remark);
    }

    /**
     * Overwrites all fourteen fields of an existing instance from the parcel, and must start
     * reading where writeToParcel began writing; its read order mirrors the Parcel constructor
     * exactly.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.userId = source.readString();
        this.signingId = source.readString();
        this.userName = source.readString();
        this.serviceType = source.readString();
        this.guidanceType = source.readString();
        this.serviceTime = source.readString();
        // readValue returns null when a null was written and a Long otherwise, so the cast
        // succeeds in both cases.
        this.hospitalId = (Long) source.readValue(Long.class.getClassLoader());
        this.hospitalName = source.readString();
        this.servicePersonnel = source.readString();
        this.servicePersonnelId = source.readString();
        this.title = source.readString();
        this.content = source.readString();
        this.remark = source.readString();
    }

    /**
     * Leaves every field null, so a bean built this way parcels and unparcels as all nulls until
     * its setters are called.
     */
    public MyGuidanceBean() {
    }

    /**
     * Used by CREATOR to rebuild an instance, reading fields in the same order that writeToParcel
     * wrote them.
     */
    protected MyGuidanceBean(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.signingId = in.readString();
        this.userName = in.readString();
        this.serviceType = in.readString();
        this.guidanceType = in.readString();
        this.serviceTime = in.readString();
        // hospitalId is read with readValue to match the writeValue call, which also keeps a null
        // id null after the round trip.
        this.hospitalId = (Long) in.readValue(Long.class.getClassLoader());
        this.hospitalName = in.readString();
        this.servicePersonnel = in.readString();
        this.servicePersonnelId = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.remark = in.readString();
    }

    /**
     * Android looks up this public static field, named exactly CREATOR, to rebuild instances when
     * unparceling.
     */
    public static final Creator<MyGuidanceBean> CREATOR = new Creator<MyGuidanceBean>() {
        @Override
        public MyGuidanceBean createFromParcel(Parcel source) {
            return new MyGuidanceBean(source);
        }

        @Override
        public MyGuidanceBean[] newArray(int size) {
            // Returns an array of the requested size with every element null, for the framework to
            // fill.
            return new MyGuidanceBean[size];
        }
    };
}
