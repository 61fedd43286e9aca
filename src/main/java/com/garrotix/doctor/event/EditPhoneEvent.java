package com.garrotix.doctor.event;

// 通知修改手机号界面修改成功
public class EditPhoneEvent {
}
