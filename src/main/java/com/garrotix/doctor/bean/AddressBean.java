package com.garrotix.doctor.bean;

/**
 * A patient's address as the disease description stores it (JSON); its coordinates find nearby pharmacies.
 */
public class AddressBean {

    private String latitude;
    private String longitude;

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
}
