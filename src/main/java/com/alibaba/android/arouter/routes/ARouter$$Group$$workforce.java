/*
 * Registers the three workforce-group screens, index, add and edit, with no parameter maps.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrotix.doctor.business.workforce.AddWorkForceActivity;
import com.garrotix.doctor.business.workforce.EditWorkForceActivity;
import com.garrotix.doctor.business.workforce.WorkforceActivity;

import java.util.Map;

public class ARouter$$Group$$workforce implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Add and edit are separate activities under separate keys. Neither route declares a parameter
    // map.
    atlas.put("/workforce/add", RouteMeta.build(RouteType.ACTIVITY, AddWorkForceActivity.class, "/workforce/add", "workforce", null, -1, Integer.MIN_VALUE));
    atlas.put("/workforce/edit", RouteMeta.build(RouteType.ACTIVITY, EditWorkForceActivity.class, "/workforce/edit", "workforce", null, -1, Integer.MIN_VALUE));
    // The index screen is listed last because entries sit in path order, which the map does not
    // depend on.
    atlas.put("/workforce/index", RouteMeta.build(RouteType.ACTIVITY, WorkforceActivity.class, "/workforce/index", "workforce", null, -1, Integer.MIN_VALUE));
  }
}
