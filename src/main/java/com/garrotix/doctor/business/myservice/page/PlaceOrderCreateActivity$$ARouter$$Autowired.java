/*
 * Copies the "itemType" string extra from the launching Intent of a PlaceOrderCreateActivity into
 * its itemType field, and keeps the field's current value when the Intent has no extras or no such
 * key.
 */
package com.garrotix.doctor.business.myservice.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlaceOrderCreateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlaceOrderCreateActivity substitute = (PlaceOrderCreateActivity)target;
    substitute.itemType = substitute.getIntent().getExtras() == null ? substitute.itemType : substitute.getIntent().getExtras().getString("itemType", substitute.itemType);
  }
}
