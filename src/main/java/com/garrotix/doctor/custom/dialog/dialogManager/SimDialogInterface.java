/*
 * Callbacks for a dual-SIM choice dialog, fired when the first or the second card is tapped.
 */
package com.garrotix.doctor.custom.dialog.dialogManager;

import com.garrotix.doctor.custom.dialog.BaseDialogInterface;

/**
 * 描述：双卡选择，点击卡1或卡2的回调
 */
public interface SimDialogInterface extends BaseDialogInterface {

    void onSelectSim1();

    void onSelectSim2();

}
