/*
 * Maps every group name to the class that holds that group's routes, for all thirteen groups.
 * Storing classes rather than filled maps leaves each group's loadInto to run only when some code
 * instantiates that class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * A group used in any path must appear here, or no entry links its name to its route class.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("chat", ARouter$$Group$$chat.class);
    routes.put("family", ARouter$$Group$$family.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("msg", ARouter$$Group$$msg.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("my_service", ARouter$$Group$$my_service.class);
    routes.put("new_fun", ARouter$$Group$$new_fun.class);
    routes.put("place", ARouter$$Group$$place.class);
    routes.put("repeated", ARouter$$Group$$repeated.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("web", ARouter$$Group$$web.class);
    // Each key must equal the group argument used inside the named class. A duplicate key would
    // replace the earlier class through Map.put.
    routes.put("workforce", ARouter$$Group$$workforce.class);
  }
}
