/*
 * Describes one item as a mutable holder of a title, an int image value, a count, a type code, a
 * class code and an arbitrary data object, with plain accessors and no logic. setType and
 * setItemClass accept any int; nothing checks the value against the TYPE_, FILES_ or ITEM_CLASS_
 * constants.
 */
package com.garrotix.doctor.bean;

public class WorkBean {
    private String title;
    private int imageThumb;
    private int count = 0;
    /**
     * Defaults to 0, which equals none of the TYPE_ or FILES_ constants, so an item whose type was
     * never set matches no case keyed on them.
     */
    private int type;

    /**
     * TYPE_ codes fall in two runs, 100 to 105 and 200 to 213; a new code must not reuse a value
     * already taken.
     */
    public static final int TYPE_SURGERY = 100;
    public static final int TYPE_HOME_ILL = 101;
    public static final int TYPE_HOME_DOC = 102;
    public static final int TYPE_SLOW_ILL = 103;
    public static final int TYPE_SCHEDULE = 104;
    public static final int TYPE_WALLET = 105;
    public static final int TYPE_SETTING = 200;
    public static final int TYPE_SERVICE = 201;
    public static final int TYPE_LAW = 202;
    public static final int TYPE_HELP = 203;
    public static final int TYPE_ABOUT = 204;
    public static final int TYPE_CONTACT = 205;
    public static final int TYPE_DOC_KNOWN = 206;
    public static final int TYPE_USER_RULE = 207;
    public static final int TYPE_DOC_INFO = 208;
    public static final int TYPE_MY_GOODS_IN = 209;   // 我的货源
    public static final int TYPE_MY_WORK_FORCE = 210; // 我的工作力
    public static final int TYPE_INVITE = 211;        // 邀请好友
    public static final int TYPE_MY_VISIT = 212;      // 我的随访
    public static final int TYPE_PLACE = 213;         // 地点选择

    /**
     * FILES_ codes run 1281 to 1289 and then jump to 1296; none overlaps a TYPE_ value.
     */
    public static final int FILES_FILE = 1281;
    public static final int FILES_REPORT = 1282;
    public static final int FILES_IMG = 1283;
    public static final int FILES_HELTH = 1284;
    public static final int FILES_CARE = 1285;
    public static final int FILES_CHECK = 1286;
    public static final int FILES_PRE = 1287;
    public static final int FILES_ALLERGY = 1288;
    public static final int FILES_FAMILY = 1289;
    public static final int FILES_PASS = 1296;

    public int getImageThumb() {
        return imageThumb;
    }

    public void setImageThumb(int imageThumb) {
        this.imageThumb = imageThumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final int ITEM_CLASS_BLUE = 0;
    public static final int ITEM_CLASS_GREEN = 1;
    public static final int ITEM_CLASS_YELLOW = 2;


    /**
     * Defaults to -1, which is outside ITEM_CLASS_BLUE to ITEM_CLASS_YELLOW, so an item whose class
     * was never set can be told apart.
     */
    private int itemClass = -1;

    public int getItemClass() {
        return itemClass;
    }

    public void setItemClass(int itemClass) {
        this.itemClass = itemClass;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Held as Object, so readers must cast it to the type the setter was given; a wrong cast fails
     * at runtime with ClassCastException, and it is null until set.
     */
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

}
