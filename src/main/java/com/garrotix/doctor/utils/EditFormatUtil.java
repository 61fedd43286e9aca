/*
 * Cleans up an editable numeric field in place. formatEditTime reduces the text to a whole number,
 * and formatEditPrice keeps a decimal with at most two fractional digits. Each rule applies at
 * most once per call.
 */
package com.garrotix.doctor.utils;

import android.text.Editable;

public class EditFormatUtil {

    /**
     * 去掉小数点和开头多余的0
     */
    public static void formatEditTime(Editable editable) {
        // Only the last dot and one leading zero are removed per call. For example, "0.5" loses
        // its dot to become "05", which then becomes "5".
        String temp = editable.toString();
        if (temp.contains(".")) {
            editable.delete(temp.lastIndexOf("."), temp.lastIndexOf(".") + ".".length());
            temp = editable.toString();
        }

        if (temp.startsWith("0") && editable.length() > 1) {
            editable.delete(0, 1);
            temp = editable.toString();
        }
    }

    public static void formatEditPrice(Editable editable) {
        String temp = editable.toString();
        // 判断是不是以0开头
        if (temp.startsWith("0") && editable.length() > 1 && ".".charAt(0) != temp.charAt(1)) {
            editable.delete(0, 1);
            temp = editable.toString();
        }
        // 判断是不是多次输出了.
        if (temp.contains(".") && temp.indexOf(".", 0) != temp.lastIndexOf(".")) {
            editable.delete(temp.lastIndexOf("."), temp.lastIndexOf(".") + ".".length());
            temp = editable.toString();
        }
        // 判断是不是.开头了
        if (temp.startsWith(".") && temp.length() > 1) {
            editable.insert(0, "0");
            temp = editable.toString();
        }
        int indexOf = temp.indexOf(".");
        if (indexOf > 0) {
            // 获取到小数点后有几位
            int howMuch = temp.length() - indexOf - 1;
            // 超过两位, 就删除掉.
            if (howMuch > 2) {
                // For example, in "1.234" the dot is at 1 and three digits follow it, so index 4
                // is deleted, giving "1.23". Only one digit goes per call.
                editable.delete(indexOf + 3, indexOf + 4);
            }
        }
    }
}
