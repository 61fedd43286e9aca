/*
 * A compound view with three cascading wheels for province, city and district. Choosing a province
 * refills the city wheel with that province's children and resets the district wheel; choosing a
 * city refills the district wheel. Every list starts with a placeholder bean whose id is "-1", and
 * getSelect reports that placeholder as null. setCurrentSelect takes a "province/city/district"
 * name path and posts the lookup so it runs after the current UI work.
 */
package com.garrotix.doctor.custom.picker.cityPicker.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotix.doctor.R;
import com.garrotix.doctor.custom.picker.widget.ValueHelper;
import com.garrotix.doctor.custom.picker.widget.WheelTopPicker;
import com.garrotix.doctor.utils.L;
import com.lljjcoder.style.citylist.bean.CityInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CityPicker extends ConstraintLayout {

    private WheelTopPicker mProvPicker;
    private WheelTopPicker mCityPicker;
    private WheelTopPicker mDisPicker;

    public CityPicker(Context context) {
        this(context, null);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view before initData, because initData finds the three
        // wheels among the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_city_picker, this, true);
        initData();
    }

    private void initData() {
        mProvPicker = findViewById(R.id.picker_prov);
        mCityPicker = findViewById(R.id.picker_city);
        mDisPicker = findViewById(R.id.picker_dis);

        mProvPicker.setFormat(new ValueHelper<CityInfoBean>() {

            @Override
            public String getFormatTitle(CityInfoBean object, int pos) {
                return object.getName();
            }

            @Override
            public void onItemSelect(CityInfoBean object, int pos) {
                // The city wheel gets the chosen province's children with a placeholder in front.
                // The district wheel drops back to a lone placeholder, because the old city's
                // districts no longer apply.
                mCityPicker.setDataList(getChildCityList(object));
                mDisPicker.setDataList(createEmptyBeanList());
            }

            @Override
            public void onItemClick(CityInfoBean object, int pos) {
            }

        });

        mCityPicker.setFormat(new ValueHelper<CityInfoBean>() {

            @Override
            public String getFormatTitle(CityInfoBean object, int pos) {
                return object.getName();
            }

            @Override
            public void onItemSelect(CityInfoBean object, int pos) {
                mDisPicker.setDataList(getChildCityList(object));
            }

            @Override
            public void onItemClick(CityInfoBean object, int pos) {
            }
        });

        // The district wheel is the last level, so selecting an item changes no other wheel; items
        // are cast to CityInfoBean only to get their titles.
        mDisPicker.setFormat(new ValueHelper() {

            @Override
            public String getFormatTitle(Object object, int pos) {
                return ((CityInfoBean) object).getName();
            }

            @Override
            public void onItemSelect(Object object, int pos) {
            }

            @Override
            public void onItemClick(Object object, int pos) {

            }
        });
    }

    public void showData(List<CityInfoBean> proData) {
        // Only the first item is checked for the "-1" id, so a second call does not add another
        // placeholder. The caller's list is changed in place: [A, B] becomes [placeholder, A, B].
        if (proData.size() == 0 || !"-1".equals(proData.get(0).getId()))
            proData.add(0, createEmptyBean());
        mProvPicker.setDataList(proData);
        // The lower wheels hold only a placeholder until a province is chosen.
        mCityPicker.setDataList(createEmptyBeanList());
        mDisPicker.setDataList(createEmptyBeanList());
    }

    public void setCurrentSelect(String currentSelect) {
        post(new Runnable() {
            @Override
            public void run() {
                realSetCurrentSelect(currentSelect);
            }
        });
    }

    private void realSetCurrentSelect(String currentSelect) {
        // Does nothing if the path is empty or the province wheel has no data.
        if (TextUtils.isEmpty(currentSelect) || mProvPicker.getDataList() == null)
            return;

        // String.split drops trailing empty parts, so "A/B/" gives two parts, not three. Paths
        // with more than three parts change nothing.
        String[] provs = currentSelect.split("/");
        if (provs.length == 1) {
            CityInfoBean province = findCity(mProvPicker.getDataList(), provs[0]);
            // An unknown province name stops here and leaves all wheels unchanged.
            if (province == null) return;
            mProvPicker.setSelectPos(mProvPicker.getDataList().indexOf(province));
            mCityPicker.setDataList(getChildCityList(province));
            mDisPicker.setDataList(createEmptyBeanList());
        } else if (provs.length == 2) {
            CityInfoBean province = findCity(mProvPicker.getDataList(), provs[0]);
            if (province == null) return;
            mProvPicker.setSelectPos(mProvPicker.getDataList().indexOf(province));
            mCityPicker.setDataList(getChildCityList(province));

            CityInfoBean city = findCity(mCityPicker.getDataList(), provs[1]);
            if (city != null) {
                mCityPicker.setSelectPos(mCityPicker.getDataList().indexOf(city));
                mDisPicker.setDataList(getChildCityList(city));
            } else {
                mDisPicker.setDataList(createEmptyBeanList());
            }
        } else if (provs.length == 3) {
            CityInfoBean province = findCity(mProvPicker.getDataList(), provs[0]);
            if (province == null) return;
            mProvPicker.setSelectPos(mProvPicker.getDataList().indexOf(province));
            mCityPicker.setDataList(getChildCityList(province));

            CityInfoBean city = findCity(mCityPicker.getDataList(), provs[1]);
            if (city != null) {
                mCityPicker.setSelectPos(mCityPicker.getDataList().indexOf(city));
                mDisPicker.setDataList(getChildCityList(city));
                CityInfoBean town = findCity(mDisPicker.getDataList(), provs[2]);
                // If the district name is not found, the district wheel keeps the chosen city's
                // list and its selection is not moved.
                if (town != null)
                    mDisPicker.setSelectPos(mDisPicker.getDataList().indexOf(town));
            } else {
                mDisPicker.setDataList(createEmptyBeanList());
            }
        }
    }

    /**
     * Linear search by exact name, where the first match wins. A failed cast or any other
     * exception is logged and yields null.
     */
    private CityInfoBean findCity(List<?> list, String target) {
        try {
            for (int i = 0; i < list.size(); i++) {
                CityInfoBean city = (CityInfoBean) list.get(i);
                if (target.equals(city.getName())) {
                    return city;
                }
            }
            return null;
        } catch (Exception e) {
            L.e("cityPicker", "查找城市错误, msg: " + e.getMessage());
        }
        return null;
    }

    /**
     * The "-1" id is the marker that showData, getChildCityList and getSelect check to recognise
     * the placeholder.
     */
    private CityInfoBean createEmptyBean() {
        CityInfoBean emptyCity = new CityInfoBean();
        emptyCity.setId("-1");
        emptyCity.setName("请选择");
        return emptyCity;
    }

    private ArrayList<CityInfoBean> createEmptyBeanList() {
        ArrayList<CityInfoBean> cityList = new ArrayList<>();
        cityList.add(createEmptyBean());
        return cityList;
    }

    private List<CityInfoBean> getChildCityList(CityInfoBean object) {
        // Changes the bean's own child list in place when it exists; a null list becomes a new
        // list holding only the placeholder. Checking only the first item keeps repeated calls
        // from adding duplicates.
        List<CityInfoBean> cityBeanList = object.getCityList();
        if (cityBeanList == null) cityBeanList = new ArrayList<>();
        if (cityBeanList.size() == 0 || !"-1".equals(cityBeanList.get(0).getId()))
            cityBeanList.add(0, createEmptyBean());
        return cityBeanList;
    }

    // 返回的时候添加空数据转为null
    public CityInfoBean[] getSelect() {
        // Each wheel is converted on its own. For example, a province and city chosen with the
        // district on its placeholder gives [province, city, null].
        CityInfoBean[] cityBeans = new CityInfoBean[3];

        if ("-1".equals(((CityInfoBean) mDisPicker.getSelect()).getId())) {
            cityBeans[2] = null;
        } else {
            cityBeans[2] = (CityInfoBean) mDisPicker.getSelect();
        }

        if ("-1".equals(((CityInfoBean) mCityPicker.getSelect()).getId())) {
            cityBeans[1] = null;
        } else {
            cityBeans[1] = (CityInfoBean) mCityPicker.getSelect();
        }

        if ("-1".equals(((CityInfoBean) mProvPicker.getSelect()).getId())) {
            cityBeans[0] = null;
        } else {
            cityBeans[0] = (CityInfoBean) mProvPicker.getSelect();
        }

        return cityBeans;
    }
}
