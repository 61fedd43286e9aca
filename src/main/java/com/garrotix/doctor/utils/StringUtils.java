package com.garrotix.doctor.utils;

import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && CHINA_PHONE.matcher(phone).matches();
    }

    /**
     * Two decimal places; null counts as 0.
     */
    public static String saveDoublePoint(Double value) {
        return String.format(Locale.getDefault(), "%.2f", value == null ? 0d : value);
    }

    /**
     * The blood type for its code: 1 A, 2 B, 3 AB, 4 O; anything else is unknown.
     */
    public static String getAbo(Long abo) {
        if (abo == null) {
            return WordUtil.getString(com.garrotix.doctor.R.string.unknow);
        }
        switch (abo.intValue()) {
            case 1:
                return "A";
            case 2:
                return "B";
            case 3:
                return "AB";
            case 4:
                return "O";
            default:
                return WordUtil.getString(com.garrotix.doctor.R.string.unknow);
        }
    }
}
