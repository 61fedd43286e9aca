package com.garrotix.doctor.bean;

import java.util.Map;

/**
 * The result of an Alipay authorization (AuthTask.authV2): the map's resultStatus and memo, and
 * result_code and auth_code out of its result, a string of key=value pairs joined by "&".
 */
public class AuthResult {

    private String resultStatus; // "9000" done
    private String memo;
    private String resultCode; // "200" authorized
    private String authCode;

    /**
     * @param removeQuotes strip the double quotes that may surround a value of the result string
     */
    public AuthResult(Map<String, String> rawResult, boolean removeQuotes) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeQuotes && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
