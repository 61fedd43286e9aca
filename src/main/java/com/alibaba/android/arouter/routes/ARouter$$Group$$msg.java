/*
 * Registers the two message-group screens under the group name "msg", with no parameter maps.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrotix.doctor.business.message.page.InquiryMessageActivity;
import com.garrotix.doctor.business.message.page.SystemMessageActivity;

import java.util.Map;

public class ARouter$$Group$$msg implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group segment is "msg", not a longer word. It must match the "msg" key in
    // ARouter$$Root$$app.
    atlas.put("/msg/inquiry", RouteMeta.build(RouteType.ACTIVITY, InquiryMessageActivity.class, "/msg/inquiry", "msg", null, -1, Integer.MIN_VALUE));
    // Each route uses priority -1 and extra Integer.MIN_VALUE, like every other route in these
    // tables.
    atlas.put("/msg/system", RouteMeta.build(RouteType.ACTIVITY, SystemMessageActivity.class, "/msg/system", "msg", null, -1, Integer.MIN_VALUE));
  }
}
