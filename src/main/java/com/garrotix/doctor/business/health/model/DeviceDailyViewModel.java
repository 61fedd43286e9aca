/*
 * Fetches a user's daily readings for one device and one measurement type and turns them into
 * MPAndroidChart entries published as a PersonSignEvent. loadDeviceData sorts the records by
 * creation time. formatEntry then maps each record to an Entry whose x is its position and whose y
 * is the parsed value, and summary figures are set on the event. Type 0 is blood pressure with two
 * series, and types 1 to 7 each read one field. Success posts status 0 with entries and the raw
 * list, and failure posts status 1 with the server message, both to the LiveData that
 * getPersonSignData creates, so it must be called before loadDeviceData.
 */
package com.garrotix.doctor.business.health.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.bean.DeviceSignBean;
import com.garrotix.doctor.event.PersonSignEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.utils.TimeUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class DeviceDailyViewModel extends ViewModel {

    private MutableLiveData<PersonSignEvent> mPersonSignData;

    /**
     * Created lazily on first call; later calls return the same instance, which the request
     * callbacks post to.
     */
    public MutableLiveData<PersonSignEvent> getPersonSignData() {
        if(mPersonSignData == null){
            mPersonSignData = new MutableLiveData<>();
        }
        return mPersonSignData;
    }

    public void loadDeviceData(String userId, final int type, String deviceDn,
                               boolean isMonth){
        // The int type is turned into the server's type code by WordUtil.getPersonSignType.
        HttpUtil.loadPersonSignDaily(userId, deviceDn, WordUtil.getPersonSignType(type),
                new RetrofitListCallback<DeviceSignBean>(DeviceSignBean.class) {
            @Override
            public void onSuccess(int code, String msg, List<DeviceSignBean> info) {
                if(info != null && !info.isEmpty()){
                    // Sorts oldest first by createTime parsed as yyyy-MM-dd HH:mm:ss; unparseable
                    // times compare as Long.MIN_VALUE and sort to the front, and formatEntry later
                    // drops them.
                    Collections.sort(info, new Comparator<DeviceSignBean>() {
                        @Override
                        public int compare(DeviceSignBean deviceSignBean, DeviceSignBean t1) {
                            Date date = TimeUtil.stringToDate(deviceSignBean.getCreateTime(),
                                    "yyyy-MM-dd HH:mm:ss");
                            Date date1 = TimeUtil.stringToDate(t1.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                            return Long.compare(date == null ? Long.MIN_VALUE : date.getTime(),
                                    date1 == null ? Long.MIN_VALUE : date1.getTime());
                        }
                    });
                }

                PersonSignEvent event = new PersonSignEvent();
                // For type 0 this series holds the low pressure, and otherwise the single measured
                // value.
                event.setDataEntry(formatEntry(info, type, false));

                // blood pressure: high values in the "Ex" entries, low values in the main entries
                if(type == 0){
                    event.setDataEntryEx(formatEntry(info, type, true));

                    // For blood pressure, max and min are not extremes but the newest readings,
                    // since the last entry is the latest after the ascending sort. For example,
                    // 130/85 followed by 120/80 gives max 120 and min 80; -1 marks an empty
                    // series.
                    if(event.getDataEntryEx() == null || event.getDataEntryEx().isEmpty()){
                        event.setMaxData(-1);
                    }
                    else {
                        event.setMaxData(event.getDataEntryEx().get(event.getDataEntryEx()
                                .size() - 1).getY());
                    }

                    if(event.getDataEntry() == null || event.getDataEntry().isEmpty()){
                        event.setMinData(-1);
                    }
                    else {
                        event.setMinData(event.getDataEntry().get(event.getDataEntry().size() - 1).getY());
                    }
                }
                else {
                    if(event.getDataEntry() == null || event.getDataEntry().isEmpty()){
                        event.setMaxData(-1);
                        event.setMinData(-1);
                        event.setAverage(-1);
                    }
                    else {
                        // For example, values 72, 90 and 81 give max 90, min 72 and average 243 /
                        // 3 = 81; max starts at 0, so it stays 0 when every value is 0 or below.
                        float max = 0, min = Float.MAX_VALUE, total = 0;
                        for(Entry e : event.getDataEntry()){
                            if(e.getY() > max) max = e.getY();
                            if(e.getY() < min) min = e.getY();
                            total += e.getY();
                        }
                        event.setMaxData(max);
                        event.setMinData(min);
                        event.setAverage(total / event.getDataEntry().size());
                    }
                }

                // The type is echoed back so an observer can tell which measurement the event
                // carries.
                event.setStatus(0);
                event.setType(type);
                event.setData(info);

                mPersonSignData.postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                // The failure event carries no entries or summary values, only status 1 and the
                // message.
                super.onError(code, msg);
                PersonSignEvent event = new PersonSignEvent();
                event.setStatus(1);
                event.setMsg(msg);
                mPersonSignData.postValue(event);
            }
        });
    }

    private List<Entry> formatEntry(List<DeviceSignBean> dataList, final int type,
                                    boolean highPressure){
        List<Entry> list = new ArrayList<>();
        // A null server list yields no entries, which the caller reports as -1 summary values.
        if(dataList == null) return list;
        int index = 0;
        for(DeviceSignBean bean : dataList){
            Entry entry = new Entry();
            Date date = TimeUtil.stringToDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            if(date == null) continue;
            // The parsed millisecond time is written back onto the bean, so the raw list posted to
            // observers carries it too.
            bean.setTime(date.getTime());

            // x is taken before the value check, so a record with a date but no value for this
            // type still uses up an index and leaves a gap in x; a record with no parsable date
            // does not.
            entry.setX(index++);
            // Type 0 reads high or low pressure depending on highPressure, and types 1 to 7 read
            // heart rate, blood oxygen, temperature, blood sugar, blood ketone, serum uric acid
            // and oximetry PI; any other type reads no field and keeps the Entry's default y.
            if(type == 0){
                if(highPressure){
                    if(bean.getHighPressure() == null) continue;
                    entry.setY(Float.parseFloat(bean.getHighPressure()));
                }
                else {
                    if(bean.getLowPressure() == null) continue;
                    entry.setY(Float.parseFloat(bean.getLowPressure()));
                }
            }
            else if(type == 1){
                if(bean.getHeartRate() == null) continue;
                entry.setY(Float.parseFloat(bean.getHeartRate()));
            }
            else if(type == 2){
                if(bean.getBloodOxygen() == null) continue;
                entry.setY(Float.parseFloat(bean.getBloodOxygen()));
            }
            else if(type == 3){
                if(bean.getTemperature() == null) continue;
                entry.setY(Float.parseFloat(bean.getTemperature()));
            }
            else if(type == 4){
                if(bean.getBloodSugar() == null) continue;
                entry.setY(Float.parseFloat(bean.getBloodSugar()));
            }
            else if(type == 5){
                if(bean.getBloodKetoneBody() == null) continue;
                entry.setY(Float.parseFloat(bean.getBloodKetoneBody()));
            }
            else if(type == 6){
                if(bean.getSerumUricAcid() == null) continue;
                entry.setY(Float.parseFloat(bean.getSerumUricAcid()));
            }
            else if(type == 7){
                if(bean.getOximetryPi() == null) continue;
                entry.setY(Float.parseFloat(bean.getOximetryPi()));
            }
            // The record is attached to the entry so a selected chart point can be traced back to
            // the full bean.
            entry.setData(bean);
            list.add(entry);
        }

        return list;
    }
}
