/*
 * Registers one route, /web/index, to WebActivity in the "web" group, with no parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrotix.doctor.business.web.WebActivity;

import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and extra Integer.MIN_VALUE match every other route in these tables.
    atlas.put("/web/index", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/web/index", "web", null, -1, Integer.MIN_VALUE));
  }
}
