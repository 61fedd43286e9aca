/*
 * Wraps a single Glide request manager bound to the application context. Each display call loads a
 * URL or local file path into an ImageView and caches the decoded resource on disk. Some calls
 * also crop the image to a circle or round its corners. A shared pause flag lets callers stop and
 * restart all requests of that manager.
 */
package com.garrotix.doctor.utils;

import android.widget.ImageView;

import com.garrotix.doctor.AppContext;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImgLoader {

    /**
     * Built once in the static initializer from AppContext.sInstance, so AppContext.sInstance must
     * exist before this class is first used. Requests follow the application's lifecycle, not an
     * activity's.
     */
    private static RequestManager sManager;
    /**
     * Keeps pause and resume idempotent: repeated pause calls reach the manager only once until
     * resume clears the flag.
     */
    private static boolean isPause;

    static {
        sManager = Glide.with(AppContext.sInstance);
    }

    /**
     * 显示图片
     */
    public static void display(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        sManager.load(url).apply(options).into(imageView);
    }

    public static void displayCircle(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).circleCrop();
        sManager.load(url).apply(options).into(imageView);
    }
    /**
     * Treats the string as a filesystem path rather than a URL.
     */
    public static void displayFile(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).circleCrop();
        sManager.load(new File(url)).apply(options).into(imageView);
    }
    /**
     * rd is the corner radius, applied with zero margin to all four corners.
     */
    public static void displayFileRound(String url, int rd, ImageView imgView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new RoundedCornersTransformation(rd, 0, RoundedCornersTransformation.CornerType.ALL));
        sManager.load(new File(url)).apply(options).into(imgView);
    }
    public static void displayRound(String avatar, int rd, ImageView imgView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new RoundedCornersTransformation(rd, 0, RoundedCornersTransformation.CornerType.ALL));
        sManager.load(avatar).apply(options).into(imgView);
    }

    public static void displayTryThumbnail(String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // First tries a URL made by replacing the first "thumbnail" in the original, so
        // ".../thumbnail/a.jpg" becomes ".../frontpage_wide/a.jpg". If that load fails, the
        // original URL is loaded instead. A URL without "thumbnail" is simply requested again as
        // the fallback.
        sManager.load(url.replaceFirst("thumbnail", "frontpage_wide"))
                .apply(requestOptions)
                .error(sManager.load(url).apply(requestOptions))
                .into(imageView);
    }
    /**
     * 暂停图片加载,避免卡顿
     */
    public static void pause() {
        if (!isPause) {
            sManager.pauseRequests();
            isPause = true;
        }
    }

    /**
     * 恢复图片加载
     */
    public static void resume() {
        if (isPause) {
            sManager.resumeRequests();
            isPause = false;
        }
    }

}
