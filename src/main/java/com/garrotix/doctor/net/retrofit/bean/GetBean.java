package com.garrotix.doctor.net.retrofit.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters of a GET, in the order they were added. create() gives "?a=1&b=2", or "" when
 * there are none; values go in as their text, unencoded.
 */
public class GetBean {

    private final Map<String, Object> mParams = new LinkedHashMap<>();

    public void param(String key, Object value) {
        if (value != null) {
            mParams.put(key, value);
        }
    }

    public boolean isEmpty() {
        return mParams.isEmpty();
    }

    public String create() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            builder.append(builder.length() == 0 ? "?" : "&").append(entry.getKey()).append("=").append(entry.getValue());
        }
        return builder.toString();
    }
}
