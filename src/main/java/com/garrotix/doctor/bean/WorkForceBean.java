/*
 * Holds one shift of a schedule, with its id, date, start and end times and a remark, all as
 * strings, and implements Parcelable so it can travel in an Intent or Bundle between Android
 * components. The parcel constructor and writeToParcel must read and write the five fields in the
 * same order, or values land in the wrong fields.
 */
package com.garrotix.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One shift of the doctor's schedule.
 */
public class WorkForceBean implements Parcelable {

    private String id;
    private String classesDate;
    private String startTime;
    private String endTime;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassesDate() {
        return classesDate;
    }

    public void setClassesDate(String classesDate) {
        this.classesDate = classesDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public WorkForceBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, classesDate, startTime,
     * endTime, remark. A new field must be added at the same position in both methods.
     */
    protected WorkForceBean(Parcel in) {
        id = in.readString();
        classesDate = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(classesDate);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(remark);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so the content flags are 0.
        return 0;
    }

    /**
     * CREATOR is the static field the Android Parcelable contract looks up to rebuild instances;
     * newArray only allocates, leaving every slot null.
     */
    public static final Creator<WorkForceBean> CREATOR = new Creator<WorkForceBean>() {
        @Override
        public WorkForceBean createFromParcel(Parcel in) {
            return new WorkForceBean(in);
        }

        @Override
        public WorkForceBean[] newArray(int size) {
            return new WorkForceBean[size];
        }
    };
}
