/*
 * Builds the fixed lists of menu entries and picker options that screens show as grids or choice
 * lists. Each WorkBean method creates a fresh ArrayList and appends entries in display order. Each
 * entry carries a type constant a click handler can branch on, an image resource, and a title read
 * through WordUtil from string resources. The FieldItemBean methods build the options for a
 * pick-one field and mark the selected entry by comparing each option's numeric key with the
 * caller's current value. Nothing is kept between calls, so every call returns new objects that
 * the caller may change without affecting later calls.
 */
package com.garrotix.doctor.utils.builder;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.WorkBean;
import com.garrotix.doctor.bean.field.FieldItemBean;
import com.garrotix.doctor.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static builders with no fields, so titles are resolved from resources again on each
 * call rather than cached.
 */
public class ItemBuildUtil {

    /**
     * Home-page shortcut entries, appended in this order: surgery, family doctor, chronic illness,
     * wallet. A grid built from this list shows them in the same order.
     */
    public static List<WorkBean> getIndexFunctionList() {
        List<WorkBean> dataList = new ArrayList<>();
        //我的手术
        WorkBean workBean = new WorkBean();
        workBean.setType(WorkBean.TYPE_SURGERY);
        workBean.setImageThumb(R.mipmap.ic_fun_sur);
        workBean.setTitle(WordUtil.getString(R.string.my_surgery));
        dataList.add(workBean);
        //家庭医生
        workBean = new WorkBean();
        workBean.setType(WorkBean.TYPE_HOME_DOC);
        workBean.setImageThumb(R.mipmap.ic_fun_home_doc);
        workBean.setTitle(WordUtil.getString(R.string.home_doc));
        dataList.add(workBean);

        //慢病
        workBean = new WorkBean();
        workBean.setType(WorkBean.TYPE_SLOW_ILL);
        workBean.setImageThumb(R.mipmap.ic_fun_slow);
        workBean.setTitle(WordUtil.getString(R.string.slow_ill));
        dataList.add(workBean);

        //我的钱包
        workBean = new WorkBean();
        workBean.setType(WorkBean.TYPE_WALLET);
        workBean.setImageThumb(R.mipmap.ic_fun_wallet);
        workBean.setTitle(WordUtil.getString(R.string.my_wallet_title));
        dataList.add(workBean);
        return dataList;
    }

    public static List<WorkBean> getFamilyFunctionList() {
        List<WorkBean> dataList = new ArrayList<>();

        return dataList;
    }

    /**
     * Entries for the personal page, nine in total. List position follows the order of these
     * blocks, not the numeric order of the type constants.
     */
    public static List<WorkBean> getMyFunItemList() {
        List<WorkBean> dataList = new ArrayList<>();
        //人力
        WorkBean workBean = new WorkBean();
        workBean.setType(WorkBean.TYPE_MY_WORK_FORCE);
        workBean.setImageThumb(R.mipmap.ic_workforce);
        workBean.setTitle(WordUtil.getString(R.string.my_work_force));
        dataList.add(workBean);

        //我的访视
        workBean = new WorkBean();
        workBean.setType(WorkBean.TYPE_MY_VISIT);
        workBean.setImageThumb(R.mipmap.icon_mune_visit_record);
        workBean.setTitle(WordUtil.getString(R.string.my_visit));
        dataList.add(workBean);

        //我的医嘱
        workBean = new WorkBean();
        workBean.setType(WorkBean.TYPE_PLACE);
        workBean.setImageThumb(R.mipmap.icon_mune_visit_record);
        workBean.setTitle(WordUtil.getString(R.string.place_order));
        dataList.add(workBean);

        //我的入库
        workBean = new WorkBean();
        workBean.setType(WorkBean.TYPE_MY_GOODS_IN);
        workBean.setImageThumb(R.mipmap.icon_my_goods_in);
        workBean.setTitle(WordUtil.getString(R.string.my_goods_in));
        dataList.add(workBean);
        //用户设置
        workBean = new WorkBean();
        workBean.setType(WorkBean.TYPE_SETTING);
        workBean.setImageThumb(R.mipmap.ic_fun_setting);
        workBean.setTitle(WordUtil.getString(R.string.user_setting));
        dataList.add(workBean);
        //服务设置
        workBean = new WorkBean();
        workBean.setType(WorkBean.TYPE_SERVICE);
        workBean.setImageThumb(R.mipmap.ic_fun_service);
        workBean.setTitle(WordUtil.getString(R.string.service_setting));
        dataList.add(workBean);
        //医生档案
        workBean = new WorkBean();
        workBean.setType(WorkBean.TYPE_DOC_INFO);
        workBean.setImageThumb(R.mipmap.ic_fun_doc_info);
        workBean.setTitle(WordUtil.getString(R.string.doc_files));
        dataList.add(workBean);

        //我的-与我联系-
        workBean = new WorkBean();
        workBean.setType(WorkBean.TYPE_CONTACT);
        workBean.setImageThumb(R.mipmap.ic_fun_contact);
        workBean.setTitle(WordUtil.getString(R.string.fun_contact));
        dataList.add(workBean);


        //我的-我的邀请码
        workBean = new WorkBean();
        workBean.setType(WorkBean.TYPE_INVITE);
        workBean.setImageThumb(R.mipmap.ic_fun_invite);
        workBean.setTitle(WordUtil.getString(R.string.my_invite_code_title));
        dataList.add(workBean);
        return dataList;
    }


