/* Stand-in for XUpdate (com.xuexiang.xupdate), which no registry serves: only the members this app calls. */
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;

/**
 * Update checks. get() holds the settings that init() takes; newBuild(context).updateUrl(url)
 * .update() asks the url through the http service (GET or POST as set), hands the answer to the
 * parser and, when the entity has a newer version, offers it in a dialog (or, in auto mode,
 * downloads it at once). The download goes through the http service too, with its progress in a
 * dialog, is checked against the entity's MD5 and handed to the package installer. Each failure
 * goes to the failure listener.
 */
public class XUpdate {

    private static final String TAG = "XUpdate";
    private static final XUpdate INSTANCE = new XUpdate();

    private boolean debug;
    private boolean wifiOnly;
    private boolean isGet;
    private boolean autoMode;
    private OnUpdateFailureListener failureListener;
    private IUpdateHttpService httpService;
    private IUpdateParser parser;
    private Context appContext;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener failureListener) {
        this.failureListener = failureListener;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService httpService) {
        this.httpService = httpService;
        return this;
    }

    public XUpdate setIUpdateParser(IUpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public void init(Application application) {
        appContext = application;
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private String updateUrl;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public void update() {
            INSTANCE.check(context, updateUrl);
        }
    }

    private void check(Context context, String url) {
        NetworkInfo network = ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (wifiOnly && (network == null || !network.isConnected() || network.getType() != ConnectivityManager.TYPE_WIFI)) {
            fail("no update check off Wi-Fi", null);
            return;
        }
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                onMain(() -> parse(context, result));
            }

            @Override
            public void onError(Throwable throwable) {
                onMain(() -> fail("update check failed", throwable));
            }
        };
        if (isGet) {
            httpService.asyncGet(url, new HashMap<>(), callback);
        } else {
            httpService.asyncPost(url, new HashMap<>(), callback);
        }
    }

    private void parse(Context context, String json) {
        if (debug) {
            Log.d(TAG, "update check answered " + json);
        }
        try {
            if (parser.isAsyncParser()) {
                parser.parseJson(json, entity -> onMain(() -> offer(context, entity)));
            } else {
                offer(context, parser.parseJson(json));
            }
        } catch (Exception e) {
            fail("update check answer unreadable", e);
        }
    }

    private void offer(Context context, UpdateEntity entity) {
        if (entity == null || !entity.isHasUpdate()) {
            return;
        }
        if (autoMode) {
            download(context, entity);
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + entity.getVersionName())
                .setMessage(entity.getUpdateContent())
                .setCancelable(entity.isIgnorable())
                .setPositiveButton("更新", (d, which) -> download(context, entity));
        if (entity.isIgnorable()) {
            // The ignore button here only closes the dialog, so the same version is offered again
            // on the next check; XUpdate itself remembers an ignored version and skips it in later
            // checks.
            dialog.setNegativeButton("忽略", null);
        }
        dialog.show();
    }

    private void download(Context context, UpdateEntity entity) {
        ProgressDialog progress = new ProgressDialog(context);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setTitle("正在下载 " + entity.getVersionName());
        progress.setCancelable(false);
        if (entity.isIgnorable()) {
            progress.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                    (d, which) -> httpService.cancelDownload(entity.getDownloadUrl()));
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        httpService.download(entity.getDownloadUrl(), dir.getPath() + File.separator,
                "update_" + entity.getVersionCode() + ".apk", new IUpdateHttpService.DownloadCallback() {
                    @Override
                    public void onStart() {
                        onMain(progress::show);
                    }

                    @Override
                    public void onProgress(float fraction, long total) {
                        onMain(() -> progress.setProgress((int) (fraction * 100)));
                    }

                    @Override
                    public void onSuccess(File file) {
                        onMain(() -> {
                            progress.dismiss();
                            install(context, entity, file);
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        onMain(() -> {
                            progress.dismiss();
                            fail("update download failed", throwable);
                        });
                    }
                });
    }

    private void install(Context context, UpdateEntity entity, File file) {
        if (!TextUtils.isEmpty(entity.getMd5()) && !entity.getMd5().equalsIgnoreCase(md5(file))) {
            fail("update download does not match its MD5", null);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            fail("package installer not started", e);
        }
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            return null;
        }
    }

    private void fail(String message, Throwable cause) {
        // With no listener set, a failure is dropped here, while XUpdate falls back to a default
        // failure listener of its own.
        if (failureListener != null) {
            failureListener.onFailure(new UpdateError(message, cause));
        }
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
