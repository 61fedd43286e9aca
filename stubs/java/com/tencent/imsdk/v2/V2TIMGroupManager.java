/* Stand-in for the IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members this app calls. */
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Groups the logged-in user is a member of, kept by the server stand-in under /im/group/*. */
public class V2TIMGroupManager {

    /** Answers the asked groups that exist and hold the user; the others are left out. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("groupIDList", groupIDList);
        V2TIMManager.getInstance().call("/im/group/getInfo", body, V2TIMManager.value(callback, data -> {
            List<V2TIMGroupInfoResult> results = new ArrayList<>();
            JSONArray groups = data.getJSONArray("groupList");
            for (int i = 0; groups != null && i < groups.size(); i++) {
                JSONObject group = groups.getJSONObject(i);
                results.add(new V2TIMGroupInfoResult(0, "", new V2TIMGroupInfo(group.getString("groupID"),
                        group.getString("groupName"), group.getString("faceUrl"))));
            }
            return results;
        }));
    }
}
