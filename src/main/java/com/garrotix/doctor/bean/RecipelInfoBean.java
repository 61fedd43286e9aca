/*
 * Holds one medicine line of a prescription: its id, name, specification, whether it is over the
 * counter, the amount and the usage text.
 */
package com.garrotix.doctor.bean;

/**
 * One medicine of a prescription.
 */
public class RecipelInfoBean {

    private Long medicalId;
    private String medicalName;
    private String medicalSpe;
    /**
     * otc is a primitive boolean, so an instance never set reads false rather than null.
     */
    private boolean otc;
    /**
     * medicalCount is text rather than a number, so no numeric check or arithmetic applies to it.
     */
    private String medicalCount;
    private String medicalConsum; // 用法用量

    public Long getMedicalId() {
        return medicalId;
    }

    public void setMedicalId(Long medicalId) {
        this.medicalId = medicalId;
    }

    public String getMedicalName() {
        return medicalName;
    }

    public void setMedicalName(String medicalName) {
        this.medicalName = medicalName;
    }

    public String getMedicalSpe() {
        return medicalSpe;
    }

    public void setMedicalSpe(String medicalSpe) {
        this.medicalSpe = medicalSpe;
    }

    public boolean isOtc() {
        return otc;
    }

    public void setOtc(boolean otc) {
        this.otc = otc;
    }

    public String getMedicalCount() {
        return medicalCount;
    }

    public void setMedicalCount(String medicalCount) {
        this.medicalCount = medicalCount;
    }

    public String getMedicalConsum() {
        return medicalConsum;
    }

    public void setMedicalConsum(String medicalConsum) {
        this.medicalConsum = medicalConsum;
    }
}
