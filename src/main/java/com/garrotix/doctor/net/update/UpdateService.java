/*
 * Supplies the HTTP layer for the update library. Version checks go through the app's Retrofit
 * HttpUtil and hand only the raw body to the library's callback. A download first reads the file
 * length on a pool thread and only then streams the response body into path plus fileName,
 * reporting progress along the way. The download's Disposable is registered in RequestManager
 * under the fixed key "update_download", which the success path, the request error path and
 * cancelDownload all remove by that same key.
 */
package com.garrotix.doctor.net.update;

import android.text.TextUtils;

import com.garrotix.doctor.net.retrofit.HttpClient;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.net.retrofit.manager.RequestManager;
import com.garrotix.doctor.utils.L;
import com.garrotix.doctor.utils.ThreadPoolUtil;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class UpdateService implements IUpdateHttpService {

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        // The HTTP code and message are dropped, and the library receives only the body string.
        HttpUtil.updateGet(url, params, new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                callBack.onSuccess(body);
            }

            @Override
            public void onError(Throwable e) {
                // The base callback's own error handling runs before the library hears of the
                // failure.
                super.onError(e);
                callBack.onError(e);
            }
        });
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        // Mirrors asyncGet, with the request sent through updatePost instead.
        HttpUtil.updatePost(url, params, new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                callBack.onSuccess(body);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onError(e);
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, DownloadCallback callback) {
        // onStart fires before the length lookup, so the library sees the download begin even if
        // that lookup then fails.
        callback.onStart();

        L.i("获取文件长度");
        // The download request is made only inside getLength, so a failed length lookup reports
        // onFailed and no body request starts.
        getFileLength(url, new LengthCallback() {
            @Override
            public void getLength(long length) {
                L.i("获取文件总长度: " + length);
                HttpClient.getInstance().download(url)
                        .subscribe(new Observer<Response<ResponseBody>>() {
                            // The Disposable is stored under the fixed key so that cancelDownload
                            // can find it without the url.
                            @Override
                            public void onSubscribe(Disposable d) {
                                // 缓存
                                RequestManager.getInstance().add("update_download", d);
                            }

                            @Override
                            public void onNext(Response<ResponseBody> response) {
                                try {
                                    // A missing body reports an error before any file is created
                                    // or deleted.
                                    if (response.body() == null) {
                                        callback.onError(new RuntimeException("数据为空"));
                                        return;
                                    }

                                    L.i("获取文件名: " + fileName);
                                    // path and fileName are joined with no separator, so path must
                                    // end with one, as in "/sdcard/apk/" plus "app.apk".
                                    File file = new File(path + fileName);

                                    // A missing file gets its parent directories and an empty file
                                    // created. An existing file is deleted and then recreated by
                                    // the RandomAccessFile below, so each download writes into an
                                    // empty file rather than resuming.
                                    if (!file.exists()) {
                                        String parent = file.getParent();
                                        // With no parent directory the method returns without
                                        // calling any callback.
                                        if (parent == null || TextUtils.isEmpty(parent)) {
                                            L.e("download", "didn't get path");
                                            return;
                                        }
                                        File dir = new File(parent);
                                        if (!dir.exists()) {

                                            try {
                                                // mkdirs returns false rather than throwing when it
                                                // cannot create the directory, so that outcome shows
                                                // up only in the log.
                                                L.i("download", "Create dir " + dir.mkdirs() + ", " + dir);
                                            } catch (Exception e) {
                                                callback.onError(e);
                                                e.printStackTrace();
                                            }
                                        }
                                        try {
                                            L.i("download", "Create new file " + file.createNewFile());
                                        } catch (Exception e) {
                                            callback.onError(e);
                                            e.printStackTrace();
                                        }
                                    } else {
                                        L.i("download", "delete " + file.delete());
                                    }

                                    // In "rwd" mode each write of file content goes to the storage
                                    // device synchronously, and seek(0) makes writing start at the
                                    // beginning.
                                    RandomAccessFile fileOutput = new RandomAccessFile(file, "rwd");
                                    fileOutput.seek(0);

                                    InputStream input = null;
                                    long current = 0;
                                    // The body is copied in 4 KB chunks, and current accumulates
                                    // the bytes written so far for the progress fraction.
                                    byte[] data = new byte[1024 * 4];
                                    long time = System.currentTimeMillis();

                                    try {
                                        input = response.body().byteStream();
                                        int read;

                                        while ((read = input.read(data)) != -1) {
                                            fileOutput.write(data, 0, read);

                                            current += read;

                                            long newTime = System.currentTimeMillis();
                                            // Progress is reported at most about once a second.
                                            // For example, 2 MB read of an 8 MB file gives 0.25.
                                            // When the length is -1, no progress is reported.
                                            if (length > 0 && (newTime - time) > 1000) {
                                                time = newTime;

                                                callback.onProgress(current / (float) length, length);
                                            }
                                        }
                                        // Success is reported once the stream hits end of input,
                                        // before the finally block closes the input and the file.
                                        // Only after that is the stored Disposable removed.
                                        callback.onSuccess(file);
                                        RequestManager.getInstance().remove("update_download");

                                    } catch (IOException e) {
                                        callback.onError(e);
                                        e.printStackTrace();

                                    } finally {
                                        if (input != null) {
                                            input.close();
                                        }
                                        fileOutput.close();
                                    }
                                } catch (IOException e) {
                                    // The outer catch handles IOExceptions from opening the
                                    // RandomAccessFile and from the closes in the finally block.
                                    callback.onError(e);
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures of the request itself reach the library here, and the
                                // registered Disposable is dropped from RequestManager.
                                L.e("下载错误", e.getMessage());
                                callback.onError(e);
                                RequestManager.getInstance().remove("update_download");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onFailed(Throwable e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void cancelDownload(String url) {
        // The url argument is unused, because the download is tracked only by its fixed key.
        RequestManager.getInstance().remove("update_download");
    }

    /**
     * The length is read on ThreadPoolUtil with its own GET request. getLength is called only
     * when the request does not throw, with -1 if no length was read; otherwise onFailed is called.
     */
    private void getFileLength(String url, LengthCallback callback) {
        ThreadPoolUtil.submit(() -> {
            HttpURLConnection urlConnection = null;
            // 获取失败时回调 -1
            long fileLength = -1;
            try {
                // 获取连接
                urlConnection = (HttpURLConnection) new URL(url).openConnection();
                urlConnection.setRequestMethod("GET");
                // The 3 second limit applies to connecting only.
                urlConnection.setConnectTimeout(3000);

                urlConnection.setRequestProperty("Accept-Encoding", "identity"); // 设置不适用gzip等压缩，原生数据

                // A non-200 response, or a server that sends no Content-Length, yields -1.
                // getContentLength also gives -1 when the length does not fit in an int.
                int length =
                        urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK ? urlConnection.getContentLength() : -1;
                // Zero is folded into -1 as well, so download never divides by it: 0 becomes -1,
                // and 8388608 stays 8388608.
                fileLength = length > 0 ? length : -1;
                // getLength runs inside this try block, so an exception thrown while starting the
                // download is caught below and also reported through onFailed.
                callback.getLength(fileLength);
            } catch (Exception e) {
                e.printStackTrace();
                L.e(e.getMessage());
                callback.onFailed(e);
            } finally {
                // This GET only reads headers, because the body is fetched again by
                // HttpClient.download. The connection is released here whether or not the lookup
                // succeeded.
                if (urlConnection != null) {
                    try {
                        urlConnection.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * getLength receives the length or -1. onFailed receives exceptions from the lookup, including
     * ones thrown by getLength itself.
     */
    private interface LengthCallback {
        void getLength(long length);
        void onFailed(Throwable e);
    }
}