    /**
     * Builds the six practitioner-grade options with keys -1 through 4, in the order written
     * below. A null vid becomes -999, which matches no key, so nothing is selected. For example,
     * vid = 2 selects only the 主治医师 entry. A vid outside -1..4 also leaves every option
     * unselected.
     */
    public static List<FieldItemBean> getDocLevelList(Long vid) {
        long key = -999;
        if (vid != null) {
            key = vid;
        }
        List<FieldItemBean> fileList = new ArrayList<>();
        FieldItemBean fileBean = new FieldItemBean();
        // Keys are stored as decimal strings, for example "-1", while selection compares the long
        // key with the same number, so the string key and the select flag always describe the same
        // value.
        fileBean.setFieldKey(String.valueOf(-1));
        fileBean.setFieldValue("医士");
        // At most one option can be marked, because each comparison checks a different constant
        // against the single key.
        fileBean.setSelect(-1 == key);
        fileList.add(fileBean);

        fileBean = new FieldItemBean();
        fileBean.setFieldKey(String.valueOf(0));
        fileBean.setFieldValue("医师");
        fileBean.setSelect(0 == key);
        fileList.add(fileBean);

        fileBean = new FieldItemBean();
        fileBean.setFieldKey(String.valueOf(1));
        fileBean.setFieldValue("住院医师");
        fileBean.setSelect(1 == key);
        fileList.add(fileBean);

        fileBean = new FieldItemBean();
        fileBean.setFieldKey(String.valueOf(2));
        fileBean.setFieldValue("主治医师");
        fileBean.setSelect(2 == key);
        fileList.add(fileBean);

        fileBean = new FieldItemBean();
        fileBean.setFieldKey(String.valueOf(3));
        fileBean.setFieldValue("副主任医师");
        fileBean.setSelect(3 == key);
        fileList.add(fileBean);

        fileBean = new FieldItemBean();
        fileBean.setFieldKey(String.valueOf(4));
        fileBean.setFieldValue("主任医师");
        fileBean.setSelect(4 == key);
        fileList.add(fileBean);

        return fileList;
    }

