/*
 * Copies the "id" string extra from the launching intent into the VisitRecordActivity passed to
 * inject. It keeps the field's current value when the intent has no extras or no "id" key.
 */
package com.garrotix.doctor.business.repeatedvisit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VisitRecordActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VisitRecordActivity substitute = (VisitRecordActivity)target;
        substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    }
}
