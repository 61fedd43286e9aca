/*
 * Registers one route, /new_fun/index, to NewFunActivity in the "new_fun" group, with no parameter
 * map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrotix.doctor.business.main.page.NewFunActivity;

import java.util.Map;

public class ARouter$$Group$$new_fun implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The class sits in the main page package, but the route belongs to "new_fun". The group comes
    // from the path, not from the package.
    atlas.put("/new_fun/index", RouteMeta.build(RouteType.ACTIVITY, NewFunActivity.class, "/new_fun/index", "new_fun", null, -1, Integer.MIN_VALUE));
  }
}
