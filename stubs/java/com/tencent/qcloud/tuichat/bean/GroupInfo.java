/* Stand-in for the chat UI kit (com.tencent.qcloud.tuichat), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuichat.bean;

/** A group chat. */
public class GroupInfo extends ChatInfo {
}
