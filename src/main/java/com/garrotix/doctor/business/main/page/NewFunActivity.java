/*
 * Screen that only styles the system bars over a white fake bar tied to the toolbar and sets a
 * fixed title; it loads no data and has no further behaviour.
 */
package com.garrotix.doctor.business.main.page;

import androidx.core.content.res.ResourcesCompat;

import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.databinding.ActivityNewFunBinding;
import com.garrotix.doctor.utils.StatusBarExUtil;

/**
 * 新功能提示
 */
public class NewFunActivity extends BaseActivity<ActivityNewFunBinding> {

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.white, null))
                .setTargetId(R.id.toolbar)
                .create();
        setTitle("温馨提示");
    }
}
