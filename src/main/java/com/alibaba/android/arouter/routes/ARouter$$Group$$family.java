/*
 * Registers the two family-group screens, and both declare parameters. Each RouteMeta therefore
 * carries a map from parameter name to an integer type code, instead of the null that groups
 * without parameters pass.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrotix.doctor.business.health.page.DeviceDailyActivity;
import com.garrotix.doctor.business.health.page.HealthFilesActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$family implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap is an anonymous subclass filled by its instance initializer. Here
    // it maps dataType to 3, and both deviceDn and userId to 8.
    atlas.put("/family/device/data", RouteMeta.build(RouteType.ACTIVITY, DeviceDailyActivity.class, "/family/device/data", "family", new HashMap<String, Integer>() {{put("dataType", 3); put("deviceDn", 8); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    // userId gets code 4 on this route but 8 on /family/device/data. The same parameter name does
    // not carry one type code across routes.
    atlas.put("/family/health_files", RouteMeta.build(RouteType.ACTIVITY, HealthFilesActivity.class, "/family/health_files", "family", new HashMap<String, Integer>() {{put("userId", 4); }}, -1, Integer.MIN_VALUE));
  }
}
