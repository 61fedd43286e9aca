/*
 * Event whose payload type is a list of OssFileBean file entries, with one status value.
 */
package com.garrotix.doctor.event;

import com.garrotix.doctor.bean.OssFileBean;

import java.util.List;

// 病例上传类型
public class IllUploadEvent extends BaseEvent<List<OssFileBean>> {

    public static final int STATUS_START = 0x03;
}
