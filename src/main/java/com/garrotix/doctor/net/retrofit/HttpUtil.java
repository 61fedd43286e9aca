/*
 * Wraps the app's backend endpoints as static calls that each build one request and attach the
 * caller's callback to its result. Most methods create a fresh header map holding "Bearer " plus
 * the token read from AppUser at call time. They then fill a GetBean, a PostBean or a fastjson
 * string, pick the HttpClient method for the HTTP verb, and subscribe the callback after tagging
 * it with addTag. Sign-in, registration, SMS and password-reset calls use the header-less get and
 * post, and a few calls take the token as an argument. The class keeps no state.
 */
package com.garrotix.doctor.net.retrofit;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.bean.AttInfoBean;
import com.garrotix.doctor.bean.AvailableIntegralBean;
import com.garrotix.doctor.bean.CabinetPurchaseGoodsBean;
import com.garrotix.doctor.bean.CaptchaBean;
import com.garrotix.doctor.bean.CheckSubmitOrderBean;
import com.garrotix.doctor.bean.ConsumablesBean;
import com.garrotix.doctor.bean.DeviceSignBean;
import com.garrotix.doctor.bean.DevicesPersonBean;
import com.garrotix.doctor.bean.DictBean;
import com.garrotix.doctor.bean.DocStatusBean;
import com.garrotix.doctor.bean.DocVerifyBean;
import com.garrotix.doctor.bean.FollowUpVisitBean;
import com.garrotix.doctor.bean.FoundDetailBean;
import com.garrotix.doctor.bean.HealthPackageBean;
import com.garrotix.doctor.bean.HomePersonBean;
import com.garrotix.doctor.bean.HospitalInfoBean;
import com.garrotix.doctor.bean.InquiryRecordBean;
import com.garrotix.doctor.bean.InquiryRecordViewBean;
import com.garrotix.doctor.bean.MedicStoreBean;
import com.garrotix.doctor.bean.MyGuidanceBean;
import com.garrotix.doctor.bean.MyServiceBean;
import com.garrotix.doctor.bean.OrderBean;
import com.garrotix.doctor.bean.OssFileBean;
import com.garrotix.doctor.bean.RecipelBean;
import com.garrotix.doctor.bean.StoreMedicBean;
import com.garrotix.doctor.bean.UserDescriptionBean;
import com.garrotix.doctor.bean.VerifyCheckBean;
import com.garrotix.doctor.bean.WorkForceBean;
import com.garrotix.doctor.net.retrofit.bean.GetBean;
import com.garrotix.doctor.net.retrofit.bean.PostBean;
import com.garrotix.doctor.net.retrofit.callback.RetrofitCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.net.retrofit.manager.RequestManager;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.L;
import com.garrotix.doctor.utils.TimeUtil;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no fields and only static methods, so each call reads the AppUser and HttpClient
 * singletons afresh.
 */
public class HttpUtil {

    /**
     * Forwards to RequestManager. The tags attached below are plain string literals, and some are
     * shared between methods, such as "end_chat" and "load_hospital_info".
     */
    public static void cancelAll() {
        RequestManager.getInstance().cancelAll();
    }

    /**
     * Hands one tag string to RequestManager. The tags this class uses are the literals passed to
     * addTag in each method, such as "get_user_desc".
     */
    public static void cancel(String tag) {
        RequestManager.getInstance().cancel(tag);
    }

    /**
     * Passes the base URL to the HttpClient singleton. The request paths in this class are
     * relative and each starts with "/".
     */
    public static void init(String baseUrl) {
        HttpClient.getInstance().init(baseUrl);
    }

    /**
     * Unlike the other methods, it returns the Observable without subscribing, so subscription is
     * left to the caller. It attaches no Authorization header and no parameters.
     */
    public static Observable<JsonBean> getBody(String url) {
        return HttpClient.getInstance().get(url, null);
    }

    /**
     * The "uuid" parameter takes the third argument, captchaId, while the first argument fills
     * "phoneNumber". This call, like the login calls, goes through the plain get/post without a
     * token header.
     */
    public static void sendSmsCode(String phone, int templateNum, String captchaId, String captcha, RetrofitRawCallback callback) {
        GetBean bean = new GetBean();
        // The key here is camel-cased "phoneNumber", while loginCode sends "phonenumber".
        // Parameter names reach the server exactly as written.
        bean.param("phoneNumber", phone);
        // templateNum goes in as an int, not converted to text as some other numeric parameters in
        // this class are.
        bean.param("templateNum", templateNum);
        bean.param("uuid", captchaId);
        bean.param("verifyCode", captcha);
        // This two-argument get takes no header map, so no Authorization header is built for this
        // call.
        Observable<JsonBean> subscribe = HttpClient.getInstance().get("/resource/sms/code", bean);
        subscribe.subscribe(callback.addTag("send_sms_code"));
    }

    /**
     * Signs in with a phone number and an SMS code through the header-less post. The phone goes
     * under the all-lower-case key "phonenumber".
     */
    public static void loginCode(String phone, String code, RetrofitRawCallback callback) {
        PostBean bean = new PostBean();
        bean.param("phonenumber", phone);
        bean.param("smsCode", code);
        Observable<JsonBean> subscribe = HttpClient.getInstance().post("/auth/smsLogin", bean);
        subscribe.subscribe(callback.addTag("login_code"));
    }

    /**
     * Password sign-in. The phone argument is sent as "username", the same key register and
     * changePass use for it.
     */
    public static void loginPass(String phone, String pass, RetrofitRawCallback callback) {
        PostBean bean = new PostBean();
        bean.param("username", phone);
        bean.param("password", pass);
        Observable<JsonBean> subscribe = HttpClient.getInstance().post("/auth/login", bean);
        subscribe.subscribe(callback.addTag("login_pass"));
    }

