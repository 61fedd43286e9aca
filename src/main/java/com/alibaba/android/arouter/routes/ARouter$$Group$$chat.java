/*
 * Fills a route map with the eight screens of the chat group, keyed by path. Each entry pairs a
 * path with a RouteMeta built from the activity class, the same path, the group name "chat", no
 * parameter-type map, priority -1 and extra Integer.MIN_VALUE. ARouter$$Root$$app lists this class
 * under "chat", which is how a path beginning with /chat/ is tied to these entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrotix.doctor.business.chat.page.ChatActivity;
import com.garrotix.doctor.business.chat.page.ChatDescActivity;
import com.garrotix.doctor.business.chat.page.IllPreActivity;
import com.garrotix.doctor.business.chat.page.InquiryDetailActivity;
import com.garrotix.doctor.business.chat.page.MakeIllResultActivity;
import com.garrotix.doctor.business.chat.page.MedicSelectActivity;
import com.garrotix.doctor.business.chat.page.PreInfoActivity;
import com.garrotix.doctor.business.chat.page.SignActivity;

import java.util.Map;

/**
 * Holds no state, so each call to loadInto writes the same eight entries into whichever map it is
 * given.
 */
public class ARouter$$Group$$chat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is repeated as the path argument, and its first segment equals the group argument
    // "chat". Keep all three in step when renaming a route, because the root table names this
    // class by that same group string.
    atlas.put("/chat/chat", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/chat/chat", "chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/chat/desc", RouteMeta.build(RouteType.ACTIVITY, ChatDescActivity.class, "/chat/desc", "chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/chat/ill_medic_select", RouteMeta.build(RouteType.ACTIVITY, MedicSelectActivity.class, "/chat/ill_medic_select", "chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/chat/ill_pre", RouteMeta.build(RouteType.ACTIVITY, IllPreActivity.class, "/chat/ill_pre", "chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/chat/ill_result", RouteMeta.build(RouteType.ACTIVITY, MakeIllResultActivity.class, "/chat/ill_result", "chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/chat/ill_sign", RouteMeta.build(RouteType.ACTIVITY, SignActivity.class, "/chat/ill_sign", "chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/chat/inquiry_detail", RouteMeta.build(RouteType.ACTIVITY, InquiryDetailActivity.class, "/chat/inquiry_detail", "chat", null, -1, Integer.MIN_VALUE));
    // Map.put replaces an earlier value with an equal key, so adding a route whose path is already
    // used here would silently override the first one.
    atlas.put("/chat/pre_info", RouteMeta.build(RouteType.ACTIVITY, PreInfoActivity.class, "/chat/pre_info", "chat", null, -1, Integer.MIN_VALUE));
  }
}
