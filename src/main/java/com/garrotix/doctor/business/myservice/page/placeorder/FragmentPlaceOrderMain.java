/*
 * Menu screen with three buttons, each opening the "/place/create" route with its own itemType,
 * plus a toolbar back button that delegates to the hosting PlaceOrderActivity.
 */
package com.garrotix.doctor.business.myservice.page.placeorder;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseFragment;
import com.garrotix.doctor.business.myservice.page.PlaceOrderActivity;
import com.garrotix.doctor.databinding.FragmentPlaceOrderMainBinding;

public class FragmentPlaceOrderMain extends BaseFragment<FragmentPlaceOrderMainBinding> {

    @Override
    protected void main(Bundle savedInstanceState) {
        mBinding.btnCheck.setOnClickListener(mClickListener);
        mBinding.btnMedic.setOnClickListener(mClickListener);
        mBinding.btnUse.setOnClickListener(mClickListener);
        mBinding.toolbar.findViewById(R.id.btn_back).setOnClickListener(mClickListener);
    }

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The mapping is btnCheck to 1, btnUse to 2 and btnMedic to 3. Values 1 and 2 match
            // the options in FragmentPlaceOrderList's picker.
            if (id == mBinding.btnCheck.getId()){
                forwardPlace(1);
            }else if (id == mBinding.btnMedic.getId()) {
                forwardPlace(3);
            }else if (id == mBinding.btnUse.getId()){
                forwardPlace(2);
            }else if (id == R.id.btn_back){
                if (getContext() != null){
                    ((PlaceOrderActivity) getContext()).onBackPressed();
                }
            }
        }
    };

    /**
     * The type is sent as a string under "itemType", so 3 becomes "3", the same extra that
     * FragmentPlaceOrderList uses.
     */
    private void forwardPlace(int itemType){
        ARouter.getInstance().build("/place/create").withString("itemType",String.valueOf(itemType)).navigation();
    }

    /**
     * Left empty because this screen loads no data.
     */
    @Override
    protected void loadData(boolean reload) {

    }

}
