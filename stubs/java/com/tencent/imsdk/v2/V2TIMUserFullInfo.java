/* Stand-in for the IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members this
 * app calls. */
package com.tencent.imsdk.v2;

/**
 * The profile fields of an IM user that this app sets.
 */
public class V2TIMUserFullInfo {

    String nickName;

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }
}
