/*
 * Registers three repeated-group screens. The index screen takes no parameters, and the add and
 * record screens each declare an id parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrotix.doctor.business.repeatedvisit.RepeatedVisitIndexActivity;
import com.garrotix.doctor.business.repeatedvisit.VisitActivity;
import com.garrotix.doctor.business.repeatedvisit.VisitRecordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$repeated implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/repeated/visit" is a whole key of its own. The longer paths below are not nested under it,
    // because the map matches exact strings.
    atlas.put("/repeated/visit", RouteMeta.build(RouteType.ACTIVITY, RepeatedVisitIndexActivity.class, "/repeated/visit", "repeated", null, -1, Integer.MIN_VALUE));
    // id is declared with type code 8. The record route below uses the same name and code.
    atlas.put("/repeated/visit/add", RouteMeta.build(RouteType.ACTIVITY, VisitActivity.class, "/repeated/visit/add", "repeated", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/repeated/visit/record", RouteMeta.build(RouteType.ACTIVITY, VisitRecordActivity.class, "/repeated/visit/record", "repeated", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
