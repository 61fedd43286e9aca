/*
 * Acts as a Retrofit converter factory for response bodies declared as JsonBean, copying the
 * bean's five fields from the parsed JSON object.
 */
package com.garrotix.doctor.net.retrofit.factory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.net.retrofit.ApiException;
import com.garrotix.doctor.net.retrofit.JsonBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads the backend's answers into JsonBean with fastjson. An answer whose code is not
 * RESPONSE_SUCCESS becomes an ApiException, so it reaches the callbacks' onError.
 */
public class FastJsonConverterFactory extends Converter.Factory {

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit that this factory does not handle the type. Other response
        // types, such as the raw ResponseBody of donwload, are then left to another converter or
        // to Retrofit's own handling.
        if (type != JsonBean.class) {
            return null;
        }
        return (Converter<ResponseBody, JsonBean>) body -> {
            // body.string() reads the whole body at once. A missing code or total reads as 0, and
            // a missing msg, data or rows reads as null. Data and rows keep their JSON as text for
            // the callbacks to parse.
            JSONObject object = JSON.parseObject(body.string());
            JsonBean bean = new JsonBean();
            bean.setCode(object.getIntValue("code"));
            bean.setMsg(object.getString("msg"));
            bean.setData(object.getString("data"));
            bean.setRows(object.getString("rows"));
            bean.setTotal(object.getLongValue("total"));
            // Throwing here fails the Observable, so an answer with an error code never reaches
            // onNext.
            if (bean.getCode() != ApiException.ApiErrorCode.RESPONSE_SUCCESS) {
                throw new ApiException(bean.getCode(), bean.getMsg());
            }
            return bean;
        };
    }
}
