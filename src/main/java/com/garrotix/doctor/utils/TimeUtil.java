/*
 * Converts between epoch milliseconds, Date objects and formatted strings, and builds Chinese
 * relative labels such as today, yesterday or "n days ago" for chat, schedule and contact views.
 * Most methods create a fresh SimpleDateFormat or Calendar on each call, in the default locale and
 * time zone, so calls share no formatter state. The relative-label methods compare against
 * System.currentTimeMillis() at call time. For dates outside their window they fall back to
 * getTime, dateToString or getWeekOfDate. The period-boundary methods return epoch milliseconds
 * for the start of a month, week or year, or for the last millisecond before the next one.
 */
package com.garrotix.doctor.utils;

import android.text.TextUtils;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeUtil {
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String FORMAT_MONTH = "yyyy-MM";
    public static final String FORMAT_TIME = "HH:mm";
    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_MONTH_DAY_TIME = "MM-dd HH:mm";
    public static final String FORMAT_DATE_TIME_SECOND = "yyyy-MM-dd HH:mm:ss";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday (1) and index 6 is Saturday
     * (7).
     */
    private static String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    /**
     * Short weekday forms in the same Sunday-first order, read by getWeekOfDate(int).
     */
    private static String[] WEEK_DAYS_EX = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Formats the current instant with the given pattern, e.g. FORMAT_DATE gives the local date as
     * yyyy-MM-dd.
     */
    public static String getFormatToday(String format) {
        Date date = new Date();
        SimpleDateFormat sf = new SimpleDateFormat(format, Locale.getDefault());
        return sf.format(date);
    }

    public static Date stringToDate(String strTime, String formatType) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType, Locale.getDefault());
        Date date = null;
        try {
            // A parse failure is swallowed and null is returned, so callers must handle a null
            // Date.
            date = formatter.parse(strTime);
        } catch (Exception ignored) {
        }
        return date;
    }

    public static String dateToString(Date date, String formatType) {
        return new SimpleDateFormat(formatType, Locale.getDefault()).format(date);
    }

    /**
     * Treats milliSecond as epoch milliseconds and formats it in the default time zone.
     */
    public static String dateToString(long milliSecond, String formatType) {
        Date date = new Date(milliSecond);
        return new SimpleDateFormat(formatType, Locale.getDefault()).format(date);
    }

    /**
     * 格式化时间
     *
     * @param haveYear 是否包含年份
     */
    public static String getChatTime(boolean haveYear, long timesamp) {
        String time = "";
        Date today = new Date(System.currentTimeMillis());
        Date otherDay = new Date(timesamp);
        // Counts calendar days between the two dates in the default time zone. For example, the
        // 15th and the 13th of the same month give 2 ("前天").
        int temp = calendarDayDiff(today, otherDay);
        // Days 0, 1 and 2 back get 今天, 昨天 or 前天 plus HH:mm. Anything else, including future days
        // (negative values), falls through to getTime.
        switch (temp) {
            case 0:
                time = "今天 " + getHourAndMin(timesamp);
                break;
            case 1:
                time = "昨天 " + getHourAndMin(timesamp);
                break;
            case 2:
                time = "前天 " + getHourAndMin(timesamp);
                break;
            default:
                time = getTime(haveYear, timesamp);
                break;
        }
        return time;
    }

    private static int calendarDayDiff(Date today, Date otherDay) {
        Date a = stringToDate(dateToString(today, FORMAT_DATE), FORMAT_DATE);
        Date b = stringToDate(dateToString(otherDay, FORMAT_DATE), FORMAT_DATE);
        // Both dates are cut to local midnight by formatting and re-parsing them as yyyy-MM-dd,
        // then the gap is divided by one day. Rounding instead of truncating absorbs 23- or
        // 25-hour days around daylight-saving changes: 23 h / 24 h = 0.958, which rounds to 1.
        return (int) Math.round((a.getTime() - b.getTime()) / 86400000.0);
    }

    /**
     * 日程格式化时间
     *
     * @param haveYear 是否包含年份
     */
    public static String getBacklogTime(boolean haveYear, long timesamp, boolean isDeadline) {
        String time = "";
        Date today = new Date(System.currentTimeMillis());
        Date otherDay = new Date(timesamp);
        // Same calendar-day difference as getChatTime. A negative value means the target date
        // is later than today.
        int temp = calendarDayDiff(today, otherDay);
        // Unlike getChatTime, -1 (tomorrow) has its own label, and case 1 yields the word alone
        // without a time.
        switch (temp) {
            case 0:
                time = "今天 " + getHourAndMin(timesamp);
                break;
            case 1:
                time = "昨天 ";
                break;
            case -1:
                time = "明天" + getHourAndMin(timesamp);
                break;
            case 2:
                time = "前天 " + getHourAndMin(timesamp);
                break;
            default:
                time = getTime(haveYear, timesamp);
                break;
        }
        // The suffix chosen by isDeadline is appended in every branch, so a deadline today at
        // 14:30 gives "今天 14:30截止".
        return time + (isDeadline ? "截止" : "完成");
    }

    /**
     * 格式化距今时间
     */
    public static String getContactTime(long timesamp) {
        // A month is fixed at 31 days (2678400000 ms) and a year at twelve such months (372 days),
        // so month and year labels are approximate.
        long nmdMinute = 60000, nmdHour = nmdMinute * 60, nmdDay = nmdHour * 24, nmdWeek = nmdDay * 7, nmdMonth = 2678400000L, nmdYear = nmdMonth * 12;
        // A future timestamp makes this negative, matches no threshold and yields 刚刚.
        long nowTime = System.currentTimeMillis() - timesamp; //距今的毫秒数
        // Thresholds run from largest to smallest with a strict ">". Exactly one week therefore
        // falls into the day branch: 604800000 ms gives 7天前.
        if (nowTime > nmdYear)
            return dateToString(timesamp, FORMAT_DATE);
        if (nowTime > nmdMonth)
            return String.format(Locale.getDefault(), "%d月前", nowTime / nmdMonth);
        if (nowTime > nmdWeek)
            return String.format(Locale.getDefault(), "%d周前", nowTime / nmdWeek);
        if (nowTime > nmdDay)
            return String.format(Locale.getDefault(), "%d天前", nowTime / nmdDay);
        if (nowTime > nmdHour)
            return String.format(Locale.getDefault(), "%d小时前", nowTime / nmdHour);
        if (nowTime > nmdMinute)
            return String.format(Locale.getDefault(), "%d分钟前", nowTime / nmdMinute);
        return "刚刚";
    }

    /**
     * 日程剩余时间
     */
    public static String getEstimateTime(long timesamp) {
        long nmdDay = 86400000L, nmdWeek = nmdDay * 7, nmdMonth = 2678400000L, nmdYear = nmdMonth * 12;
        // Counts forward to timesamp, using the same 31-day month and 372-day year as
        // getContactTime.
        long nowTime = timesamp - System.currentTimeMillis(); //距目标时间的毫秒数
        if (nowTime > nmdYear)
            return dateToString(timesamp, FORMAT_DATE);
        if (nowTime > nmdMonth)
            return String.format(Locale.getDefault(), "%d月后", nowTime / nmdMonth);
        if (nowTime > nmdWeek)
            return String.format(Locale.getDefault(), "%d周后", nowTime / nmdWeek);
        if (nowTime > nmdDay)
            return String.format(Locale.getDefault(), "%d天后", nowTime / nmdDay);
        // Anything up to one day ahead, and any past time, returns 今天.
        return "今天";
    }

    /**
     * 格式化时间
     */
    public static String getChatTimeWithNoHour(long time) {
        String timeStr = "";
        Date today = new Date(System.currentTimeMillis());
        Date otherDay = new Date(time);
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTime(today);
        Calendar otherDayCalendar = Calendar.getInstance();
        otherDayCalendar.setTime(otherDay);
        // Divides the raw millisecond gap, not calendar days, and the int cast truncates toward
        // zero. So 30 hours ago gives 1, while 20 hours ago gives 0 even across midnight, and 20
        // hours ahead also gives 0.
        int temp = (int) ((todayCalendar.getTimeInMillis() - otherDayCalendar.getTimeInMillis()) / (1000 * 3600 * 24));
        switch (temp) {
            case 0:
                timeStr = "今天 ";
                break;
            case 1:
                timeStr = "昨天 ";
                break;
            case -1:
                timeStr = "明天";
                break;
            case 2:
                timeStr = "前天 ";
                break;
            default:
                // Gaps of three or more whole days in either direction are shown as yyyy-MM-dd.
                timeStr = dateToString(time, FORMAT_DATE);
                break;
        }
        return timeStr;
    }

    /**
     * 格式化时间
     */
    public static String getChatTimeWithNoHourEx(long time) {
        String timeStr = "";
        Date today = new Date(System.currentTimeMillis());
        Date otherDay = new Date(time);
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTime(today);
        Calendar otherDayCalendar = Calendar.getInstance();
        otherDayCalendar.setTime(otherDay);
        // Same truncated millisecond-based day count as getChatTimeWithNoHour.
        int temp = (int) ((todayCalendar.getTimeInMillis() - otherDayCalendar.getTimeInMillis()) / (1000 * 3600 * 24));
        switch (temp) {
            case 0:
                timeStr = "今天 ";
                break;
            case 1:
                timeStr = "昨天 ";
                break;
            case -1:
                timeStr = "明天";
                break;
            case 2:
                timeStr = "前天 ";
                break;
            default:
                // Days outside the -1..2 window show the full weekday name from WEEK_DAYS instead
                // of a date.
                timeStr = getWeekOfDate(otherDay);
                break;
        }
        return timeStr;
    }

    /**
     * 格式化时间
     *
     * @param haveYear 是否包含年份
     */
    public static String getTime(boolean haveYear, long time) {
        // haveYear selects yyyy-MM-dd HH:mm; otherwise the year is dropped and MM-dd HH:mm is
        // used.
        String format = (haveYear) ? FORMAT_DATE_TIME : FORMAT_MONTH_DAY_TIME;
        SimpleDateFormat sdf2 = new SimpleDateFormat(format, Locale.getDefault());
        return sdf2.format(new Date(time));
    }

    /**
     * 获取时分
     */
    public static String getHourAndMin(long time) {
        SimpleDateFormat sf = new SimpleDateFormat(FORMAT_TIME, Locale.getDefault());
        return sf.format(new Date(time));
    }

    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), giving index 0..6. The clamp keeps any
        // lower value at Sunday.
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0) {
            index = 0;
        }
        return WEEK_DAYS[index];
    }

    public static String getWeekOfDate(int dayOfWeek) {
        // Only values 1..7 map into WEEK_DAYS_EX, and anything below 1 is clamped to Sunday.
        int index = dayOfWeek - 1;
        if (index < 0) {
            index = 0;
        }
        return WEEK_DAYS_EX[index];
    }

    public static int getRuleWeekOfDate(long time) {
        Date date = new Date(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Maps to a Monday-first index: Monday (2) gives 0, Saturday (7) gives 5, and Sunday (1)
        // is special-cased to 6.
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            return 6;
        } else {
            return calendar.get(Calendar.DAY_OF_WEEK) - 2;
        }
    }

    /**
     * 返回分钟差
     */
    public static int timeInterval(long startMilTime, long endMilTime) {
        // Integer division truncates toward zero, e.g. 119999 ms gives 1 and a span of -90 s gives
        // -1.
        return (int) ((endMilTime - startMilTime) / (60 * 1000));
    }

    /**
     * 判断是否是同一天
     */
    public static boolean inSameDay(long time, long compareTime) {
        Calendar mCalendar = Calendar.getInstance();
        // One Calendar is reused: the year and day-of-year of time are read before setTime
        // switches it to compareTime.
        mCalendar.setTime(new Date(time));

        int year = mCalendar.get(Calendar.YEAR);
        int day = mCalendar.get(Calendar.DAY_OF_YEAR);

        mCalendar.setTime(new Date(compareTime));
        // Both the year and DAY_OF_YEAR must match, so the same day number in different years
        // gives false.
        return year == mCalendar.get(Calendar.YEAR) && day == mCalendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * stamp位数
     */
    public static int getStampCount(long stamp) {
        // Counts decimal digits, e.g. a 13-digit millisecond stamp gives 13 and a 10-digit second
        // stamp gives 10. Zero and negative values give -1.
        if (stamp <= 0) {
            return -1;
        }
        int count = 0;
        while (stamp > 0) {
            stamp /= 10;
            ++count;
        }
        return count;
    }

    /**
     * 判断时间是否在一个时间段内
     */
    public static boolean isCurrentInTimeScope(long nowTime, int beginHour, int beginMin, int endHour, int endMin) {
        Time nTime = new Time();
        // Begin and end are built on nowTime's date, and only hour and minute are overwritten.
        // They therefore keep nowTime's seconds, so the comparisons work at minute granularity.
        nTime.set(nowTime);


        Time bTime = new Time();
        bTime.set(nowTime);
        bTime.hour = beginHour;
        bTime.minute = beginMin;


        Time eTime = new Time();
        eTime.set(nowTime);

        eTime.hour = endHour;
        eTime.minute = endMin;
        boolean mIsInTime = false;
        // When begin is not before end, e.g. 22:00 to 06:00, the window spans midnight. Begin is
        // moved back one day, so yesterday 22:00 to today 06:00 is tested first.
        if (!bTime.before(eTime)) {  // 跨天处理
            bTime.set(bTime.toMillis(true) - 86400000L);

            mIsInTime = !nTime.before(bTime) && !nTime.after(eTime);
            Time fTime = new Time();
            fTime.set(bTime.toMillis(true) + 86400000L);
            // fTime is begin shifted back to today, so any time at or after today's start, e.g.
            // 23:00 for a 22:00 start, also counts. Equal begin and end take this branch and cover
            // the whole day.
            if (!nTime.before(fTime)) {
                return true;
            }
        } else {
            // Both ends of the window are inclusive.
            mIsInTime = !nTime.before(bTime) && !nTime.after(eTime);
        }
        return mIsInTime;
    }

    public static String conversionTime(String formater, long timeInMillis) {
        // Same as dateToString(long, String), with the arguments in the other order.
        SimpleDateFormat sdf = new SimpleDateFormat(formater);
        return sdf.format(new Date(timeInMillis));
    }

    public static String stringForTime(int timeMs) {
        // Zero, negative, or a full day or more gives 00:00.
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        // Hours appear only when non-zero and are not padded: 3725000 ms gives 1:02:05 and 65000
        // ms gives 01:05.
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    public static String stringForTimeMin(int minutes) {
        if (minutes <= 0) {
            return "00:00";
        }
        // Splits minutes into hours and remaining minutes, e.g. 125 gives 02:05. Hours are not
        // capped at 24, so 1500 gives 25:00.
        int min = minutes % 60;
        int hour = minutes / 60;
        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        return mFormatter.format("%02d:%02d", hour, min).toString();
    }


    public static long dateTimeToMs(String dateTime, int type) {
        SimpleDateFormat dateFormat = null;
        // Null or empty input returns 0, the same value used for a parse failure.
        if (TextUtils.isEmpty(dateTime)) {
            return 0;
        }
        // type picks the pattern: 0 is a colon-separated date with seconds, 1 uses slashes without
        // seconds, 2 is year and month with Chinese unit characters, 3 is a dash date, and 4 is a
        // dash date with seconds.
        switch (type) {
            case 0:
                dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                break;
            case 1:
                dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                break;
            case 2:
                dateFormat = new SimpleDateFormat("yyyy年MM月");
                break;
            case 3:
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                break;
            case 4:
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                break;
            default:
                break;
        }
        Date date = null;
        try {
            date = dateFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return date.getTime();
    }

    // 获取本月的第一天
    public static long getFirstDayOfMonth() {
        return getFirstDayOfMonth(System.currentTimeMillis());
    }

    // 获取指定时间所在月的第一天
    public static long getFirstDayOfMonth(long time) {
        Calendar c = Calendar.getInstance();
        Date now = new Date(time);
        c.setTime(now); //设置日历时间
        // Moves to day 1 of the input's month, and the lines below zero the time, giving local
        // midnight on the 1st.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime().getTime();
    }

    // 获取本月的最后一天
    public static long getLastDayOfMonth() {
        return getLastDayOfMonth(System.currentTimeMillis());
    }

    // 获取指定时间所在月的最后一天
    public static long getLastDayOfMonth(long time) {
        Calendar c = Calendar.getInstance();
        Date now = new Date(time);
        c.setTime(now); //设置日历时间
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1);
        // Moves to midnight on the 1st of the next month. Subtracting 1 ms then gives the last
        // millisecond of the input's month, e.g. 23:59:59.999 on the 28th or 29th for February.
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime().getTime() - 1;
    }

    // 获取本周第一天
    public static long getFirstWeekDay() {
        Calendar c = Calendar.getInstance();
        Date now = new Date(System.currentTimeMillis());
        c.setTime(now); //设置日历时间
        // Moves to Monday of the current week, which Sunday ends. For example, Wednesday
        // (DAY_OF_WEEK 4) shifts by -2 and Sunday (1) by -6.
        c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime().getTime();
    }

    // 获取本周的最后一天
    public static long getLastWeekDay() {
        Calendar c = Calendar.getInstance();
        Date now = new Date(System.currentTimeMillis());
        c.setTime(now); //设置日历时间
        // Goes forward to the Sunday that ends the week. For example, Wednesday shifts by +4 and
        // Sunday stays.
        c.add(Calendar.DATE, (8 - c.get(Calendar.DAY_OF_WEEK)) % 7);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 59);
        return c.getTime().getTime();
    }

    // 获取当年的第一天
    public static long getFirstYearDay() {
        Calendar currCal = Calendar.getInstance();
        Date now = new Date(System.currentTimeMillis());
        currCal.setTime(now); //设置日历时间
        // Keeps the current year while moving to January 1 at 00:00:00.000.
        currCal.set(Calendar.MONTH, Calendar.JANUARY);
        currCal.set(Calendar.DATE, 1);
        currCal.set(Calendar.HOUR_OF_DAY, 0);
        currCal.set(Calendar.MINUTE, 0);
        currCal.set(Calendar.SECOND, 0);
        currCal.set(Calendar.MILLISECOND, 0);
        return currCal.getTime().getTime();
    }

    //获取当年最后一天23:59:59
    public static long getLastYearDay() {
        // Gets the current date in the current time zone
        Calendar currCal = Calendar.getInstance();
        Date now = new Date(System.currentTimeMillis());
        currCal.setTime(now); //设置日历时间
        int currentYear = currCal.get(Calendar.YEAR);
        // clear() resets every field, including the year, which is why YEAR is set explicitly
        // before the time is read.
        currCal.clear();
        currCal.set(Calendar.MONTH, Calendar.JANUARY);
        currCal.set(Calendar.DATE, 1);
        currCal.set(Calendar.HOUR_OF_DAY, 0);
        currCal.set(Calendar.MINUTE, 0);
        currCal.set(Calendar.SECOND, 0);
        currCal.set(Calendar.MILLISECOND, 0);

        //calculate the date of first of next year
        currentYear += 1;
        currCal.set(Calendar.YEAR, currentYear);
        long firstDayOfNextYear = currCal.getTime().getTime();

        // January 1 of next year minus 1 ms is the final millisecond of the current year.
        return firstDayOfNextYear - 1;
    }

    // 获取指定年月第一天
    public static long getFirstDayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // month is 1-based here while Calendar months start at 0, so month 3 becomes March.
        c.set(year, month - 1, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime().getTime();
    }

    // 获取指定年月的最后一天
    public static long getLastDayOfMonth(int year, int month) {

        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        // Advances from the 1st of the given month to the 1st of the following month, so
        // subtracting 1 ms lands on that month's last millisecond.
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime().getTime() - 1;
    }


}
