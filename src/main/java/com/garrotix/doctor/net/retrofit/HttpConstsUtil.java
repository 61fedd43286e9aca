/*
 * Holds only public static final String literals, with no methods or state. Each value is the
 * constant name in lower case, with these exceptions: three values are the name unchanged in upper
 * case, and the values of CHNAGE_DOC_CONFIG and LOAD_ALIPAY_USER are spelled differently from
 * their names. Every value differs from every other one here, so no two constants compare equal
 * with equals. Because they are compile-time constants, javac copies each literal into the classes
 * that read it, so a changed value only reaches callers that are recompiled.
 */
package com.garrotix.doctor.net.retrofit;

/**
 * No constructor is declared, so Java supplies a public no-argument one; nothing needs an
 * instance, because every member is static.
 */
public class HttpConstsUtil {

    //登录——密码登录
    public static final String LOGIN_PASS = "login_pass";
    //登录——验证码登录
    public static final String LOGIN_CODE = "login_code";
    //注册
    public static final String REGISTER = "register";
    //忘记密码
    public static final String FORGET_PWD = "forget_pwd";
    //发送验证码
    public static final String SEND_SMS_CODE = "send_sms_code";
    //更新下载
    public static final String UPDATE_DOWNLOAD = "update_download";
    //更新get方式
    public static final String UPDATE_GET = "update_get";
    //更新post方式
    public static final String UPDATE_POST = "update_post";
    //人脸识别结果
    public static final String FACE_CHECK = "face_check";
    //人脸识别录入
    public static final String UPDATE_FACE_INFO = "update_face_info";
    public static final String LOAD_FUND_LIST = "load_fund_list";
    public static final String DEVICES_USER = "devices_user";
    public static final String LOAD_ALIPAY_AUTH = "load_alipay_auth";
    /**
     * The value is spelled load_alypay_user rather than following the name; any code comparing raw
     * strings must use the value exactly as written here.
     */
    public static final String LOAD_ALIPAY_USER = "load_alypay_user";
    //结束聊天
    public static final String END_CHAT = "end_chat";
    //关注
    public static final String CHANGE_FOLLOW = "change_follow";
    public static final String GET_USER_IDS = "get_user_ids";
    public static final String CREATE_RECIPEL = "create_recipel";
    public static final String DEVICES_PERSON_SIGN = "devices_person_sign";
    public static final String LOAD_USE_MEDIC = "load_use_medic";
    //获取所有机构
    public static final String GET_HOSPITAL_LIST = "get_hospital_list";
    public static final String EDIT_DESC = "edit_desc";
    /**
     * Uppercase value; String.equals is case-sensitive, so it never matches the lowercase
     * update_follow_up_visit_record.
     */
    public static final String UPDATE_FOLLOW_UP_VISIT_RECORD = "UPDATE_FOLLOW_UP_VISIT_RECORD";
    //常用信息设置——添加地址
    public static final String ADD_ADDRESS = "add_address";
    /**
     * Also uppercase, like UPDATE_FOLLOW_UP_VISIT_RECORD and GET_FOLLOW_UP_VISIT_RECORD; the value
     * is exactly the constant name.
     */
    public static final String GET_FOLLOW_UP_VISIT_DETAIL = "GET_FOLLOW_UP_VISIT_DETAIL";
    public static final String CABINET_BACK_FILL = "cabinet_back_fill";
    //获取医疗信息
    public static final String GET_MEDICAL_INFO = "get_medical_info";
    public static final String LOAD_USER_ADDRESS = "load_user_address";
    public static final String LOAD_STORE_MEDICAL = "load_store_medical";
    public static final String GET_ATT_DATA = "get_att_data";
    public static final String DELETE_WORK_FORCE = "delete_work_force";
    public static final String SEND_FAKE_MSG = "send_fake_msg";
    public static final String GET_CAPTCHA = "get_captcha";
    public static final String WORK_FORCE_LIST = "work_force_list";
    public static final String GET_DOC_STATUS = "get_doc_status";
    public static final String SEARCH_CHECK_SERVICE = "search_check_service";
    public static final String GET_HOME_PERSON = "get_home_person";
    public static final String GET_MY_INVITE_PERSON = "get_my_invite_person";
    public static final String CALC_DIS_PRICE = "calc_dis_price";
    public static final String WITHDRAW = "withdraw";
    public static final String GET_PRE = "get_pre";
    public static final String UPDATE_MY_GOOD_IN_STATUS = "update_my_good_in_status";
    public static final String GET_MY_SERVICE_LIST = "get_my_service_list";
    public static final String GET_PLACE_ORDER = "get_place_order";
    public static final String GET_INQUIRY_LIST = "get_inquiry_list";
    public static final String CREATE_SERVICE_ORDER = "create_service_order";
    public static final String SEARCH_PERSON = "search_person";
    public static final String GET_IM_SIGN = "get_im_sign";
    public static final String GET_MY_GUIDANCE_DETAIL = "get_my_guidance_detail";
    public static final String FAMILY_SERVICE_IDS = "family_service_ids";
    //基本信息设置——修改电话
    public static final String EDIT_PHONE = "edit_phone";
    public static final String AVAILABLE_INTEGRAL = "available_integral";
    public static final String GET_USER_DETAIL = "get_user_detail";
    public static final String GET_MEDIC_LIST = "get_medic_list";
    public static final String ADD_MY_GUIDANCE = "add_my_guidance";
    public static final String GET_USER_HEALTH_NEW = "get_user_health_new";
    public static final String SEARCH_CONSUMABLES = "search_consumables";
    public static final String CREATE_ASK_ROOM = "create_ask_room";
    public static final String GET_MY_GUIDANCE_LIST = "get_my_guidance_list";
    public static final String GET_DOC_FOLLOW = "get_doc_follow";
    public static final String ADD_WORK_FORCE_LIST = "add_work_force_list";
    public static final String FREE_INQUIRY = "free_inquiry";
    public static final String ADD_WORK_FORCE = "add_work_force";
    /**
     * The value get_userinfo differs from GET_USER_INFO's get_user_info only by an underscore, so
     * the two are separate keys and cannot stand in for each other.
     */
    public static final String GET_USERINFO = "get_userinfo";
    public static final String GET_INVITE_MINI_CODE = "get_invite_mini_code";
    //修改头像
    public static final String EDIT_AVATAR = "edit_avatar";
    public static final String UPDATE_DOCTOR_ONLINE_STATUS = "update_doctor_online_status";
    //地址管理 - 删除地址
    public static final String DEL_ADDRESS = "del_address";
    //地址管理 - 修改地址
    public static final String EDIT_ADDRESS = "edit_address";
    public static final String LOAD_STORE_STATUS = "load_store_status";
    public static final String CREATE_USE_ORDER = "create_use_order";
    public static final String CREATE_ASK_ORDER = "create_ask_order";
    public static final String CREATE_DOC_VERIFY = "create_doc_verify";
    public static final String UPDATE_DOC_VERIFY = "update_doc_verify";
    public static final String GET_DICT = "get_dict";
    public static final String EDIT_HOME_PERSON = "edit_home_person";
    public static final String GET_DOC_COMMENT = "get_doc_comment";
    public static final String GET_USER_ATT = "get_user_att";
    public static final String GET_USER_HEALTH_DAILY = "get_user_health_daily";
    /**
     * The constant name is spelled CHNAGE, while its value is change_doc_config. Code refers to
     * the name, but string matching sees only the value, which is distinct from
     * UPDATE_DOC_CONFIG's update_doc_config.
     */
    public static final String CHNAGE_DOC_CONFIG = "change_doc_config";
    public static final String LOAD_HOSPITAL_INFO = "load_hospital_info";
    public static final String GET_MY_GOOD_IN_LIST = "get_my_good_in_list";
    public static final String LOAD_HOSPITAL_COUNT = "load_hospital_count";
    public static final String GET_MEDIC_STORE = "get_medic_store";
    public static final String GET_RECIPTEL_DOC = "get_reciptel_doc";
    public static final String CALC_MEDIC_PRICE = "calc_medic_price";
    public static final String UPDATE_DOC_CONFIG = "update_doc_config";
    public static final String CALC_STORE_DIS = "calc_store_dis";
    public static final String LOAD_POINT_STORE = "load_point_store";
    public static final String GET_DOC_DATE = "get_doc_date";
    public static final String GET_DOC_RATE = "get_doc_rate";
    public static final String LOAD_STORE_INDEX = "load_store_index";
    public static final String GET_DEVICE_USER_INFO = "get_device_user_info";
    public static final String SEARCH_STORE_MEDIC = "search_store_medic";
    public static final String GET_STORE_COMMENT = "get_store_comment";
    public static final String LOAD_DOC_INQUIRY = "load_doc_inquiry";
    public static final String LOAD_STORE_NEAR = "load_store_near";
    public static final String CREATE_ORDER = "create_order";
    /**
     * Its value has the same shape as UPDATE_FOLLOW_UP_VISIT_RECORD's: both are uppercase and
     * differ only in the GET or UPDATE prefix.
     */
    public static final String GET_FOLLOW_UP_VISIT_RECORD = "GET_FOLLOW_UP_VISIT_RECORD";
    public static final String GET_INQUIRY_DATA = "get_inquiry_data";
    public static final String GET_USER_DESC = "get_user_desc";
    public static final String GET_USER_INFO = "get_user_info";
    /**
     * LOAD_INQUIRY_LIST (load_inquiry_list) and GET_INQUIRY_LIST (get_inquiry_list) share a suffix
     * but differ in prefix, so they are separate values.
     */
    public static final String LOAD_INQUIRY_LIST = "load_inquiry_list";
    public static final String LOAD_MEDIC_TYPE = "load_medic_type";
    public static final String UPDATE_USER_INFO = "update_user_info";
    public static final String UPDATE_WORK_FORCE = "update_work_force";
    /**
     * Member order has no meaning in Java, so a new constant can go anywhere. Giving it a value
     * unlike every other one keeps the property that no two constants are equal.
     */
    public static final String UPLOAD_PIC_FILE = "upload_pic_file";

}