    /**
     * Registration uses the phone as both username and uuid, and fixes userType to "app_doctor".
     */
    public static void register(String phone, String pass, String code, String invite, RetrofitRawCallback callback) {
        PostBean bean = new PostBean();
        bean.param("username", phone);
        bean.param("uuid", phone);
        bean.param("code", code);
        bean.param("password", pass);
        bean.param("userType", "app_doctor");
        // TextUtils.isEmpty is true for both null and "". In either case the invite key is left
        // out of the body rather than sent empty.
        if (!TextUtils.isEmpty(invite))
            bean.param("invite", invite);
        Observable<JsonBean> subscribe = HttpClient.getInstance().post("/auth/register", bean);
        subscribe.subscribe(callback.addTag("register"));
    }

    /**
     * Takes the token from the caller instead of AppUser, so the header carries whatever token is
     * passed. The request has no parameters.
     */
    public static void getUserInfo(String token, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + token);
        Observable<JsonBean> subscribe = HttpClient.getInstance().get("/system/doctor/getDoctorInfo", header, null);
        subscribe.subscribe(callback.addTag("get_userinfo"));
    }

    /**
     * Deletes the current account. The user id is read from AppUser, turned into text with
     * String.valueOf and appended to the path, and the body is an empty PostBean. Its callback
     * shares the tag "end_chat" with deleteChat and deleteFreeChat.
     */
    public static void deleteUser(RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        // getUserInfo() is called twice here, once for the token and once for the id. Both reads
        // go to the AppUser singleton at the time of the call.
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());

        String userId = String.valueOf(AppUser.getInstance().getUserInfo().getUserId());
        PostBean bean = new PostBean();
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/system/user/removeSysUser/" + userId, header, bean);
        subscribe.subscribe(callback.addTag("end_chat"));
    }

    /**
     * As in getUserInfo, the token is an argument. userType is the only query parameter.
     */
    public static void getImSign(String token, String userType, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + token);
        GetBean bean = new GetBean();
        bean.param("userType", userType);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/inquiry/inquiry/getImUserSign", header, bean);
        subscribe.subscribe(callback.addTag("get_im_sign"));
    }

    /**
     * Reads the doctor configuration for the given id. String.valueOf turns a null Long into the
     * text "null" rather than dropping the doctorId parameter.
     */
    public static void loadDocStatusInfo(Long userId, RetrofitCallback<DocStatusBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("doctorId",String.valueOf(userId));
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/inquiry/doctorConfig/queryDoctorConfigInfoByDoctorId", header, bean);
        subscribe.subscribe(callback.addTag("get_doc_status"));
    }

    /**
     * Posts only groupId, and the list callback receives UserDescriptionBean items.
     */
    public static void loadUserDesc(String groupId, RetrofitListCallback<UserDescriptionBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("groupId", groupId);
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/inquiry/diseaseDescription/listByOrderNo", header, bean);
        subscribe.subscribe(callback.addTag("get_user_desc"));
    }

    /**
     * Updates a disease description by PUT. The id argument selects the record and diagnoseStatus
     * is always 1. doctorId is not an argument; it is read from AppUser's doctor info at call
     * time.
     */
    public static void editDesc(long id, String impression, String diagnoseInfo, String description, long userId, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("id", id);
        bean.param("userId", userId);
        bean.param("doctorId", AppUser.getInstance().getDocInfoBean().getUserId());
        bean.param("diagnoseInfo", diagnoseInfo);
        bean.param("diagnoseStatus", 1);
        bean.param("description", description);
        bean.param("impression", impression);
        Observable<JsonBean> subscribe = HttpClient.getInstance().putSync("/inquiry/diseaseDescription", header, bean);
        subscribe.subscribe(callback.addTag("edit_desc"));
    }

    /**
     * Forwards a prepared message JSON string, the two IM ids and the group id to
     * /inquiry/inquiry/sendImMessage. num is converted with String.valueOf, so 3 goes out as "3".
     */
    public static void sendFakeChatMsg(String messageJson, int num, String userImId, String doctorImId, String groupId, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("messageJson", messageJson);
        bean.param("num", String.valueOf(num));
        bean.param("userImId", userImId);
        bean.param("doctorImId", doctorImId);
        bean.param("groupId", groupId);
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/inquiry/inquiry/sendImMessage", header, bean);
        subscribe.subscribe(callback.addTag("send_fake_msg"));
    }

    public static void uploadPicFile(List<String> paths, RetrofitListCallback<OssFileBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        // 添加键值对
        for (String s : paths) {
            File file = new File(s); // 创建新的File，要上传的文件。
            // new File(s) does not check the path. A missing file only surfaces when OkHttp reads
            // the body while writing the request.
            multipartBodyBuilder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        // postFileSync receives the built MultipartBody directly instead of a PostBean.
        Observable<JsonBean> subscribe = HttpClient.getInstance().postFileSync("/resource/oss/uploadList", header, multipartBodyBuilder.build());
        subscribe.subscribe(callback.addTag("upload_pic_file"));
    }

    /**
     * Both coordinates arrive as strings. String.valueOf returns a String unchanged, or the text
     * "null" for a null reference, so a missing coordinate is sent as "null".
     */
    public static void loadPointStore(String latitude, String longitude, RetrofitCallback<MedicStoreBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("longitude", String.valueOf(longitude));
        bean.param("latitude", String.valueOf(latitude));
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/medicine/pharmacy/getPharmacyByPoint", header, bean);
        subscribe.subscribe(callback.addTag("load_point_store"));
    }

    /**
     * Searches one pharmacy's stock by name. pharmacyId goes through String.valueOf as the
     * coordinates do above, while the name is passed as given.
     */
    public static void searchStoreMedic(String pharmacyId, String medicName, RetrofitListCallback<StoreMedicBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("pharmacyId", String.valueOf(pharmacyId));
        bean.param("name", medicName);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/medicine/pharmacyMedicines/getListByName", header, bean);
        subscribe.subscribe(callback.addTag("search_store_medic"));
    }

    /**
     * Posts only groupId, and the typed callback receives a RecipelBean for that group.
     */
    public static void getPre(String groupId, RetrofitCallback<RecipelBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("groupId", groupId);
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/inquiry/recipel/recipelIsExists", header, bean);
        subscribe.subscribe(callback.addTag("get_pre"));
    }

    /**
     * Appends the dictionary name to the path without URL encoding and sends no parameters, so the
     * name must already be path-safe.
     */
    public static void loadDict(String name, RetrofitListCallback<DictBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/dicts/dicts/" + name, header, null);
        subscribe.subscribe(callback.addTag("get_dict"));
    }

    /**
     * Sends the whole RecipelBean as a fastjson string through the postSync overload that takes a
     * String body, instead of a PostBean.
     */
    public static void createRecipel(RecipelBean recipel, RetrofitCallback<RecipelBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/inquiry/recipel", header, JSON.toJSONString(recipel));
        subscribe.subscribe(callback.addTag("create_recipel"));
    }

    /**
     * Looks up a pharmacy by a numeric id sent as text. A primitive long cannot be null, so the id
     * is always present.
     */
    public static void loadStoreInfo(long id, RetrofitCallback<MedicStoreBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("id", String.valueOf(id));
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/medicine/pharmacy/getInfoById", header, bean);
        subscribe.subscribe(callback.addTag("get_medic_store"));
    }

    /**
     * ids goes into the body as a list value next to pharmacyId, and the list callback gets
     * StoreMedicBean items.
     */
    public static void loadMedicList(List<Long> ids, Long pharmacyId, RetrofitListCallback<StoreMedicBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("ids", ids);
        bean.param("pharmacyId", pharmacyId);
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/medicine/pharmacyMedicines/idsList", header, bean);
        subscribe.subscribe(callback.addTag("get_medic_list"));
    }

    /**
     * URL-encodes groupId with UTF-8 before setting it as inquiryRoom, so "room 1" becomes
     * "room+1". Every Java platform must support UTF-8, so the catch branch is not reached in
     * practice. If it were, the callback would get onError(-1, message) and no request would be
     * made.
     */
    public static void loadRecord(String groupId, RetrofitListCallback<InquiryRecordBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        // The empty initial value is overwritten on success. On failure the method returns before
        // encode is used.
        String encode = "";
        try {
            encode = URLEncoder.encode(groupId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            callback.onError(-1, e.getMessage());
            return;
        }
        GetBean bean = new GetBean();
        bean.param("inquiryRoom", encode);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/inquiry/inquiryRecord/list", header, bean);
        subscribe.subscribe(callback.addTag("get_inquiry_list"));
    }

    /**
     * Ends an IM group for the given doctor. The groupType argument is sent as createGroupType.
     */
    public static void deleteChat(Long doctorId, String groupId, String groupType, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("doctorId", doctorId);
        bean.param("groupId", groupId);
        bean.param("createGroupType", groupType);
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/inquiry/inquiry/destroyImGroup", header, bean);
        subscribe.subscribe(callback.addTag("end_chat"));
    }

    /**
     * Sends the same body as deleteChat, posted to the freeDestroyImGroup path, under the same
     * "end_chat" tag.
     */
    public static void deleteFreeChat(Long doctorId, String groupId, String groupType, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("doctorId", doctorId);
        bean.param("groupId", groupId);
        bean.param("createGroupType", groupType);
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/inquiry/inquiry/freeDestroyImGroup", header, bean);
        subscribe.subscribe(callback.addTag("end_chat"));
    }

    /**
     * Pages through the doctor's inquiry records, with the sort column and direction chosen by the
     * caller.
     */
    public static void loadNewInquiry(String orderByColumn, String isAsc, int page, int pageSize, RetrofitListCallback<InquiryRecordBean> callback) {
        // If AppUser reports no login, the callback gets onError(-999, ...) at once, and no
        // header, token read or request happens. No other method in this class checks login first.
        if (!AppUser.getInstance().isLogin()) {
            L.e("HttpUtil", "未登录和授权过期暂停请求");
            callback.onError(-999, "未登录或者授权过期");
            return;
        }
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("orderByColumn", orderByColumn);
        bean.param("isAsc", isAsc);
        bean.param("pageNum", page);
        // doctorId comes from AppUser's doctor info, whereas loadInquiryList filters by the user
        // info's id under recDoctorId.
        bean.param("doctorId", String.valueOf(AppUser.getInstance().getDocInfoBean().getUserId()));
        bean.param("pageSize", pageSize);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/inquiry/inquiryRecord/list", header, bean);
        subscribe.subscribe(callback.addTag("load_inquiry_list"));
    }

    /**
     * Starts a face check for the signed-in user. type is sent as the int 1 and the user id as
     * text.
     */
    public static void getFaceCheck(String name, String cardId, RetrofitCallback<VerifyCheckBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("userId", String.valueOf(AppUser.getInstance().getUserInfo().getUserId()));
        bean.param("name", name);
        bean.param("type", 1);
        bean.param("idCard", cardId);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/system/attInfo/face", header, bean);
        subscribe.subscribe(callback.addTag("face_check"));
    }

    /**
     * Saves a face-check result. type and isAtt are both fixed to the string "1", and userId comes
     * from the argument rather than from AppUser.
     */
    public static void updateFaceInfo(String userId, String name, String cardId, String orderNo, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("userId", userId);
        bean.param("realName", name);
        bean.param("idCard", cardId);
        bean.param("orderNo", orderNo);
        bean.param("type", "1");
        bean.param("isAtt", "1");
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/system/attInfo/saveOrUpdate", header, bean);
        subscribe.subscribe(callback.addTag("update_face_info"));
    }

    /**
     * Sets the nickname of the signed-in user and fixes authStatus to 1. The user id is passed as
     * read from AppUser, without String.valueOf.
     */
    public static void updateUserInfo(String name, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("userId", AppUser.getInstance().getUserInfo().getUserId());
        bean.param("authStatus", 1);
        bean.param("nickname", name);
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/system/appuser/addOrUpdateUserInfo", header, bean);
        subscribe.subscribe(callback.addTag("update_user_info"));
    }

    /**
     * The token is passed in, as in getUserInfo. The hospital id becomes text, or "null" when
     * hospitalId is null.
     */
    public static void loadHospital(String token, Long hospitalId, RetrofitCallback<HospitalInfoBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + token);
        GetBean bean = new GetBean();
        bean.param("id", String.valueOf(hospitalId));
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/system/hospital/getInfoById", header, bean);
        subscribe.subscribe(callback.addTag("load_hospital_info"));
    }

    /**
     * PUTs the doctor configuration. The id key is added only when id is non-null, so a null id
     * leaves it out of the body entirely.
     */
    public static void changeDocStatusInfo(Long userId, Long id, String isFreeClinic, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("userId", userId);
        bean.param("isFreeClinic", isFreeClinic);
        if (id != null)
            bean.param("id", id);
        Observable<JsonBean> subscribe = HttpClient.getInstance().putSync("/inquiry/doctorConfig", header, bean);
        subscribe.subscribe(callback.addTag("change_doc_config"));
    }

    /**
     * Posts the avatar value for the given user id.
     */
    public static void editAvatar(String avatar, Long userId, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("userId", userId);
        bean.param("avatar", avatar);
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/system/user/updateAvatar", header, bean);
        subscribe.subscribe(callback.addTag("edit_avatar"));
    }

    /**
     * The SMS code travels as "verCode" next to the new phoneNumber.
     */
    public static void editUserPhone(String phone, String code, Long userId, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("userId", userId);
        bean.param("verCode", code);
        bean.param("phoneNumber", phone);
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/system/user/editPhoneNumber", header, bean);
        subscribe.subscribe(callback.addTag("edit_phone"));
    }

    /**
     * A doctorInquiryStatus of 0 means no status filter. Any other value is shifted down by one
     * before it is sent: 1 is sent as "0", 3 as "2". The userName argument goes out as desUserName,
     * and only when it is non-empty.
     */
    public static void loadInquiryList(String userName, int doctorInquiryStatus, int page, int pageSize, RetrofitListCallback<InquiryRecordViewBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("pageSize", pageSize);
        // Filters by the signed-in user's id, converted to text.
        bean.param("recDoctorId", String.valueOf(AppUser.getInstance().getUserInfo().getUserId()));
        bean.param("pageNum", page);
        // The sort is fixed here, with the newest recInquiryStartTime first.
        bean.param("orderByColumn", "recInquiryStartTime");
        bean.param("isAsc", "desc");
        if (doctorInquiryStatus != 0)
            bean.param("recInquiryStatus", String.valueOf(doctorInquiryStatus - 1));
        if (!TextUtils.isEmpty(userName))
            bean.param("desUserName", userName);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/inquiry/desRecView/list", header, bean);
        subscribe.subscribe(callback.addTag("load_doc_inquiry"));
    }

    /**
     * Joins the ids into one comma-separated parameter. For example, [5, 9, 12] builds "5,9,12,"
     * and the trailing comma is then removed. An empty list yields "", and a null element becomes
     * "null" through String.valueOf.
     */
    public static void loadUserNameList(List<Long> userId, RetrofitListCallback<UserInfo> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        StringBuffer buffer = new StringBuffer();
        for (Long id : userId) {
            buffer.append(String.valueOf(id));
            buffer.append(",");
        }
        // This guard prevents deleteCharAt(-1) on an empty list, which would throw
        // StringIndexOutOfBoundsException.
        if (buffer.length() > 0)
            buffer.deleteCharAt(buffer.length() - 1);
        GetBean bean = new GetBean();
        bean.param("ids", buffer.toString());
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/system/user/getInfoByIds", header, bean);
        subscribe.subscribe(callback.addTag("get_user_ids"));
    }

    /**
     * Sends the value string unchanged as the PUT body, to the same /inquiry/doctorConfig path as
     * changeDocStatusInfo. The caller must supply the complete serialised body.
     */
    public static void updateInquiryConfigValue(String value, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        Observable<JsonBean> subscribe = HttpClient.getInstance().putSync("/inquiry/doctorConfig", header, value);
        subscribe.subscribe(callback.addTag("update_doc_config"));
    }

    /**
     * Posts a query for one doctor. date is sent as dateType, dateFrom as startTime and dateTo as
     * endTime, all unchanged.
     */
    public static void loadInquiryData(String date, Long userId, String dateFrom, String dateTo, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("doctorId", userId);
        bean.param("dateType", date);
        bean.param("startTime", dateFrom);
        bean.param("endTime", dateTo);

        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/inquiry/inquiryRecord/inquiryRecordLine", header, bean);
        subscribe.subscribe(callback.addTag("get_inquiry_data"));
    }

    /**
     * The token is an argument here as well. The list callback receives AttInfoBean records for
     * userId.
     */
    public static void getAttInfo(String token, Long userId, RetrofitListCallback<AttInfoBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + token);
        GetBean bean = new GetBean();
        bean.param("userId", String.valueOf(userId));
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/system/attInfo/list", header, bean);
        subscribe.subscribe(callback.addTag("get_att_data"));
    }

    /**
     * Searches hospitals by name, page by page, and sends the name even when it is null or empty.
     * It shares the tag "load_hospital_info" with loadHospital.
     */
    public static void loadHospitalList(String name, int page, int pageSize, RetrofitListCallback<HospitalInfoBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("name", name);
        bean.param("pageNum", page);
        bean.param("pageSize", pageSize);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/system/hospital/backPageList", header, bean);
        subscribe.subscribe(callback.addTag("load_hospital_info"));
    }

    /**
     * Serialises the verification bean with fastjson and posts the string as the body.
     */
    public static void submitDocCert(DocVerifyBean verifyResult, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/system/doctor/add", header, JSON.toJSONString(verifyResult));
        subscribe.subscribe(callback.addTag("create_doc_verify"));
    }

    /**
     * Sends only id and goodAt by PUT to /system/doctor.
     */
    public static void updateDocGoodAt(String doctorId, String goodAt, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("id", doctorId);
        bean.param("goodAt", goodAt);
        Observable<JsonBean> subscribe = HttpClient.getInstance().putSync("/system/doctor", header, bean);
        subscribe.subscribe(callback.addTag("update_doc_verify"));
    }

    /**
     * Resets a password without a token. The body repeats register's keys except invite and goes
     * through the header-less post to /auth/forgetPwd.
     */
    public static void changePass(String phone, String newPass, String smsCode, RetrofitRawCallback callback) {
        PostBean bean = new PostBean();
        bean.param("username", phone);
        bean.param("uuid", phone);
        bean.param("code", smsCode);
        bean.param("password", newPass);
        bean.param("userType", "app_doctor");
        Observable<JsonBean> subscribe = HttpClient.getInstance().post("/auth/forgetPwd", bean);
        subscribe.subscribe(callback.addTag("forget_pwd"));
    }

    /**
     * Lists fund records for the signed-in user between two long timestamps. Each bound is
     * formatted by TimeUtil.dateToString with "yyyy-MM-dd HH:mm:ss", so both are sent as text in
     * that pattern.
     */
    public static void getFundList(long dateFrom, long dateTo, int page, int pageSize, int tabCurrIndex, RetrofitListCallback<FoundDetailBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("belongId", String.valueOf(AppUser.getInstance().getUserInfo().getUserId()));
        bean.param("startTime", TimeUtil.dateToString(dateFrom, "yyyy-MM-dd HH:mm:ss"));
        bean.param("endTime", TimeUtil.dateToString(dateTo, "yyyy-MM-dd HH:mm:ss"));
        bean.param("pageSize", pageSize);
        bean.param("pageNum", page);
        bean.param("orderByColumn", "createTime");
        bean.param("isAsc", "desc");
        // Only tab index 1 adds type "1". Any other index sends no type filter.
        if (tabCurrIndex == 1) {
            bean.param("type", "1");
        }
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/order/fundRecord/list", header, bean);
        subscribe.subscribe(callback.addTag("load_fund_list"));
    }

    /**
     * Sends no parameters, and the raw callback receives the reply from /system/user/getAliAuth.
     */
    public static void getAlipayAuth(RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/system/user/getAliAuth", header, null);
        subscribe.subscribe(callback.addTag("load_alipay_auth"));
    }

    /**
     * The authCode is the only query parameter.
     */
    public static void getAlipayInfo(String authCode, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("authCode", authCode);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/system/user/getAliUserInfo", header, bean);
        subscribe.subscribe(callback.addTag("load_alypay_user"));
    }

    /**
     * Posts a withdrawal. The money goes as the double transAmount, the account text as "name",
     * and the userId argument as alipayUserId.
     */
    public static void withdraw(double money, String account, String userId, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("name", account);
        bean.param("transAmount", money);
        bean.param("alipayUserId", userId);
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/system/doctor/withdrawal", header, bean);
        subscribe.subscribe(callback.addTag("withdraw"));
    }

    /**
     * Sends all five filters as given, including null or empty values.
     */
    public static void getMyServiceList(String id, String type, String name, int page, int pageSize, RetrofitListCallback<MyServiceBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("doctorId", id);
        bean.param("serviceType", type);
        bean.param("serviceName", name);
        bean.param("pageNum", page);
        bean.param("pageSize", pageSize);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/family/familyDoctor/doctorsServices", header, bean);
        subscribe.subscribe(callback.addTag("get_my_service_list"));
    }

    /**
     * id is sent as signingId, together with guidanceType and the paging fields.
     */
    public static void getMyGuidanceList(String id, String type, int page, int pageSize, RetrofitListCallback<MyGuidanceBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("signingId", id);
        bean.param("guidanceType", type);
        bean.param("pageNum", page);
        bean.param("pageSize", pageSize);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/family/familyDoctorGuidance/myGuidance", header, bean);
        subscribe.subscribe(callback.addTag("get_my_guidance_list"));
    }

    /**
     * Appends the id to the path and sends no query parameters.
     */
    public static void getMyGuidanceDetail(String id, RetrofitCallback<MyGuidanceBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/family/familyDoctorGuidance/myGuidance/" + id, header, null);
        subscribe.subscribe(callback.addTag("get_my_guidance_detail"));
    }

    /**
     * Posts the whole guidance bean as a fastjson string body.
     */
    public static void addMyGuidance(MyGuidanceBean bean, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());

        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/family/familyDoctorGuidance", header, JSON.toJSONString(bean));
        subscribe.subscribe(callback.addTag("add_my_guidance"));
    }

    /**
     * Looks up a user by id. The Long becomes text, or "null" when it is null.
     */
    public static void loadUserInfo(Long signingUserId, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("userId", String.valueOf(signingUserId));
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/system/user/getUserInfo", header, bean);
        subscribe.subscribe(callback.addTag("get_user_info"));
    }

    /**
     * userId is sent as boundUserId.
     */
    public static void loadDevicesPersonInfo(Long userId, RetrofitListCallback<DevicesPersonBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("boundUserId", String.valueOf(userId));
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/family/deviceUser/list", header, bean);
        subscribe.subscribe(callback.addTag("get_device_user_info"));
    }

    /**
     * Uses the signed-in user's id, converted to text.
     */
    public static void loadHomePerson(RetrofitListCallback<HomePersonBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("userId", String.valueOf(AppUser.getInstance().getUserInfo().getUserId()));
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/family/relatedFamily/getListByUserId", header, bean);
        subscribe.subscribe(callback.addTag("get_home_person"));
    }

    /**
     * Posts userId as text together with deviceDn.
     */
    public static void loadUserDeviceNewData(Long userId, String deviceDn, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("userId", String.valueOf(userId));
        bean.param("deviceDn", deviceDn);
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/family/userSignData/groupList", header, bean);
        subscribe.subscribe(callback.addTag("get_user_health_new"));
    }

    /**
     * contactsId goes out as text, or "null" for a null Long.
     */
    public static void getMyGoodsInList(Long contactsId, RetrofitListCallback<CabinetPurchaseGoodsBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("contactsId", String.valueOf(contactsId));
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/cabinets/purchaseGoods/list", header, bean);
        subscribe.subscribe(callback.addTag("get_my_good_in_list"));
    }

    /**
     * cabinetsIds is always sent. purchaseStatus and imageUrl are added only when
     * StringUtils.isEmpty is false, that is when neither null nor "". A status-only update can
     * therefore pass null for path.
     */
    public static void updateMyGoodsInStatus(String catIds, String goodsStatus, String path, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("cabinetsIds", catIds);
        if (!StringUtils.isEmpty(goodsStatus))
            bean.param("purchaseStatus", goodsStatus);
        if (!StringUtils.isEmpty(path))
            bean.param("imageUrl", path);
        Observable<JsonBean> subscribe = HttpClient.getInstance().putSync("/cabinets/purchaseGoods", header, bean);
        subscribe.subscribe(callback.addTag("update_my_good_in_status"));
    }

    /**
     * Fetches a doctor's schedule as one page, pageNum 1 with pageSize 65536, sorted by startTime
     * ascending. doctorId is already a String, so String.valueOf leaves it unchanged or turns null
     * into "null".
     */
    public static void getMyWorkForceList(String doctorId, String date, RetrofitListCallback<WorkForceBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("pageSize", 65536);
        bean.param("pageNum", 1);
        bean.param("isAsc", "asc");
        bean.param("userId", String.valueOf(doctorId));
        bean.param("orderByColumn", "startTime");
        // classesDate is added only for a non-empty date. A null or "" date lists entries with no
        // date filter.
        if (!StringUtils.isEmpty(date))
            bean.param("classesDate", date);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/inquiry/doctorClasses/list", header, bean);
        subscribe.subscribe(callback.addTag("work_force_list"));
    }

    /**
     * The beginTime argument is sent as startTime, and all values go out unchanged.
     */
    public static void addWorkForce(String doctorId, String date, String beginTime, String endTime, String remark, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("userId", doctorId);
        bean.param("classesDate", date);
        bean.param("endTime", endTime);
        bean.param("remark", remark);
        bean.param("startTime", beginTime);
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/inquiry/doctorClasses", header, bean);
        subscribe.subscribe(callback.addTag("add_work_force"));
    }

    /**
     * Batch form of addWorkForce. dateBegin and dateEnd become classesDate and classesDateEnd,
     * with the same times and remark.
     */
    public static void addWorkForces(String doctorId, String dateBegin, String dateEnd, String beginTime, String endTime, String remark, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("userId", doctorId);
        bean.param("classesDate", dateBegin);
        bean.param("classesDateEnd", dateEnd);
        bean.param("endTime", endTime);
        bean.param("remark", remark);
        bean.param("startTime", beginTime);
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/inquiry/doctorClasses/addBatch", header, bean);
        subscribe.subscribe(callback.addTag("add_work_force_list"));
    }

    /**
     * Uses the same keys as addWorkForce plus id, sent by PUT to the same path.
     */
    public static void updateWorkForce(String id, String doctorId, String date, String beginTime, String endTime, String remark, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("userId", doctorId);
        bean.param("classesDate", date);
        bean.param("id", id);
        bean.param("endTime", endTime);
        bean.param("remark", remark);
        bean.param("startTime", beginTime);
        Observable<JsonBean> subscribe = HttpClient.getInstance().putSync("/inquiry/doctorClasses", header, bean);
        subscribe.subscribe(callback.addTag("update_work_force"));
    }

    /**
     * Concatenates the id into "/inquiry/doctorClasses/id?id=" without URL encoding, so the id
     * must already be safe for a query string. delSync takes no parameter bean.
     */
    public static void deleteWorkForce(String id, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        Observable<JsonBean> subscribe = HttpClient.getInstance().delSync("/inquiry/doctorClasses/id?id=" + id, header);
        subscribe.subscribe(callback.addTag("delete_work_force"));
    }

    /**
     * A generic GET that copies every entry of params into the bean. params must not be null,
     * because entrySet() is called on it directly.
     */
    public static void updateGet(String url, Map<String, Object> params, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        for (Map.Entry<String, Object> temp : params.entrySet())
            bean.param(temp.getKey(), temp.getValue());
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync(url, header, bean);
        subscribe.subscribe(callback.addTag("update_get"));
    }

    /**
     * The POST counterpart of updateGet, with the same non-null requirement on params.
     */
    public static void updatePost(String url, Map<String, Object> params, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        for (Map.Entry<String, Object> temp : params.entrySet())
            bean.param(temp.getKey(), temp.getValue());
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync(url, header, bean);
        subscribe.subscribe(callback.addTag("update_post"));
    }

    /**
     * Requests every user with the invite code in a single page of Integer.MAX_VALUE rows.
     */
    public static void loadInvitePerson(String invite, RetrofitListCallback<UserInfo> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("invite", invite);
        bean.param("pageSize", Integer.MAX_VALUE);
        bean.param("pageNum", 1);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/system/user/selectUsersByInvite", header, bean);
        subscribe.subscribe(callback.addTag("get_my_invite_person"));
    }

    /**
     * fastjson serialises the id list as a JSON array, for example ["7","8"], and that string is
     * posted as the body.
     */
    public static void loadHealthPackageIds(List<String> ids, RetrofitListCallback<HealthPackageBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/family/service/getInfoByIds", header, JSON.toJSONString(ids));
        subscribe.subscribe(callback.addTag("family_service_ids"));
    }

    /**
     * Builds the nested body for a video consultation started by the doctor: top-level userId and
     * signId, then three nested objects. appInquiryOrderBo combines patient fields from info and
     * data with the video charge from bean. Its serviceType is "SP" and its duration is 10000.
     */
    public static void createFreeVideoAsk(MyServiceBean data, UserInfo info, DocStatusBean bean, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean postBean = new PostBean();
        postBean.param("userId", info.getUserId());
        postBean.param("signId", data.getId());
        JSONObject appInquiryOrderBo = new JSONObject();
        appInquiryOrderBo.put("serviceType", "SP");
        appInquiryOrderBo.put("desUser", info.getUserId());
        appInquiryOrderBo.put("description", data.getUserStatus());
        appInquiryOrderBo.put("duration", 10000);
        appInquiryOrderBo.put("userName", data.getRealName());
        appInquiryOrderBo.put("idCard", data.getIdCard());
        appInquiryOrderBo.put("userId", info.getUserId());
        appInquiryOrderBo.put("userImId", info.getImId());
        appInquiryOrderBo.put("orderAmount", bean.getVideoCharge());
        appInquiryOrderBo.put("serviceName", data.getServiceName());
        postBean.param("appInquiryOrderBo", appInquiryOrderBo);

        // The record object is an InquiryRecordBean with inquiryType 1 and the hospital taken from
        // the service data. It is nested as a bean rather than as a JSONObject.
        InquiryRecordBean inquiryRecordBean = new InquiryRecordBean();
        inquiryRecordBean.setHospitalId(data.getHospitalId());
        inquiryRecordBean.setHospitalName(data.getHospitalName());
        inquiryRecordBean.setInquiryType(1L);
        inquiryRecordBean.setUserId(info.getUserId());
        postBean.param("appInquiryRecordBo", inquiryRecordBean);

        // userImId in this object comes from info.getImId(), as in appInquiryOrderBo. Both
        // imType and createGroupType are "WZ".
        JSONObject imCreateGroupBo = new JSONObject();
        imCreateGroupBo.put("userImId", info.getImId());
        imCreateGroupBo.put("imType", "WZ");
        imCreateGroupBo.put("userName", data.getRealName());
        imCreateGroupBo.put("userAvatar", info.getAvatar());
        imCreateGroupBo.put("createGroupType", "WZ");
        // doctorImId, doctorName and doctorAvatar come from AppUser's doctor info, while doctorId
        // comes from the user info.
        imCreateGroupBo.put("doctorImId", AppUser.getInstance().getDocInfoBean().getImId());
        imCreateGroupBo.put("doctorId", AppUser.getInstance().getUserInfo().getUserId());
        imCreateGroupBo.put("doctorName", AppUser.getInstance().getDocInfoBean().getName());
        imCreateGroupBo.put("doctorAvatar", AppUser.getInstance().getDocInfoBean().getHeadUrl());
        postBean.param("imCreateGroupBo", imCreateGroupBo);

        // Sends the three nested objects and the two ids in one PostBean to
        // /inquiry/inquiry/doctorInquiry.
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/inquiry/inquiry/doctorInquiry", header, postBean);
        subscribe.subscribe(callback.addTag("free_inquiry"));
    }

    /**
     * The userId string goes into the path as given.
     */
    public static void loadUserData(String userId, RetrofitCallback<UserInfo> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/system/appuser/queryByUserId/" + userId, header, null);
        subscribe.subscribe(callback.addTag("get_user_detail"));
    }

    /**
     * Uses GET with a single userId parameter.
     */
    public static void updateDoctorOnlineState(String userId, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("userId", userId);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/inquiry/doctorClasses/updateOnlineStatus", header, bean);
        subscribe.subscribe(callback.addTag("update_doctor_online_status"));
    }

    /**
     * Sends no parameters, and the raw callback receives the reply.
     */
    public static void getInviteMiniCode(RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/system/doctor/getInviteMiniCode", header, null);
        subscribe.subscribe(callback.addTag("get_invite_mini_code"));
    }

    /**
     * orderSource is fixed to "3", and the sort column is given in snake_case.
     */
    public static void loadPlaceOrder(int page, int pageSize, RetrofitListCallback<OrderBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("orderSource", "3");
        bean.param("orderByColumn", "create_time");
        bean.param("isAsc", "desc");
        // Filters by the signed-in user's id as deliveryBoyId.
        bean.param("deliveryBoyId", AppUser.getInstance().getUserInfo().getUserId());
        bean.param("pageNum", page);
        bean.param("pageSize", pageSize);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/order/order/list", header, bean);
        subscribe.subscribe(callback.addTag("get_place_order"));
    }

    /**
     * Lists services with type "1" and groundingStatus "0" for the hospital in AppUser's doctor
     * info. The serviceName filter is added only for a non-empty key.
     */
    public static void searchCheckService(String key, int pageNum, int pageSize, RetrofitListCallback<HealthPackageBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("type", "1");
        bean.param("groundingStatus", "0");
        bean.param("serviceInstitutionId", AppUser.getInstance().getDocInfoBean().getHospitalId());
        if (!TextUtils.isEmpty(key)) {
            bean.param("serviceName", key);
        }
        bean.param("pageNum", pageNum);
        bean.param("pageSize", pageSize);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/family/service/allList", header, bean);
        subscribe.subscribe(callback.addTag("search_check_service"));
    }

    /**
     * Unlike searchCheckService, this always sends searchValue: the key when it is non-empty,
     * otherwise "". Both null and "" therefore go out as "".
     */
    public static void searchConsumables(String key, int pageNum, int pageSize, RetrofitListCallback<ConsumablesBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        if (!TextUtils.isEmpty(key))
            bean.param("searchValue", key);
        else
            bean.param("searchValue", "");
        bean.param("pageNum", pageNum);
        bean.param("pageSize", pageSize);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/family/consumables/list", header, bean);
        subscribe.subscribe(callback.addTag("search_consumables"));
    }

    /**
     * phone is added only when non-empty, so an empty search sends just the paging fields.
     */
    public static void searchServicePerson(String phone, int pageNum, int pageSize, RetrofitListCallback<UserInfo> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        if (!TextUtils.isEmpty(phone)) {
            bean.param("phone", phone);
        }
        bean.param("pageNum", pageNum);
        bean.param("pageSize", pageSize);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/system/appuser/queryUserInfoByPhone", header, bean);
        subscribe.subscribe(callback.addTag("search_person"));
    }

    /**
     * Posts userId with the order total as amount. A null Double is passed on as it is.
     */
    public static void getAvailableIntegral(String userId, Double orderTotalPrice, RetrofitCallback<AvailableIntegralBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        PostBean bean = new PostBean();
        bean.param("userId", userId);
        bean.param("amount", orderTotalPrice);
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/system/user/getAvailableIntegral", header, bean);
        subscribe.subscribe(callback.addTag("available_integral"));
    }

    /**
     * Serialises the order bean with fastjson, and the typed callback expects a
     * CheckSubmitOrderBean back.
     */
    public static void submitCheckOrder(CheckSubmitOrderBean orderBean, RetrofitCallback<CheckSubmitOrderBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/family/service/creatOrderNew", header, JSON.toJSONString(orderBean));
        subscribe.subscribe(callback.addTag("create_service_order"));
    }

    /**
     * Posts the same bean type as submitCheckOrder to /order/order, with a raw callback.
     */
    public static void submitUseOrder(CheckSubmitOrderBean orderBean, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        Observable<JsonBean> subscribe = HttpClient.getInstance().postSync("/order/order", header, JSON.toJSONString(orderBean));
        subscribe.subscribe(callback.addTag("create_use_order"));
    }

    /**
     * Sends doctorId from AppUser plus status and userName, even when those two are null or empty.
     */
    public static void getFollowUpVisitRecord(String type, String userName, RetrofitListCallback<FollowUpVisitBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("doctorId", AppUser.getInstance().getUserInfo().getUserId());
        bean.param("status", type);
        bean.param("userName", userName);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/family/hisRevisitRecord/list", header, bean);
        subscribe.subscribe(callback.addTag("GET_FOLLOW_UP_VISIT_RECORD"));
    }

    /**
     * PUTs the whole visit bean as a fastjson string.
     */
    public static void updateFollowUpVisit(FollowUpVisitBean visitBean, RetrofitRawCallback callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        Observable<JsonBean> subscribe = HttpClient.getInstance().putSync("/family/hisRevisitRecord", header, JSON.toJSONString(visitBean));
        subscribe.subscribe(callback.addTag("UPDATE_FOLLOW_UP_VISIT_RECORD"));
    }

    /**
     * Appends the id to the path and sends no parameters.
     */
    public static void getFollowUpVisitDetail(String id, RetrofitCallback<FollowUpVisitBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/family/hisRevisitRecord/" + id, header, null);
        subscribe.subscribe(callback.addTag("GET_FOLLOW_UP_VISIT_DETAIL"));
    }

    /**
     * Queries one user's data for one device. The type argument is sent as signType.
     */
    public static void loadPersonSignDaily(String userId, String deviceDn, String type, RetrofitListCallback<DeviceSignBean> callback) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + AppUser.getInstance().getUserInfo().getToken());
        GetBean bean = new GetBean();
        bean.param("userId", userId);
        bean.param("signType", type);
        bean.param("deviceDn", deviceDn);
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/family/userSignData/todayList",
                header,
                bean);
        subscribe.subscribe(callback.addTag("get_user_health_daily"));
    }

    /**
     * Builds an empty header map instead of a token header, so no login state is read. getSync
     * receives the empty map and null parameters.
     */
    public static void loadCaptcha(RetrofitCallback<CaptchaBean> callback) {
        Map<String, String> header = new HashMap<>();
        Observable<JsonBean> subscribe = HttpClient.getInstance().getSync("/auth/captchaImage", header, null);
        subscribe.subscribe(callback.addTag("get_captcha"));
    }
}
