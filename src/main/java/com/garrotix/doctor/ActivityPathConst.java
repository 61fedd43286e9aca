/*
 * Holds the route paths of the app's screens as string constants. Each path is a slash-separated
 * string whose first segment groups related screens, such as main, login, chat, my, msg,
 * workforce, service, my_service, repeated and family. The class has no behaviour. Every member is
 * a public static final String, so the compiler copies each value into the classes that read it. A
 * changed value therefore reaches those classes only when they are recompiled too.
 */
package com.garrotix.doctor;

/**
 * No instance members exist, and every member is a static constant read through the class name.
 */
public class ActivityPathConst {

    /**
     * 首页
     */
    public static final String ACTIVITY_MAIN = "/main/main";

    /**
     * 网页
     */
    public static final String WEB = "/web/index";

    /**
     * 登录页面
     */
    public static final String ACTIVITY_LOGIN = "/login/login";
    /**
     * 注册
     */
    public static final String ACTIVITY_REGISTER = "/login/register";
    /**
     * 忘记密码
     */
    public static final String ACTIVITY_FORGET = "/login/forget";

    /**
     * 聊天页
     */
    public static final String ACTIVITY_CHAT = "/chat/chat";
    /**
     * Shares the chat group with ACTIVITY_CHAT, and only the last segment, desc, tells the two
     * apart.
     */
    public static final String ACTIVITY_CHAT_DESC = "/chat/desc";

    /**
     * 个人信息
     */
    public static final String ACTIVITY_INFO = "/my/info";
    /**
     * 设置
     */
    public static final String ACTIVITY_SETTING = "/my/setting";
    /**
     * 钱包
     */
    public static final String ACTIVITY_WALLET = "/my/wallet";
    /**
     * 提现
     */
    public static final String ACTIVITY_WITH_DRAW = "/my/with_draw";
    /**
     * 修改手机号码
     */
    public static final String ACTIVITY_CHANGE_PHONE = "/my/change_phone";
    /**
     * 修改登录密码
     */
    public static final String ACTIVITY_CHANGE_PASS = "/my/change_pass";
    /**
     * 服务记录
     */
    public static final String ACTIVITY_DOC_SERVICE = "/my/doc_service";
    /**
     * 认证
     */
    public static final String ACTIVITY_VERIFY = "/my/verify";
    /**
     * 服务设置
     */
    public static final String ACTIVITY_CHANGE_SERVICE_DATA = "/my/change_service_data";
    /**
     * 我的商品
     */
    public static final String MY_GOODS_IN = "/my/my_goods_in";

    /**
     * 医生主页
     */
    public static final String ACTIVITY_DOCTOR_INFO = "/my/doctor_info";

    /**
     * 邀请码
     */
    public static final String ACTIVITY_INVITE = "/my/invite";

    /**
     * 提现明细
     */
    public static final String ACTIVITY_CASH_DETAIL = "/my/cash_detail";

    /**
     * 历史问诊
     */
    public static final String ACTIVITY_INQUIRY_DETAIL = "/chat/inquiry_detail";
    // 问诊订单签名 电子签名
    public static final String ACTIVITY_SIGN = "/chat/ill_sign";

    /**
     * 消息中心
     */
    public static final String ACTIVITY_MESSAGE_INQUIRY = "/msg/inquiry";
    /**
     * Sits in the msg group next to ACTIVITY_MESSAGE_INQUIRY, so the two message screens differ
     * only in their last segment.
     */
    public static final String ACTIVITY_MESSAGE_SYSTEM = "/msg/system";

    /**
     * 服务机构
     */
    public static final String WORKFORCE_INDEX = "/workforce/index";
    /**
     * Add and edit stay in the same workforce group as WORKFORCE_INDEX.
     */
    public static final String ADD_WORKFORCE = "/workforce/add";
    public static final String EDIT_WORKFORCE = "/workforce/edit";
    // 搜索
    public static final String ACTIVITY_SERVICE_CHECK_SEARCH = "/service/search";
    /**
     * Pairs with ACTIVITY_SERVICE_CHECK_SEARCH in the service group, and the last segment tells
     * the two search screens apart.
     */
    public static final String ACTIVITY_SERVICE_PERSON_SEARCH = "/service/person_serch";
    // 设置服务机构
    public static final String ACTIVITY_HOSPITAL_SELECT = "/my/hospital_select";
    /**
     * Lies in the chat group with the other ill_ paths, namely ACTIVITY_SIGN, ACTIVITY_ILL_RESULT
     * and ACTIVITY_MEDIC_SELECT.
     */
    public static final String ACTIVITY_ILL_PRE = "/chat/ill_pre";
    // 问诊结果
    public static final String ACTIVITY_ILL_RESULT = "/chat/ill_result";
    // 问诊医生
    public static final String ACTIVITY_MEDIC_SELECT = "/chat/ill_medic_select";
    // 支付
    public static final String ACTIVITY_PLACE_ORDER = "/my_service/place_order";
    /**
     * These four paths share the my_service group with ACTIVITY_PLACE_ORDER.
     */
    public static final String ACTIVITY_MY_GUIDANCE = "/my_service/my_guidance";
    public static final String ACTIVITY_ADD_GUIDANCE = "/my_service/add_guidance";
    public static final String ACTIVITY_GUIDANCE_DETAIL = "/my_service/guidance_detail";
    public static final String ACTIVITY_MY_SERVICE = "/my_service/my_service";
    /**
     * Unlike ACTIVITY_PLACE_ORDER, this path sits in its own place group rather than in
     * my_service.
     */
    public static final String ACTIVITY_PLACE_ORDER_CREATE = "/place/create";
    // 预问诊
    public static final String ACTIVITY_PRE_INFO = "/chat/pre_info";
    // 复诊页面
    public static final String ACTIVITY_REPEATED_VISIT = "/repeated/visit";
    /**
     * These paths have three segments and extend ACTIVITY_REPEATED_VISIT, so all three visit paths
     * share the repeated group.
     */
    public static final String ACTIVITY_REPEATED_VISIT_RECORD = "/repeated/visit/record";
    public static final String ACTIVITY_REPEATED_VISIT_ADD = "/repeated/visit/add";
    // 新功能介绍第一页
    public static final String ACTIVITY_NEW_FUN = "/new_fun/index";
    // 用户搜索
    public static final String ACTIVITY_USETHIN_SEARCH = "/service/use/search";

    // 家人健康档案
    public static final String ACTIVITY_HEALTH_FILES = "/family/health_files";
    // 家人设备数据
    public static final String ACTIVITY_DEVICE_DATA = "/family/device/data";
    // 设置人脸识别
    public static final String ACTIVITY_FACE_VERIFY = "/my/face_verify";
    // 认证与升级页
    public static final String ACTIVITY_DOC_VERIFY = "/my/doc_verify";
}
