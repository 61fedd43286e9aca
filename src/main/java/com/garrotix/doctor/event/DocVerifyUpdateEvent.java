package com.garrotix.doctor.event;

// 我的认证数据变更广播
public class DocVerifyUpdateEvent {
}
