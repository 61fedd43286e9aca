/*
 * Receives the outcome of the city picker popup: either a cleared choice or a province, city and
 * area.
 */
package com.garrotix.doctor.custom.picker.cityPicker.pickerInterface;

import com.lljjcoder.style.citylist.bean.CityInfoBean;

public interface CitySelectCallback {

    void cleanSelect();

    void selectCity(CityInfoBean province, CityInfoBean city, CityInfoBean area);

}
