package com.garrotix.doctor.event;

/**
 * 接诊界面的数据更新广播，用于通知首页的相关信息更新，首页可根据提示进行更换处理。
 * 接块存在刷新的时机应该是在接诊状态被系统终止时，例如医生不处于接诊状态后，会被系统总断开连接，
 * 此时也是需要去刷新的
 */
public class InquiryUpdateEvent {
}
