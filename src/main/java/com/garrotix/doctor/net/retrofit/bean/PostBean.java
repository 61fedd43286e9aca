package com.garrotix.doctor.net.retrofit.bean;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of a JSON body; create() gives the JSON object.
 */
public class PostBean {

    private final Map<String, Object> mParams = new LinkedHashMap<>();

    public void param(String key, Object value) {
        mParams.put(key, value);
    }

    public boolean isEmpty() {
        return mParams.isEmpty();
    }

    public String create() {
        return JSON.toJSONString(mParams);
    }
}
