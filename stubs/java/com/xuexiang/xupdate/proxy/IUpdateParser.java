/* Stand-in for XUpdate (com.xuexiang.xupdate), which no registry serves: only the members this app calls. */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

/** Reads the update check's answer; isAsyncParser() tells which of the two parseJson forms is used. */
public interface IUpdateParser {

    UpdateEntity parseJson(String json) throws Exception;

    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    boolean isAsyncParser();
}
