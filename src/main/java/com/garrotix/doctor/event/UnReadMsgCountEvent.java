package com.garrotix.doctor.event;

/**
 * The number of unread IM messages, posted when it changes.
 */
public class UnReadMsgCountEvent {

    private final long count;

    public UnReadMsgCountEvent(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }
}