    /**
     * Same scheme for sex, with keys 0, 1 and 2. A null vid gives -999 and leaves all three
     * unselected, while vid = 1 selects only the second entry.
     */
    public static List<FieldItemBean> getSexList(Long vid) {
        long key = -999;
        if (vid != null) {
            key = vid;
        }
        List<FieldItemBean> fileList = new ArrayList<>();
        FieldItemBean fileBean = new FieldItemBean();
        fileBean.setFieldKey(String.valueOf(0));
        fileBean.setFieldValue("男");
        fileBean.setSelect(0 == key);
        fileList.add(fileBean);

        fileBean = new FieldItemBean();
        fileBean.setFieldKey(String.valueOf(1));
        fileBean.setFieldValue("女 ");
        fileBean.setSelect(1 == key);
        fileList.add(fileBean);

        fileBean = new FieldItemBean();
        fileBean.setFieldKey(String.valueOf(2));
        fileBean.setFieldValue("未知");
        fileBean.setSelect(2 == key);
        fileList.add(fileBean);
        return fileList;
    }


    /**
     * Entries for the sections of a record, each tagged with a type constant and, through setData,
     * a small integer. The first eight entries carry 0 through 7 in the order they are appended.
     */
    public static List<WorkBean> getFilesFunList() {
        List<WorkBean> dataList = new ArrayList<>();
        //档案合集
        WorkBean workBean = new WorkBean();
        workBean.setType(WorkBean.FILES_FILE);
        workBean.setImageThumb(R.mipmap.ic_files_file);
        workBean.setTitle(WordUtil.getString(R.string.files_file));
        // setData attaches 0 to this first entry, and each following block up to the allergy entry
        // counts up by one.
        workBean.setData(0);
        dataList.add(workBean);
//检验报告。
        workBean = new WorkBean();
        workBean.setType(WorkBean.FILES_REPORT);
        workBean.setImageThumb(R.mipmap.ic_files_report);
        workBean.setTitle(WordUtil.getString(R.string.files_report));
        workBean.setData(1);
        dataList.add(workBean);
//检查报告。
        workBean = new WorkBean();
        workBean.setType(WorkBean.FILES_IMG);
        workBean.setImageThumb(R.mipmap.ic_files_img);
        workBean.setTitle(WordUtil.getString(R.string.files_img));
        workBean.setData(2);
        dataList.add(workBean);
//基础信息
        workBean = new WorkBean();
        workBean.setType(WorkBean.FILES_HELTH);
        workBean.setImageThumb(R.mipmap.ic_files_health);
        workBean.setTitle(WordUtil.getString(R.string.files_health));
        workBean.setData(3);
        dataList.add(workBean);
//护理
        workBean = new WorkBean();
        workBean.setType(WorkBean.FILES_CARE);
        workBean.setImageThumb(R.mipmap.ic_files_care);
        workBean.setTitle(WordUtil.getString(R.string.files_care));
        workBean.setData(4);
        dataList.add(workBean);
//复查
        workBean = new WorkBean();
        workBean.setType(WorkBean.FILES_CHECK);
        workBean.setImageThumb(R.mipmap.ic_files_check);
        workBean.setTitle(WordUtil.getString(R.string.files_check));
        workBean.setData(5);
        dataList.add(workBean);
//术前
        workBean = new WorkBean();
        workBean.setType(WorkBean.FILES_PRE);
        workBean.setImageThumb(R.mipmap.ic_files_pre);
        workBean.setTitle(WordUtil.getString(R.string.files_pre));
        workBean.setData(6);
        dataList.add(workBean);
//过敏
        workBean = new WorkBean();
        workBean.setType(WorkBean.FILES_ALLERGY);
        workBean.setImageThumb(R.mipmap.ic_files_allergy);
        workBean.setTitle(WordUtil.getString(R.string.files_allergy));
        workBean.setData(7);
        dataList.add(workBean);

        workBean = new WorkBean();
        workBean.setType(WorkBean.FILES_FAMILY);
        workBean.setImageThumb(R.mipmap.ic_files_family);
        workBean.setTitle(WordUtil.getString(R.string.files_family));
        workBean.setData(7);
        dataList.add(workBean);

        workBean = new WorkBean();
        workBean.setType(WorkBean.FILES_PASS);
        workBean.setImageThumb(R.mipmap.ic_files_pass);
        workBean.setTitle(WordUtil.getString(R.string.files_pass));
        workBean.setData(7);
        dataList.add(workBean);
        return dataList;
    }
}
