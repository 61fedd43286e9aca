/*
 * Unchecked exception that pairs a server error code with its message, with the known codes listed
 * in ApiErrorCode. Because it is a RuntimeException, it can be thrown from Rx operators without a
 * throws clause.
 */
package com.garrotix.doctor.net.retrofit;

public class ApiException extends RuntimeException {

    private static final long serialVersionUID = 7465528731775983317L;

    /**
     * 错误码
     */
    private int errorCode;


    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * ERROR_TOKEN_TIME_OUT and ERROR_REFRESH_TOKEN share 40104, so a switch cannot list both as
     * case labels.
     */
    public interface ApiErrorCode {
        //网络未连接
        int ERROR_NO_INTERNET = 11;
        //API请求出错
        int ERROR_REQUEST = 400;
        //用户未授权
        int ERROR_USER_AUTHORIZED = 40102;

        //token过期
        int ERROR_TOKEN_TIME_OUT = 40104;

        //刷新token
        int ERROR_REFRESH_TOKEN = 40104;

        //授权码过期
        int ERROR_LICENSE_TIME_OUT = 40018;

        //请求参数不正确
        int ERROR_REQUEST_PARAM = 40029;


        //API请求成功码
        int RESPONSE_SUCCESS = 200;
    }
}
