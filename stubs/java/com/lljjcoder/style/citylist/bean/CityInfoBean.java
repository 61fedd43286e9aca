/* Stand-in for CityPicker's CityInfoBean (com.lljjcoder.style.citylist.bean), no registry serves it: only the members this app calls. */
package com.lljjcoder.style.citylist.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A province, city or district: its id, its name and the places under it.
 */
public class CityInfoBean {
    private String id;
    private String name;
    private List<CityInfoBean> cityList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityInfoBean> getCityList() {
        return cityList;
    }
}
