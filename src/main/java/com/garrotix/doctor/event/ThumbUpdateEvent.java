package com.garrotix.doctor.event;

// 点赞与评价数据更新广播
public class ThumbUpdateEvent {
}
