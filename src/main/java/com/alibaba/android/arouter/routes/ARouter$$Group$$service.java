/*
 * Registers the three search screens of the "service" group, with no parameter maps.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrotix.doctor.business.myservice.page.CheckServiceSearchActivity;
import com.garrotix.doctor.business.myservice.page.PersonSearchActivity;
import com.garrotix.doctor.business.myservice.page.UseThingSearchActivity;

import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key spells "person_serch" as shown, and a caller must pass that exact spelling to reach
    // PersonSearchActivity.
    atlas.put("/service/person_serch", RouteMeta.build(RouteType.ACTIVITY, PersonSearchActivity.class, "/service/person_serch", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/search", RouteMeta.build(RouteType.ACTIVITY, CheckServiceSearchActivity.class, "/service/search", "service", null, -1, Integer.MIN_VALUE));
    // This path has three segments, but the group is still taken from the first one, "service".
    atlas.put("/service/use/search", RouteMeta.build(RouteType.ACTIVITY, UseThingSearchActivity.class, "/service/use/search", "service", null, -1, Integer.MIN_VALUE));
  }
}
