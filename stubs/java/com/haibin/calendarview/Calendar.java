/* Stand-in for CalendarView (com.haibin.calendarview), no registry serves it: only the members this app calls. */
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

/**
 * One day: year, month counted from 1, day of month, and the marks (schemes) put on it.
 */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private final List<Scheme> schemes = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    boolean hasScheme() {
        return !schemes.isEmpty();
    }

    /** The day as one number, yyyyMMdd, which orders days. */
    int toKey() {
        return year * 10000 + month * 100 + day;
    }

    /** The day as yyyyMMdd, the key of a day in the map given to CalendarView.setSchemeDate. */
    @Override
    public String toString() {
        return String.valueOf(toKey());
    }

    /** A mark on a day. */
    public static class Scheme {
    }
}
