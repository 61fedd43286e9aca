/* Stand-in for the IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members this app calls. */
package com.tencent.imsdk.v2;

/** A custom message's payload, the UTF-8 bytes of the string the sender gave. */
public class V2TIMCustomElem {

    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
