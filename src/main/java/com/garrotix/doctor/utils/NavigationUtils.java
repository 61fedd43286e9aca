/*
 * Opens driving directions to a latitude and longitude in one of three map apps by building an
 * app-specific deep-link intent. Each method first checks isInstalled for the package named in
 * AppConfig, and shows a toast instead when it is missing. Coordinates are inserted as given,
 * without encoding or validation, so lat "30.5" and lng "114.3" appear as "30.5,114.3" in the
 * link.
 */
package com.garrotix.doctor.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.garrotix.doctor.AppConfig;
import com.garrotix.doctor.AppContext;

import java.net.URISyntaxException;
import java.util.List;

public class NavigationUtils {
    /**
     * 开启百度地图导航
     *
     * @param context
     * @param lat
     * @param lng
     */
    public static void baiduMap(Context context, String lat, String lng) {
        if (NavigationUtils.isInstalled(AppConfig.PACKAGE_MAP_BAIDU)) {//传入指定应用包名
            try {
                // Intent.getIntent parses an intent: URI string whose fragment sets the scheme and
                // package. A malformed string is only logged by the catch.
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:" + lat + "," + lng + "|name:我的目的地" +//终点
                        "&mode=driving&" +//导航路线方式
                        "&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                context.startActivity(intent); //启动调用
            } catch (
                    URISyntaxException e) {
                e.printStackTrace();
            }
        } else {//未安装
            ToastUtil.show("您没有安装百度地图，无法调用");
        }
    }

    /**
     * 开启高德地图导航
     *
     * @param context
     * @param lat
     * @param lng
     */
    public static void gaodeMap(Context context, String lat, String lng) {
        if (isInstalled(AppConfig.PACKAGE_MAP_AMAP)) {//传入指定应用包名
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=appname" +
                    "&poiname=我的目的地&lat=" + lat + "&lon=" + lng + "&dev=1&style=2"));
            // Restricting the intent to this package stops any other app that handles the same
            // scheme from receiving it.
            intent.setPackage(AppConfig.PACKAGE_MAP_AMAP);
            context.startActivity(intent);
        } else {//未安装
            ToastUtil.show("您没有安装高德地图，无法调用");
        }
    }

    /**
     * 启动腾讯地图应用
     *
     * @param context
     * @param lat
     * @param lng
     */
    public static void tencentMap(Context context, String lat, String lng) {
        if (isInstalled(AppConfig.PACKAGE_MAP_TENCENT)) {// 传入指定应用包名
            Uri mUri = Uri.parse("qqmap://map/routeplan?type=drive" +
                    "&to=我的目的地" +//终点
                    "&tocoord=" + lat + "," + lng + "&referer=xzm");
            // No action or package is set, so the system resolves the intent from the data URI
            // alone.
            Intent mIntent = new Intent();
            mIntent.setData(mUri);
            context.startActivity(mIntent);// 启动调用
        } else {//未安装
            ToastUtil.show("您没有安装腾讯地图，无法调用");
        }
    }

    /**
     * 判断包名是否表示的App已经安装
     *
     * @param packageName 要跳转到App的包名
     * @return true - App已安装
     * false - App未安装
     */
    public static boolean isInstalled(String packageName) {
        // Scans every installed package on each call. On recent Android versions this list holds
        // only packages visible to this app, so a map app absent from it is reported as not
        // installed.
        List<PackageInfo> packageInfos = AppContext.sInstance.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo info : packageInfos) {
                if (info.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
