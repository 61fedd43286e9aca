package com.tencent.qcloud.tuikit.tuichat.bean.message.data;

/**
 * The pharmacy of a prescription card. Nothing in the chat reads its fields, so none are kept.
 */
public class AskStore {
}
