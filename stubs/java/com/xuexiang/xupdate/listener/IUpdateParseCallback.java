/* Stand-in for XUpdate (com.xuexiang.xupdate), which no registry serves: only the members this app calls. */
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

/** Takes the result of an asynchronous parser. */
public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity updateEntity);
}
