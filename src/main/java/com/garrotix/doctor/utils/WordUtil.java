/*
 * Static helpers that turn raw values (millisecond timestamps, byte counts, numeric codes,
 * service-number prefixes, 18-character ID strings and mixed-case identifiers) into display text,
 * mostly Chinese labels or string resources. The Resources object is taken from
 * AppContext.sInstance once, when the class loads, so that instance must exist before any method
 * here is first called. The ID helpers (getIdBirthDay, countAge, countBirthday) first call judgeId
 * and then read fixed offsets 6–14. Search highlighting runs the keyword through
 * escapeExprSpecialWord so it compiles as a literal regex.
 */
package com.garrotix.doctor.utils;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorRes;
import androidx.core.content.res.ResourcesCompat;

import com.garrotix.doctor.AppContext;
import com.garrotix.doctor.R;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WordUtil {

    /**
     * Set during static initialisation; if AppContext.sInstance is still null then, the class
     * fails to load with ExceptionInInitializerError.
     */
    private static Resources sResources = AppContext.sInstance.getResources();

    public static String getString(int res) {
        return sResources.getString(res);
    }

    public static String getTime(String startTime) {
        // The argument must be a decimal millisecond count; null or non-numeric text throws
        // NumberFormatException.
        return TimeUtil.getChatTime(false, Long.parseLong(startTime));

    }

    public static String getTimeDetail(String startTime) {
        // The millisecond value becomes a Date and is formatted as year-month-day hour:minute.
        return TimeUtil.dateToString(new Date(Long.parseLong(startTime)), "yyyy-MM-dd HH:mm");

    }


    /**
     * Sizes use 1024 steps. With the "#.00" pattern a zero integer part is dropped, which is why 0
     * is returned early as "0B". Example: 1536 is at least 1024 and below 1048576, so 1536/1024 =
     * 1.5 and the result is "1.50 KB".
     */
    public static String getFileSize(long memory) {
        DecimalFormat df = new DecimalFormat("#.00");//转换格式
        if (memory == 0) {
            return "0B";
        }
        if (memory < 1024) //1024是1kb
        {
            return df.format((double) memory) + " B";
        } else if (memory < (1024 * 1024)) //1024*1024为1mb
        {
            return df.format((double) memory / 1024) + " KB";
        } else if (memory < (1024 * 1024 * 1024)) //1024*1024*1024为1g
        {
            return df.format((double) memory / 1024 / 1024) + " MB";
        } else {
            return df.format((double) memory / 1024 / 1024 / 1024) + " GB";
        }
    }


    /**
     * color is an already resolved colour int. Each regex match gets its own span, and matching is
     * case-sensitive. Title and keyword are escaped the same way, so the contains test is a
     * plain-substring pre-check before compiling. Any exception while matching is swallowed, and
     * the string is returned with whatever spans were set.
     */
    public static SpannableString matcherSearchTitle(int color, String title, String keyword) {
        if (TextUtils.isEmpty(title)) return SpannableString.valueOf("");
        SpannableString spl = new SpannableString(title);
        String regex = escapeExprSpecialWord(keyword);
        String tempTitle = escapeExprSpecialWord(title);
        if (TextUtils.isEmpty(regex)) return spl;
        if (!tempTitle.contains(regex)) return spl;
        try {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(spl);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                spl.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {

        }
        return spl;
    }

    /**
     * The backslash is first in the list so that backslashes added for later characters are not
     * escaped a second time. Example: "a.b" becomes "a\.b" and "(x)" becomes "\(x\)". Null or
     * empty input is returned unchanged.
     */
    public static String escapeExprSpecialWord(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (String key : fbsArr) {
                if (keyword.contains(key)) {
                    keyword = keyword.replace(key, "\\" + key);
                }
            }
        }
        return keyword;
    }


    /**
     * The Integer is unboxed by the switch, so null throws NullPointerException. Codes outside 0–3
     * return null.
     */
    public static String getNetworkType(Integer type) {
        switch (type) {
            case 0:
                return "WIFI";
            case 1:
                return "移动网络";
            case 2:
                return "未知";
            case 3:
                return "无网络";
        }
        return null;
    }


    /**
     * Codes 0, 1 and 2 follow the same order as getServiceName and getAskTypeStr (image-text,
     * voice, video). Any other code gives an empty string.
     */
    public static String getAskTypeName(int type) {
        if (type == 0) {
            return getString(R.string.text_img_ask);
        } else if (type == 1) {
            return getString(R.string.text_voice_ask);
        } else if (type == 2) {
            return getString(R.string.text_video_ask);
        }
        return "";
    }


    public static String getIdBirthDay(String id) {
        // judgeId checks only the length, so the substrings below are always in range. Chars 6–13
        // are returned as "YYYY-MM-DD".
        if (!judgeId(id)) return getString(R.string.unknow);
        return String.format(Locale.getDefault(), "%s-%s-%s", id.substring(6, 10), id.substring(10, 12), id.substring(12, 14));
    }


    /**
     * Prefixes are tested in order. Null input throws, and an unmatched prefix gives an empty
     * string.
     */
    public static String getAskType(String serviceSn) {
        if (serviceSn.startsWith("TW"))
            return "图文问诊";
        if (serviceSn.startsWith("YY"))
            return "语音问诊";
        if (serviceSn.startsWith("SP"))
            return "视频问诊";
        return "";
    }


    //驼峰转下划线
    public static String humpToUnderline(String para) {
        // temp counts the underscores already inserted, so i + temp maps an index in para to the
        // shifted index in sb. Example: "userName2" gets "_" before 'N' and before '2', giving
        // "user_name_2". A leading capital also gets one, so "Name" becomes "_name". Input that
        // already contains "_" is only lowercased.
        StringBuilder sb = new StringBuilder(para);
        int temp = 0;//定位
        if (!para.contains("_")) {
            // Only the first digit gets an underscore. After that the flag is cleared, so "a12"
            // becomes "a_12".
            boolean appeare = true;
            for (int i = 0; i < para.length(); i++) {
                if (Character.isUpperCase(para.charAt(i))) {
                    sb.insert(i + temp, "_");
                    temp += 1;
                } else {//第一个数字位前添加下划线
                    if (Character.isDigit(para.charAt(i)) && appeare) {
                        sb.insert(i + temp, "_");
                        temp += 1;
                        appeare = false;
                    }
                }
            }
        }
        return sb.toString().toLowerCase();
    }

    //去掉数字前的下划线
    public static String delDigitUnderline(String para) {
        // Undoes the digit underscore added by humpToUnderline. Example: "user_name_2" splits into
        // user, name, 2 and is rebuilt as "user_name2". Input with no "_" is returned as its
        // single piece with its case kept.
        StringBuilder sb = new StringBuilder();
        String[] arry = para.split("_");
        for (String item : arry) {
            if (!para.contains("_")) {
                sb.append(item);
            } else if (sb.length() == 0) {
                sb.append(item.toLowerCase());
            } else {
                if (Character.isDigit(item.charAt(0))) {
                    sb.append(item.toLowerCase());
                } else {
                    sb.append("_").append(item.toLowerCase());
                }
            }
        }
        return sb.toString();
    }

    //下划线转驼峰
    public static String underlineToHump(String para) {
        // Example: "USER_NAME" gives "userName". The first piece is lowercased and each later
        // piece is capitalised. Input with no "_" is returned unchanged, case included.
        StringBuilder sb = new StringBuilder();
        String[] arry = para.split("_");

        for (String item : arry) {
            if (!para.contains("_")) {
                sb.append(item);
            } else {
                if (sb.length() == 0) {
                    sb.append(item.toLowerCase());
                } else {
                    sb.append(item.substring(0, 1).toUpperCase()).append(item.substring(1).toLowerCase());
                }
            }

        }
        return sb.toString();
    }


    /**
     * 手机号后四位替换为****
     *
     * @param phone 手机号
     */
    public static String hidePhoneNumberLast(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // Strings of one to four characters are returned whole, so at least one character always
        // stays visible. Example: "12345" becomes "1****".
        if (phone.length() < 5) {
            return phone;
        }
        return phone.substring(0, phone.length() - 4) + "****";
    }

    public static String hidePhoneNumberCenter(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() < 4) {
            return phone;
        }
        StringBuilder sb = new StringBuilder();
        // For four to seven characters, everything but the last four is kept, so "123456" becomes
        // "12****".
        if (phone.length() <= 7) {
            sb.append(phone.substring(0, phone.length() - 4));
            sb.append("****");
        }
        // Above seven characters, indices 3–6 are masked. Example: "12345678901" becomes
        // "123****8901".
        if (phone.length() > 7) {
            sb.append(phone.substring(0, 3));
            sb.append("****");
            sb.append(phone.substring(7, phone.length()));
        }
        return sb.toString();
    }

    /**
     * 身份证号中间部分替换为**********
     *
     * @param idCard 身份证
     */
    public static String hideIdCardCenter(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return "";
        }
        if (idCard.length() < 4) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder();
        // For four to eight characters, the last four are dropped and ten stars are appended, so
        // the output can be longer than the input.
        if (idCard.length() <= 8) {
            sb.append(idCard.substring(0, idCard.length() - 4));
            sb.append("**********");
        }
        if (idCard.length() > 8) {
            sb.append(idCard.substring(0, 4));
            sb.append("**********");
            // Math.min keeps the tail index within bounds. An 18-character ID keeps its first and
            // last four characters. A 10-character one keeps only the first four, because
            // substring(10, 10) is empty.
            sb.append(idCard.substring(Math.min(14, idCard.length()), idCard.length()));
        }
        return sb.toString();
    }

    /**
     * Unlike matcherSearchTitle, this takes a colour resource and resolves it with no theme. start
     * and end must satisfy 0 ≤ start ≤ end ≤ length, or setSpan throws IndexOutOfBoundsException.
     */
    public static CharSequence changeTextColor(String text, int start, int end, @ColorRes int colorRes) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(AppContext.sInstance.getResources(), colorRes, null)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * The input is in seconds, and each unit uses integer division. Example: 90 gives "1分钟", 7200
     * gives "2 小时", and 90000 gives 90000/3600 = 25, then 25/24 = 1, so "1天". Null and 0 both
     * return the unknown label.
     */
    public static String getTimeWait(Long waiteTime) {
        if (waiteTime == null || waiteTime == 0) return "未知";
        if (waiteTime < 60)
            return waiteTime + "秒";
        if (waiteTime < 60 * 60)
            return waiteTime / 60 + "分钟";
        if (waiteTime < 60 * 60 * 24)
            return waiteTime / 3600 + " 小时";
        return waiteTime / 3600 / 24 + "天";
    }


    public static String getDocLeve(Long level) {
        String leveStr = "";
        if (level == null)
            return leveStr;
        // The Long is turned into text so that string case labels can match codes -1 to 4. Any
        // other code leaves the empty string.
        switch (String.valueOf(level)) {
            case "-1":
                leveStr = "医士";

                break;
            case "0":
                leveStr = "医师";

                break;
            case "1":
                leveStr = "住院医师";
                break;
            case "2":
                leveStr = "主治医师";
                break;
            case "3":
                leveStr = "副主任医师";
                break;
            case "4":
                leveStr = "主任医师";
                break;

        }
        return leveStr;
    }


    public static String getOtcType(String docType) {
        // Only "0" maps to prescription. Every other value, not just "1", falls to
        // non-prescription, and a null argument makes the switch throw NullPointerException.
        switch (docType) {
            case "0":
                return "处方药";
            case "1":
            default:
                return "非处方药";
        }
    }


    public static Integer judgeGender(String idNum) throws IllegalArgumentException {

        System.out.println(idNum.length());
        // A wrong length logs an error and returns 0, not an exception.
        if (idNum.length() != 18 && idNum.length() != 15) {
            L.e("身份证号长度错误");
            return 0;
        } else {
            int gender;
            // For 18 characters the second-to-last character is read, for 15 the last one. An odd
            // digit returns 1 and an even digit 2. A non-digit there throws NumberFormatException,
            // which is an IllegalArgumentException.
            if (idNum.length() == 18)

                gender = Integer.parseInt(String.valueOf(idNum.charAt(idNum.length() - 2)));
            else
                gender = Integer.parseInt(String.valueOf(idNum.charAt(idNum.length() - 1)));
            System.out.println("gender = " + gender);
            if (gender % 2 == 1) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    public static Integer countAge(String idNum) {
        if (!judgeId(idNum)) return 0;
        Integer bornYear = Integer.parseInt(idNum.substring(6, 10));
        Integer bornMonth = Integer.parseInt(idNum.substring(10, 12));
        Integer bornDay = Integer.parseInt(idNum.substring(12, 14));

        Calendar cal = Calendar.getInstance();
        Integer yearNow = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 to compare with the one-based month in the
        // ID.
        Integer monthNow = (cal.get(Calendar.MONTH) + 1);
        Integer dayNow = cal.get(Calendar.DAY_OF_MONTH);

        Integer yearMinus = yearNow - bornYear;
        Integer monthMinus = monthNow - bornMonth;
        Integer dayMinus = dayNow - bornDay;

        Integer age = 0;
        // A full year is taken off if the birthday has not yet come this year. Example: a year gap
        // of 30, with birth month 5 day 20 against today month 5 day 10, gives monthMinus 0 and
        // dayMinus -10, so the age is 29. Birth in the current year gives 0.
        if (yearMinus != 0) {
            age = yearMinus;
            age = monthMinus < 0 ? age - 1 : age;
            age = monthMinus == 0 && dayMinus < 0 ? age - 1 : age;
        }
        System.out.println(age);
        return age;
    }

    public static String countBirthday(String idNum) {
        if (!judgeId(idNum)) return "";
        Integer bornMonth = Integer.parseInt(idNum.substring(10, 12));
        Integer bornDay = Integer.parseInt(idNum.substring(12, 14));

        // No zero padding: month 05 and day 03 become "5-3".
        return String.format(Locale.getDefault(), "%d-%d", bornMonth, bornDay);
    }


    public static Boolean judgeId(String id) {
        // Only the length is checked, not the characters, so later Integer.parseInt calls on the
        // offsets can still throw. Null throws NullPointerException.
        if (id.length() != 18) return false;
        return true;
    }

    public static String getStr(String a, int start, int end) {
        // end is inclusive: getStr("abcdef", 1, 3) returns "bcd".
        return a.substring(start, end + 1);
    }

    public static int getChatType(String no) {
        // Unknown prefixes also return 0, so they cannot be told apart from "TW".
        if (no.startsWith("TW"))
            return 0;
        if (no.startsWith("YY"))
            return 1;
        if (no.startsWith("SP"))
            return 2;
        if (no.startsWith("TC"))
            return 3;
        return 0;
    }



    public static String getServiceName(Long type) {
        // The Long is unboxed by the comparison, so null throws NullPointerException.
        if (type == 0)
            return "图文问诊";
        if (type == 1)
            return "语音问诊";
        if (type == 2)
            return "视频问诊";
        return "";
    }

    public static String getSex(Long gender) {
        String sex = "";
        if (gender == null) {
            return sex;
        }
        // Codes 0, 1 and 2 map to male, female and unknown. Null or any other code gives an empty
        // string.
        switch (String.valueOf(gender)) {
            case "0":
                sex = "男";
                break;
            case "1":
                sex = "女";
                break;
            case "2":
                sex = "未知";
                break;
        }
        return sex;
    }

    public static String getChartName(int type, boolean blood) {
        switch (type) {
            case 0:
                // Only type 0 uses the blood flag to choose between two labels. Unknown types fall
                // back to the same label as type 0 with the flag true.
                return blood ? getString(R.string.chart_bp) : getString(R.string.low_blood);
            case 1:
                return getString(R.string.chart_hb);
            case 2:
                return getString(R.string.chart_spo);
            case 3:
                return getString(R.string.chart_temp);
            case 4:
                return getString(R.string.chart_bg);
            case 5:
                return getString(R.string.chart_bkb);
            case 6:
                return getString(R.string.chart_bua);
            case 7:
                return getString(R.string.chart_op_sm);
        }
        return getString(R.string.chart_bp);
    }


    public static String getChartUnit(int type) {
        switch (type) {
            case 0:
                return getString(R.string.mmHg);
            case 1:
                return getString(R.string.point_min);
            case 2:
                return "%";
            case 3:
                return getString(R.string.temp);
            case 4:
                return getString(R.string.mmol);
            case 5:
            case 6:
            case 7:
                // Types 5–7 share one unit, and unknown types fall back to the type 0 unit.
                return getString(R.string.umol);
        }
        return getString(R.string.mmHg);
    }


    public static String getAskTypeStr(int type) {
        // Reverse of the prefixes that getAskType and getChatType read.
        if (type == 0) {
            return "TW";
        } else if (type == 1) {
            return "YY";
        } else if (type == 2) {
            return "SP";
        }
        return "";
    }

    public static String getName(String type) {
        return type;
    }


    public static String getPersonId(int id) {
        // Codes 0–8 have their own labels, and every other int, negatives included, gets the last
        // label.
        switch (id) {
            case 0:
                return "父亲";
            case 1:
                return "母亲";
            case 2:
                return "丈夫";
            case 3:
                return "妻子";
            case 4:
                return "儿子";
            case 5:
                return "女儿";
            case 6:
                return "爷爷/外公";
            case 7:
                return "奶奶/外婆";
            case 8:
                return "其他（男）";
        }
        return "其他（女）";
    }

    /**
     * 体征数据类型
     */
    public static String getPersonSignType(int id) {
        // "bp" is the default for 0, 1 and any unlisted id, while 2 and 7 both map to "spo2".
        String type = "bp";
        switch (id) {
            case 2:
            case 7:
                type = "spo2";
                break;
            case 3:
                type = "temp";
                break;
            case 4:
                type = "bg";
                break;
            case 5:
                type = "bkb";
                break;
            case 6:
                type = "bua";
                break;
        }
        return type;
    }


    public static String getStoreType(int type) {
        // Codes 1–3 are store kinds, and anything else returns an empty string.
        switch (type) {
            case 1:
                return "连锁药店";
            case 2:
                return "医院药房";
            case 3:
                return "智能药柜";
        }
        return "";
    }
}
