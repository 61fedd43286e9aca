package com.garrotix.doctor.event;

// 数据更新广播
public class RefreshWorkForceEvent {
}
