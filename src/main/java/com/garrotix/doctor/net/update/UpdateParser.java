/*
 * Turns the update server's JSON array into the update library's UpdateEntity. It takes the first
 * entry whose type code equals AppConfig.TYPE_DOCTOR, maps its fields, and compares its version
 * code with the installed app's version code. It returns null when no entry matches, or when the
 * Huawei/Honor suppression rule applies. isAsyncParser returns false, which marks this parser as
 * synchronous.
 */
package com.garrotix.doctor.net.update;

import com.alibaba.fastjson.JSONArray;
import com.garrotix.doctor.AppConfig;
import com.garrotix.doctor.AppContext;
import com.garrotix.doctor.bean.UpdateBean;
import com.garrotix.doctor.utils.SystemUtils;
import com.tencent.qcloud.tim.tuiofflinepush.utils.BrandUtil;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.util.List;

public class UpdateParser implements IUpdateParser {
    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        List<UpdateBean> list = JSONArray.parseArray(json, UpdateBean.class);
        UpdateBean updateBean = null;
        for (UpdateBean bean : list) {
            // Only the first matching entry is used, and any later entries with the same type code
            // are ignored.
            if (bean.getTypeCode().equals(AppConfig.TYPE_DOCTOR)) {
                updateBean = bean;
                break;
            }
        }
        if (null != updateBean) {
            //华为或荣耀设备且remark为1时，不提示更新
            if ((BrandUtil.isBrandHuawei() || BrandUtil.isBrandHonor()) && "1".equals(updateBean.getRemark())) {
                return null;
            } else {
                // A forceUp of "1" makes the update non-ignorable, and any other value, null
                // included, lets the user skip it. Literal backslash-n sequences in the
                // description become real line breaks. hasUpdate is true only for a strictly
                // greater version code: server 12 against installed 11 gives true, while 11
                // against 11 gives false.
                return new UpdateEntity()
                        .setIsIgnorable(!"1".equals(updateBean.getForceUp()))
                        .setVersionCode(updateBean.getVersionCode())
                        .setVersionName(updateBean.getVersionName())
                        .setUpdateContent(updateBean.getUpgradeDesc().replaceAll("\\\\n", "\n"))
                        .setDownloadUrl(updateBean.getFilePath())
                        .setMd5(updateBean.getFileMd5())
                        .setHasUpdate(updateBean.getVersionCode() > SystemUtils.getVersion(AppContext.sInstance));
            }
        } else {
            return null;
        }
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {

    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }
}
