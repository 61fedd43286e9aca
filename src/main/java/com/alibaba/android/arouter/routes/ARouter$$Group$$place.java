/*
 * Registers one parameterized route, /place/create, to PlaceOrderCreateActivity in its own "place"
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrotix.doctor.business.myservice.page.PlaceOrderCreateActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$place implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares one parameter, itemType, with type code 8, held in a double-brace anonymous
    // HashMap.
    atlas.put("/place/create", RouteMeta.build(RouteType.ACTIVITY, PlaceOrderCreateActivity.class, "/place/create", "place", new HashMap<String, Integer>() {{put("itemType", 8); }}, -1, Integer.MIN_VALUE));
  }
}
