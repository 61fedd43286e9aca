/* Part of the backend stand-in (see Backend): family-doctor services — the families signed with a
 * doctor and their packages, guidance, check services, consumables, points, the orders a doctor
 * places for patients, and the free video inquiry started from a signed service. */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

class MyServiceRoutes {

    /** Points that make one yuan of deduction. */
    static final int POINTS_PER_YUAN = 100;
    private static final Set<String> GUIDANCE_TYPES = Set.of("11", "12", "13", "14", "15", "16");

    static void register(Backend b) {
        b.route("GET", "/family/familyDoctor/doctorsServices", r -> {
            r.user();
            String doctorId = r.need("doctorId");
            String type = r.query("serviceType");
            String name = r.query("serviceName");
            List<JSONObject> rows = b.store.where("signings", s -> s.getString("doctorId").equals(doctorId)
                    && matches(type, s.getString("serviceType"))
                    && (empty(name) || s.getString("serviceName").contains(name) || s.getString("realName").contains(name)));
            rows.sort(Store.byText("signingTime").reversed());
            return page(r, rows);
        });
        b.route("POST", "/family/service/getInfoByIds", r -> {
            r.user();
            List<String> ids = JSON.parseArray(new String(r.body, StandardCharsets.UTF_8), String.class);
            return b.store.where("healthPackages", p -> ids.contains(p.getString("id")));
        });
        b.route("GET", "/family/service/allList", r -> {
            r.user();
            String name = r.query("serviceName");
            return page(r, b.store.where("healthPackages", p -> matches(r.query("type"), p.getString("type"))
                    && matches(r.query("groundingStatus"), p.getString("groundingStatus"))
                    && matches(r.query("serviceInstitutionId"), p.getString("serviceInstitutionId"))
                    && (empty(name) || p.getString("serviceName").contains(name))));
        });
        b.route("GET", "/family/consumables/list", r -> {
            r.user();
            String value = r.query("searchValue");
            return page(r, b.store.where("consumables", c -> empty(value) || c.getString("name").contains(value)));
        });
        b.route("GET", "/system/appuser/queryUserInfoByPhone", r -> {
            r.user();
            String phone = r.query("phone");
            return page(r, b.store.where("appUsers", u -> empty(phone) || u.getString("phonenumber").contains(phone)));
        });
        b.route("GET", "/system/appuser/queryByUserId/(\\d+)", r -> {
            r.user();
            return b.store.find("appUsers", "userId", r.group(1));
        });

        b.route("GET", "/family/familyDoctorGuidance/myGuidance", r -> {
            r.user();
            String signingId = r.need("signingId");
            String type = r.query("guidanceType");
            List<JSONObject> rows = b.store.where("guidances", g -> g.getString("signingId").equals(signingId)
                    && matches(type, g.getString("guidanceType")));
            rows.sort(Store.byText("serviceTime").reversed());
            return page(r, rows);
        });
        b.route("POST", "/family/familyDoctorGuidance", r -> {
            JSONObject guidance = r.json();
            JSONObject signing = ownSigning(b, r, guidance.getString("signingId"));
            if (!GUIDANCE_TYPES.contains(guidance.getString("guidanceType"))) {
                throw new Backend.ApiError(500, "指导类型错误");
            }
            if (empty(guidance.getString("title")) || empty(guidance.getString("content"))) {
                throw new Backend.ApiError(500, "标题和内容不能为空");
            }
            guidance.put("userId", signing.getString("relatedId"));
            guidance.remove("id");
            b.store.insert("guidances", "id", guidance);
            return null;
        });

        b.route("POST", "/system/user/getAvailableIntegral", r -> {
            r.user();
            JSONObject body = r.json();
            BigDecimal amount = body.getBigDecimal("amount");
            if (amount == null || amount.signum() < 0) {
                throw new Backend.ApiError(500, "订单金额错误");
            }
            BigDecimal pre = points(b, body.getString("userId")).min(amount);
            JSONObject answer = new JSONObject(true);
            answer.put("preAmount", pre);
            answer.put("realAmount", amount.subtract(pre));
            return answer;
        });
        // A check order: the package's appointment, paid after the placing doctor's points.
        b.route("POST", "/family/service/creatOrderNew", r -> {
            long doctorUserId = r.user();
            JSONObject order = r.json();
            JSONObject appointment = order.getJSONObject("appointmentOrderBo");
            if (appointment == null || empty(appointment.getString("serviceTime"))) {
                throw new Backend.ApiError(500, "请选择预约时间");
            }
            JSONObject pkg = b.store.need("healthPackages", "id", appointment.getString("serviceId"), "服务不存在");
            if (!"0".equals(pkg.getString("groundingStatus"))) {
                throw new Backend.ApiError(500, "服务已下架");
            }
            BigDecimal price = pkg.getBigDecimal("price");
            BigDecimal pre = order.getBigDecimal("preAmount") == null ? BigDecimal.ZERO : order.getBigDecimal("preAmount");
            if (order.getBigDecimal("realAmount") == null || price.subtract(pre).compareTo(order.getBigDecimal("realAmount")) != 0) {
                throw new Backend.ApiError(500, "订单金额错误");
            }
            BigDecimal available = points(b, String.valueOf(doctorUserId));
            if (pre.signum() < 0 || pre.compareTo(available) > 0) {
                throw new Backend.ApiError(500, "积分不足");
            }
            JSONObject doctor = b.store.find("doctors", "userId", doctorUserId);
            doctor.put("integral", available.subtract(pre).multiply(BigDecimal.valueOf(POINTS_PER_YUAN)).longValue());
            return placeOrder(b, order, doctorUserId);
        });
        // A consumables (or other goods) order, paid in full.
        b.route("POST", "/order/order", r -> {
            long doctorUserId = r.user();
            JSONObject order = r.json();
            JSONArray details = order.getJSONArray("detailList");
            if (details == null || details.isEmpty()) {
                throw new Backend.ApiError(500, "订单明细不能为空");
            }
            BigDecimal sum = BigDecimal.ZERO;
            for (int i = 0; i < details.size(); i++) {
                sum = sum.add(details.getJSONObject(i).getBigDecimal("realPay"));
            }
            if (order.getBigDecimal("orderAmount") == null || sum.compareTo(order.getBigDecimal("orderAmount")) != 0) {
                throw new Backend.ApiError(500, "订单金额错误");
            }
            return placeOrder(b, order, doctorUserId);
        });
        b.route("GET", "/order/order/list", r -> {
            r.user();
            String source = r.query("orderSource");
            String deliveryBoy = r.query("deliveryBoyId");
            List<JSONObject> rows = b.store.where("orders", o -> matches(source, o.getString("orderSource"))
                    && matches(deliveryBoy, o.getString("deliveryBoyId")));
            String column = Pattern.compile("_([a-z])").matcher(r.query.getOrDefault("orderByColumn", "id"))
                    .replaceAll(m -> m.group(1).toUpperCase());
            Comparator<JSONObject> order = Store.byText(column).thenComparing(o -> o.getLongValue("id"));
            rows.sort("desc".equals(r.query("isAsc")) ? order.reversed() : order);
            Backend.Page page = page(r, rows);
            return new Backend.Page(page.rows.stream().map(o -> {
                JSONObject row = (JSONObject) ((JSONObject) o).clone();
                row.put("user", b.store.find("appUsers", "userId", row.getString("userId")));
                return row;
            }).collect(Collectors.toList()), page.total);
        });

        // A free video inquiry with a signed family: its record, the patient's description and the
        // IM group (named by the inquiry's order number, whose prefix tells the chat type) whose id
        // is the answer.
        b.route("POST", "/inquiry/inquiry/doctorInquiry", r -> {
            JSONObject body = r.json();
            JSONObject signing = ownSigning(b, r, body.getString("signId"));
            if (!empty(signing.getString("groupId"))) {
                throw new Backend.ApiError(500, "该用户已有免费问诊");
            }
            JSONObject doctor = b.store.need("doctors", "userId", r.user(), "医生信息不存在");
            JSONObject patient = b.store.need("appUsers", "userId", body.getString("userId"), "用户不存在");
            JSONObject askOrder = body.getJSONObject("appInquiryOrderBo");
            long groupNumber = 1 + b.store.table("imGroups").stream()
                    .mapToLong(g -> Long.parseLong(g.getString("groupId").replaceAll("\\D", ""))).max().orElse(0);
            String groupId = "group_" + groupNumber;
            String orderNo = askOrder.getString("serviceType") + new SimpleDateFormat("yyyyMMdd").format(new Date())
                    + String.format("%04d", groupNumber);

            JSONObject record = body.getJSONObject("appInquiryRecordBo");
            record.put("doctorId", doctor.getLong("userId"));
            record.put("userPhone", patient.getString("phonenumber"));
            record.put("inquiryRoom", groupId);
            record.put("inquiryStatus", 0);
            record.put("inquiryStartTime", now());
            record.put("inquiryEndTime", "");
            record.put("serviceTime", askOrder.getLong("duration"));
            record.put("isRecipel", "0");
            record.put("createTime", now());
            b.store.insert("inquiries", "id", record);
            JSONObject description = new JSONObject(true);
            description.put("userId", patient.getLong("userId"));
            description.put("userImId", patient.getString("imId"));
            description.put("desUser", askOrder.getLong("desUser"));
            description.put("doctorId", doctor.getLong("userId"));
            description.put("groupId", groupId);
            description.put("orderNo", orderNo);
            description.put("userName", askOrder.getString("userName"));
            description.put("idCard", askOrder.getString("idCard"));
            description.put("address", signing.getString("address"));
            description.put("description", askOrder.getString("description"));
            description.put("picUrl", "");
            description.put("diagnoseStatus", 0);
            b.store.insert("descriptions", "id", description);
            JSONObject group = new JSONObject(true);
            group.put("groupId", groupId);
            group.put("name", orderNo + "/" + patient.getString("realName"));
            group.put("faceUrl", "");
            group.put("ownerImId", doctor.getString("imId"));
            JSONObject imGroup = body.getJSONObject("imCreateGroupBo");
            group.put("members", new JSONArray(Arrays.<Object>asList(imGroup.getString("doctorImId"), imGroup.getString("userImId"))));
            group.put("createType", imGroup.getString("createGroupType"));
            b.store.insert("imGroups", "groupId", group);
            signing.put("groupId", groupId);
            return groupId;
        });
    }

