/* Part of the backend stand-in (see Backend): a doctor's certification (dictionaries, hospitals,
 * the real-name face check, the doctor record), his consultation settings and the goods his
 * cabinets receive. */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class DoctorRoutes {

    private static final String[] SWITCHES = {"graphicConsultation", "audioConsultation", "videoConsultation", "isOnline", "isBusy", "isFreeClinic"};
    private static final String[] AMOUNTS = {"graphicCharge", "audioCharge", "videoCharge", "audioTime", "videoTime"};

    static void register(Backend b) {
        b.route("GET", "/dicts/dicts/(\\w+)", r -> {
            r.user();
            List<JSONObject> rows = b.store.where("dicts", d -> r.group(1).equals(d.getString("dictType")));
            rows.sort((x, y) -> Integer.compare(x.getIntValue("sort"), y.getIntValue("sort")));
            return rows;
        });
        // Hospitals whose name holds the text asked for, in the order of their ids.
        b.route("GET", "/system/hospital/backPageList", r -> {
            r.user();
            String name = r.query("name") == null ? "" : r.query("name");
            List<JSONObject> rows = b.store.where("hospitals", h -> h.getString("name").contains(name));
            rows.sort((x, y) -> Long.compare(x.getLongValue("id"), y.getLongValue("id")));
            return Store.page(rows, r.intQuery("pageNum", 1), r.intQuery("pageSize", 10));
        });
        // A certification is kept for review (authStatus 2); a refused one may be sent again.
        b.route("POST", "/system/doctor/add", r -> {
            JSONObject body = r.json();
            long userId = r.user();
            if (body.getLongValue("userId") != userId) {
                throw new Backend.ApiError(403, "没有权限操作该用户");
            }
            JSONObject user = b.store.need("users", "userId", userId, "用户不存在");
            if (!"1".equals(user.getString("isAtt"))) {
                throw new Backend.ApiError(500, "请先完成实名认证");
            }
            JSONObject doctor = b.store.find("doctors", "userId", userId);
            if (doctor != null && doctor.getIntValue("authStatus") != 3) {
                throw new Backend.ApiError(500, doctor.getIntValue("authStatus") == 1 ? "医生已认证" : "认证审核中，请勿重复提交");
            }
            String[][] required = {{"sex", "性别"}, {"deptId", "科室"}, {"level", "职称"}, {"goodAt", "擅长"}, {"vocatCertiUrl", "执业证书"}};
            for (String[] field : required) {
                if (body.getString(field[0]) == null || body.getString(field[0]).isEmpty()) {
                    throw new Backend.ApiError(500, field[1] + "不能为空");
                }
            }
            JSONObject hospital = b.store.need("hospitals", "id", body.getLongValue("hospitalId"), "医院不存在");
            JSONObject dept = b.store.where("dicts", d -> "subject".equals(d.getString("dictType"))
                    && body.getString("deptId").equals(d.getString("code"))).stream().findFirst()
                    .orElseThrow(() -> new Backend.ApiError(500, "科室不存在"));
            if (doctor == null) {
                doctor = new JSONObject(true);
                doctor.put("userId", userId);
                doctor.put("imId", "doc_" + userId);
                doctor.put("cId", String.valueOf(userId));
                doctor.put("invite", String.format("DOC%03d", userId));
                doctor.put("balance", Double.parseDouble(user.getString("balance")));
                b.store.insert("doctors", "id", doctor);
            }
            for (String field : new String[]{"sex", "level", "goodAt", "vocatCertiUrl", "staffCertType", "practiceType", "directly", "deptId"}) {
                doctor.put(field, body.get(field));
            }
            doctor.put("name", user.getString("realName"));
            doctor.put("nickname", user.getString("nickName"));
            doctor.put("hospitalId", hospital.getLongValue("id"));
            doctor.put("departmentId", dept.getLongValue("code"));
            doctor.put("deptName", dept.getString("name"));
            doctor.put("realNameStatus", "1");
            doctor.put("authStatus", 2);
            return null;
        });
        b.route("PUT", "/system/doctor", r -> {
            JSONObject body = r.json();
            JSONObject doctor = b.store.need("doctors", "id", body.getString("id"), "医生信息不存在");
            if (doctor.getLongValue("userId") != r.user()) {
                throw new Backend.ApiError(403, "没有权限操作该医生");
            }
            String goodAt = body.getString("goodAt");
            if (goodAt == null || goodAt.isEmpty() || goodAt.length() > 200) {
                throw new Backend.ApiError(500, "擅长内容需为1到200字");
            }
            doctor.put("goodAt", goodAt);
            return null;
        });
        // The face check's parameters for a name and ID card; the order is kept until it is saved.
        b.route("GET", "/system/attInfo/face", r -> {
            long userId = r.user();
            if (!String.valueOf(userId).equals(r.query("userId"))) {
                throw new Backend.ApiError(403, "没有权限操作该用户");
            }
            if (r.query("name") == null || r.query("name").isEmpty()) {
                throw new Backend.ApiError(500, "请输入真实姓名");
            }
            if (r.query("idCard") == null || !r.query("idCard").matches("\\d{17}[\\dXx]")) {
                throw new Backend.ApiError(500, "身份证号格式不正确");
            }
            JSONObject order = new JSONObject(true);
            order.put("orderNo", UUID.randomUUID().toString().replace("-", ""));
            order.put("userId", String.valueOf(userId));
            order.put("name", r.query("name"));
            order.put("idCard", r.query("idCard"));
            b.store.insert("faceOrders", "id", order);
            JSONObject answer = new JSONObject(true);
            answer.put("faceId", UUID.randomUUID().toString());
            answer.put("orderNo", order.getString("orderNo"));
            answer.put("appid", "IDA_DOCTOR");
            answer.put("version", "1.0.0");
            answer.put("nonce", UUID.randomUUID().toString().replace("-", ""));
            answer.put("userId", order.getString("userId"));
            answer.put("sign", AccountRoutes.authCode(order.getString("orderNo") + answer.getString("nonce")));
            answer.put("license", "");
            return answer;
        });
        // A passed face check: its order is spent and the user becomes real-name verified.
        b.route("POST", "/system/attInfo/saveOrUpdate", r -> {
            JSONObject body = r.json();
            String userId = String.valueOf(r.user());
            List<JSONObject> orders = b.store.where("faceOrders", o -> o.getString("orderNo").equals(body.getString("orderNo"))
                    && userId.equals(o.getString("userId")) && o.getString("name").equals(body.getString("realName"))
                    && o.getString("idCard").equals(body.getString("idCard")));
            if (orders.isEmpty() || !userId.equals(body.getString("userId"))) {
                throw new Backend.ApiError(500, "人脸核验订单不存在");
            }
            b.store.delete("faceOrders", o -> o.getString("orderNo").equals(body.getString("orderNo")));
            JSONObject att = b.store.find("attInfo", "userId", userId);
            if (att == null) {
                att = new JSONObject(true);
                att.put("userId", Long.parseLong(userId));
                b.store.insert("attInfo", "id", att);
            }
            att.put("realName", body.getString("realName"));
            att.put("idCard", body.getString("idCard"));
            JSONObject user = b.store.need("users", "userId", userId, "用户不存在");
            user.put("realName", body.getString("realName"));
            user.put("idCard", body.getString("idCard"));
            user.put("isAtt", "1");
            return null;
        });
        b.route("GET", "/inquiry/doctorConfig/queryDoctorConfigInfoByDoctorId", r -> {
            r.user();
            return b.store.find("doctorConfigs", "userId", r.need("doctorId"));
        });
        // The doctor's own settings: switches are "0" or "1", prices and times not negative.
        b.route("PUT", "/inquiry/doctorConfig", r -> {
            JSONObject body = r.json();
            long userId = r.user();
            if (body.getLongValue("userId") != userId) {
                throw new Backend.ApiError(403, "没有权限修改该医生的配置");
            }
            b.store.need("doctors", "userId", userId, "请先完成医生认证");
            for (String field : SWITCHES) {
                if (body.get(field) != null && !"0".equals(body.getString(field)) && !"1".equals(body.getString(field))) {
                    throw new Backend.ApiError(500, field + " 只能是0或1");
                }
            }
            for (String field : AMOUNTS) {
                if (body.get(field) != null && body.getBigDecimal(field).compareTo(BigDecimal.ZERO) < 0) {
                    throw new Backend.ApiError(500, field + " 不能为负数");
                }
            }
            JSONObject config = b.store.find("doctorConfigs", "userId", userId);
            if (config == null) {
                config = new JSONObject(true);
                config.put("userId", userId);
                b.store.insert("doctorConfigs", "id", config);
            }
            for (Map.Entry<String, Object> field : body.entrySet()) {
                if (!field.getKey().equals("id") && field.getValue() != null) {
                    config.put(field.getKey(), field.getValue());
                }
            }
            return null;
        });
        // The purchases sent to the doctor's cabinets, newest first.
        b.route("GET", "/cabinets/purchaseGoods/list", r -> {
            JSONObject doctor = b.store.need("doctors", "userId", r.user(), "请先完成医生认证");
            if (!doctor.getString("id").equals(r.query("contactsId"))) {
                throw new Backend.ApiError(403, "没有权限查看");
            }
            List<JSONObject> rows = b.store.where("purchaseGoods", p -> doctor.getString("id").equals(p.getString("contactsId")));
            rows.sort(Store.byText("createTime").reversed());
            return rows;
        });
        // Receiving a purchase on its way (status 1 to 2), or its photo once it is received.
        b.route("PUT", "/cabinets/purchaseGoods", r -> {
            JSONObject body = r.json();
            JSONObject doctor = b.store.need("doctors", "userId", r.user(), "请先完成医生认证");
            for (String id : String.valueOf(body.getString("cabinetsIds")).split(",")) {
                JSONObject purchase = b.store.need("purchaseGoods", "id", id, "进货单不存在");
                if (!doctor.getString("id").equals(purchase.getString("contactsId"))) {
                    throw new Backend.ApiError(403, "没有权限操作该进货单");
                }
                if (body.getString("purchaseStatus") != null) {
                    if (!"2".equals(body.getString("purchaseStatus")) || !"1".equals(purchase.getString("purchaseStatus"))) {
                        throw new Backend.ApiError(500, "进货单不在派送中");
                    }
                    purchase.put("purchaseStatus", "2");
                }
                if (body.getString("imageUrl") != null) {
                    if (!"2".equals(purchase.getString("purchaseStatus"))) {
                        throw new Backend.ApiError(500, "请先收货后拍照");
                    }
                    purchase.put("imageUrl", body.getString("imageUrl"));
                }
            }
            return null;
        });
    }
}
