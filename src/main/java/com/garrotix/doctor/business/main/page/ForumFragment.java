package com.garrotix.doctor.business.main.page;

import android.os.Bundle;

import com.garrotix.doctor.base.BaseFragment;
import com.garrotix.doctor.databinding.FragmentDevBinding;

public class ForumFragment extends BaseFragment<FragmentDevBinding> {
    @Override
    protected void main(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData(boolean isFirstIn) {

    }
}
