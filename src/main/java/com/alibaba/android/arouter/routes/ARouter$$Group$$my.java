/*
 * Registers the sixteen screens of the "my" group, covering settings, verification, wallet and
 * profile pages. All of them use the same pattern: a path key, the activity class, the same path
 * again, group "my", no parameter map, priority -1 and extra Integer.MIN_VALUE. The entries follow
 * path order, but order has no effect on the map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrotix.doctor.business.my.page.CashDetailActivity;
import com.garrotix.doctor.business.my.page.ChangePassActivity;
import com.garrotix.doctor.business.my.page.ChangePhoneActivity;
import com.garrotix.doctor.business.my.page.ChangeServiceDataActivity;
import com.garrotix.doctor.business.my.page.DocVerifyActivity;
import com.garrotix.doctor.business.my.page.DoctorInfoActivity;
import com.garrotix.doctor.business.my.page.HospitalSelectActivity;
import com.garrotix.doctor.business.my.page.InfoActivity;
import com.garrotix.doctor.business.my.page.InviteActivity;
import com.garrotix.doctor.business.my.page.MyGoodsInActivity;
import com.garrotix.doctor.business.my.page.PersonVerifyActivity;
import com.garrotix.doctor.business.my.page.ServiceDocActivity;
import com.garrotix.doctor.business.my.page.SettingActivity;
import com.garrotix.doctor.business.my.page.VerifyActivity;
import com.garrotix.doctor.business.my.page.WalletActivity;
import com.garrotix.doctor.business.my.page.WithDrawActivity;

import java.util.Map;

/**
 * Has no fields and no parameter-typed routes. Adding one would need a name-to-code map in place
 * of the null argument, as the family group does.
 */
public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first path segment must stay "my" to match both the group argument and the "my" key in
    // the root table.
    atlas.put("/my/cash_detail", RouteMeta.build(RouteType.ACTIVITY, CashDetailActivity.class, "/my/cash_detail", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/change_pass", RouteMeta.build(RouteType.ACTIVITY, ChangePassActivity.class, "/my/change_pass", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/change_phone", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneActivity.class, "/my/change_phone", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/change_service_data", RouteMeta.build(RouteType.ACTIVITY, ChangeServiceDataActivity.class, "/my/change_service_data", "my", null, -1, Integer.MIN_VALUE));
    // The path and class names differ here: /my/doc_service opens ServiceDocActivity. Search by
    // path, not by class name, when tracing a navigation call.
    atlas.put("/my/doc_service", RouteMeta.build(RouteType.ACTIVITY, ServiceDocActivity.class, "/my/doc_service", "my", null, -1, Integer.MIN_VALUE));
    // /my/doc_verify, /my/face_verify and /my/verify are three separate keys that open three
    // different activities. None of them falls back to another.
    atlas.put("/my/doc_verify", RouteMeta.build(RouteType.ACTIVITY, DocVerifyActivity.class, "/my/doc_verify", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/doctor_info", RouteMeta.build(RouteType.ACTIVITY, DoctorInfoActivity.class, "/my/doctor_info", "my", null, -1, Integer.MIN_VALUE));
    // /my/face_verify opens PersonVerifyActivity, so the path word and the class name do not
    // match.
    atlas.put("/my/face_verify", RouteMeta.build(RouteType.ACTIVITY, PersonVerifyActivity.class, "/my/face_verify", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/hospital_select", RouteMeta.build(RouteType.ACTIVITY, HospitalSelectActivity.class, "/my/hospital_select", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/info", RouteMeta.build(RouteType.ACTIVITY, InfoActivity.class, "/my/info", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/invite", RouteMeta.build(RouteType.ACTIVITY, InviteActivity.class, "/my/invite", "my", null, -1, Integer.MIN_VALUE));
    // The path keeps the class name's "goods_in" wording as /my/my_goods_in, including the
    // repeated "my".
    atlas.put("/my/my_goods_in", RouteMeta.build(RouteType.ACTIVITY, MyGoodsInActivity.class, "/my/my_goods_in", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/my/setting", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/verify", RouteMeta.build(RouteType.ACTIVITY, VerifyActivity.class, "/my/verify", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/wallet", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/my/wallet", "my", null, -1, Integer.MIN_VALUE));
    // This is the last of the sixteen entries. A new "my" route is added here, and its path must
    // not repeat an existing key, or Map.put would replace that key's entry.
    atlas.put("/my/with_draw", RouteMeta.build(RouteType.ACTIVITY, WithDrawActivity.class, "/my/with_draw", "my", null, -1, Integer.MIN_VALUE));
  }
}
