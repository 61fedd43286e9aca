/*
 * Event carrying three cash totals as doubles, for today, yesterday and all time, set and read
 * through plain accessors on a BaseEvent typed with Integer.
 */
package com.garrotix.doctor.event;

public class CashLoadEvent extends BaseEvent<Integer> {

    /**
     * Each total stays 0.0 until its setter is called.
     */
    private double mToday;
    private double mYesterday;
    private double mAll;

    public double getToday() {
        return mToday;
    }

    public void setToday(double today) {
        mToday = today;
    }

    public double getYesterday() {
        return mYesterday;
    }

    public void setYesterday(double yesterday) {
        mYesterday = yesterday;
    }

    public double getAll() {
        return mAll;
    }

    public void setAll(double all) {
        mAll = all;
    }
}
