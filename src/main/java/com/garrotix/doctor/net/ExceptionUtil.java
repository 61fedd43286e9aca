/*
 * Maps a Throwable from a network call to a msg holding an int code and display text. An
 * HttpException keeps its HTTP status and message. An ApiException keeps its server code and
 * message, and first clears the logged-in user when that code is 401, 40102 or 40104. Connection,
 * timeout, unknown-host, SSL and other I/O failures get negative codes with localized strings, and
 * anything else gets -999.
 */
package com.garrotix.doctor.net;

import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.net.retrofit.ApiException;
import com.garrotix.doctor.utils.L;
import com.garrotix.doctor.utils.WordUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

public class ExceptionUtil {
    public static msg getException(Throwable e) {
        if (e instanceof HttpException) {
            return new msg(((HttpException) e).code(), e.getMessage());
        } else if (e instanceof ConnectException) {
            L.e(e.getMessage());
            return new msg(-998, WordUtil.getString(R.string.io_exception));
        } else if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            int errorCode = exception.getErrorCode();
            // 401 or an expired/unauthorized token logs the user out
            if (errorCode == 401 || errorCode == ApiException.ApiErrorCode.ERROR_USER_AUTHORIZED || errorCode == ApiException.ApiErrorCode.ERROR_REFRESH_TOKEN) {
                L.w("Connect", e.getMessage());
                L.w("Connect", "token 验证失效，退出登录");
                // ERROR_REFRESH_TOKEN equals ERROR_TOKEN_TIME_OUT (40104), so a token-timeout code
                // also clears the login. The code is still returned to the caller below.
                AppUser.getInstance().updateLogin(null);
            }
            return new msg(((ApiException) e).getErrorCode(), e.getMessage());
        } else if (e instanceof SocketTimeoutException) {
            return new msg(-997, WordUtil.getString(R.string.client_timeout));
        } else if (e instanceof UnknownHostException) {
            return new msg(-996, WordUtil.getString(R.string.io_exception));
        } else if (e instanceof SSLException) {
            return new msg(-996, WordUtil.getString(R.string.io_exception));
        } else if (e instanceof IOException) {
            return new msg(-995, WordUtil.getString(R.string.net_exception));
        } else {
            // Also reached when e is null, since instanceof is false for null, which gives -999.
            return new msg(-999, WordUtil.getString(R.string.unknow_exception));
        }
    }

    public static class msg {
        int code;
        String msg;

        public msg(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }


}
