package com.garrotix.doctor;

public class AppConfig {
   /**
    * Base URL handed to HttpUtil.init at startup. Changing it also changes UPDATE_URL.
    */
   public static final String MAIN_URL = "https://api.medical-app.example";
    /**
     * A path resolved against the base URL handed to HttpUtil.init, so the update check reaches
     * the same server as every other call.
     */
    public static final String UPDATE_URL = "/system/appUpdate/list";

    // 腾讯云 IM SDKAppID
    public static final int IM_APP_ID = 0;

    public static final String DB_NAME = "medical_doc";

    // POI 搜索类型
    public static final String POI_SEARCH_TYPE = "010000|020000|030000|040000|050000|060000|070000|080000|090000|100000|110000|120000|130000|140000|150000|160000|170000|180000|190000|200000|210000|220000|970000|990000";


    // 定位 跳转地图
    public static final String PACKAGE_MAP_TENCENT = "com.tencent.map";
    public static final String PACKAGE_MAP_BAIDU = "com.baidu.BaiduMap";
    public static final String PACKAGE_MAP_AMAP = "com.autonavi.minimap";

    public static final String TYPE_DOCTOR = "SC0003";
}