    /** A signed service of the logged-in doctor, or the refusal. */
    private static JSONObject ownSigning(Backend b, Backend.Request r, String id) {
        JSONObject signing = b.store.need("signings", "id", id, "签约服务不存在");
        JSONObject doctor = b.store.find("doctors", "userId", r.user());
        if (doctor == null || !signing.getString("doctorId").equals(doctor.getString("id"))) {
            throw new Backend.ApiError(500, "无权操作该签约服务");
        }
        return signing;
    }

    /** What a user's points are worth, in yuan. */
    private static BigDecimal points(Backend b, String userId) {
        JSONObject owner = b.store.find("doctors", "userId", userId);
        if (owner == null) {
            owner = b.store.need("appUsers", "userId", userId, "用户不存在");
        }
        return BigDecimal.valueOf(owner.getLongValue("integral")).divide(BigDecimal.valueOf(POINTS_PER_YUAN), 2, RoundingMode.DOWN);
    }

    private static JSONObject placeOrder(Backend b, JSONObject order, long doctorUserId) {
        b.store.need("appUsers", "userId", order.getString("userId"), "用户不存在");
        if (!String.valueOf(doctorUserId).equals(order.getString("deliveryBoyId"))) {
            throw new Backend.ApiError(500, "下单人信息错误");
        }
        order.remove("orderKey");
        order.put("createTime", now());
        b.store.insert("orders", "id", order);
        order.put("orderNo", String.format("DD%08d", order.getLongValue("id")));
        return order;
    }

    private static Backend.Page page(Backend.Request r, List<JSONObject> rows) {
        return Store.page(rows, r.intQuery("pageNum", 1), r.intQuery("pageSize", 10));
    }

    /** A filter that is left out or empty matches everything. */
    private static boolean matches(String wanted, String value) {
        return empty(wanted) || wanted.equals(value);
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
