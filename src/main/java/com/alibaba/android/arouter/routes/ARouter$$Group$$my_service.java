/*
 * Registers the five my_service-group screens: adding a guidance entry, its detail, the guidance
 * list, the service page and order placing. None declares parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrotix.doctor.business.myservice.page.AddGuidanceActivity;
import com.garrotix.doctor.business.myservice.page.GuidanceDetailActivity;
import com.garrotix.doctor.business.myservice.page.MyGuidanceActivity;
import com.garrotix.doctor.business.myservice.page.MyServiceActivity;
import com.garrotix.doctor.business.myservice.page.PlaceOrderActivity;

import java.util.Map;

/**
 * The group name contains an underscore, and routes here start with /my_service/, distinct from
 * the "my" group's /my/ prefix.
 */
public class ARouter$$Group$$my_service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/my_service/add_guidance", RouteMeta.build(RouteType.ACTIVITY, AddGuidanceActivity.class, "/my_service/add_guidance", "my_service", null, -1, Integer.MIN_VALUE));
    atlas.put("/my_service/guidance_detail", RouteMeta.build(RouteType.ACTIVITY, GuidanceDetailActivity.class, "/my_service/guidance_detail", "my_service", null, -1, Integer.MIN_VALUE));
    // /my_service/my_guidance and /my_service/guidance_detail are separate keys, each mapped to
    // its own activity.
    atlas.put("/my_service/my_guidance", RouteMeta.build(RouteType.ACTIVITY, MyGuidanceActivity.class, "/my_service/my_guidance", "my_service", null, -1, Integer.MIN_VALUE));
    // The last segment repeats the group name, giving the key "/my_service/my_service".
    atlas.put("/my_service/my_service", RouteMeta.build(RouteType.ACTIVITY, MyServiceActivity.class, "/my_service/my_service", "my_service", null, -1, Integer.MIN_VALUE));
    // Order placing here maps to PlaceOrderActivity. The create screen, PlaceOrderCreateActivity,
    // lives in the separate "place" group under /place/create.
    atlas.put("/my_service/place_order", RouteMeta.build(RouteType.ACTIVITY, PlaceOrderActivity.class, "/my_service/place_order", "my_service", null, -1, Integer.MIN_VALUE));
  }
}
