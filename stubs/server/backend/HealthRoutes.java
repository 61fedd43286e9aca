/* Part of the backend stand-in (see Backend): patients' health files (profile, family, devices and
 * their readings) and the follow-up visits of discharged patients. */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class HealthRoutes {

    /** The section of groupList that each kind of reading fills, and the field that marks it. */
    private static final String[][] GROUPS = {{"bp", "highPressure"}, {"hb", "heartRate"}, {"spo2", "bloodOxygen"},
            {"temp", "temperature"}, {"bg", "bloodSugar"}, {"bkb", "bloodKetoneBody"}, {"bua", "serumUricAcid"}};

    static void register(Backend b) {
        // The patient's account, his personal record and his health profile, in three parts.
        b.route("GET", "/system/user/getUserInfo", r -> {
            r.user();
            JSONObject patient = b.store.need("appUsers", "userId", r.need("userId"), "用户不存在");
            JSONObject personal = new JSONObject(true);
            personal.put("realName", patient.getString("realName"));
            personal.put("idCard", patient.getString("idCard"));
            JSONObject info = new JSONObject(true);
            info.put("user", patient);
            info.put("user_info", personal);
            info.put("appUser", patient.clone());
            return info;
        });
        // Names and avatars of the patients asked for; ids that name nobody are passed over.
        b.route("GET", "/system/user/getInfoByIds", r -> {
            r.user();
            List<JSONObject> users = new ArrayList<>();
            for (String id : r.need("ids").split(",")) {
                JSONObject patient = b.store.find("appUsers", "userId", id.trim());
                if (patient != null) {
                    users.add(patient);
                }
            }
            return users;
        });
        b.route("GET", "/family/relatedFamily/getListByUserId", r -> {
            r.user();
            return b.store.where("relatedFamily", f -> f.getString("userId").equals(r.need("userId")));
        });
        b.route("GET", "/family/deviceUser/list", r -> {
            r.user();
            List<JSONObject> devices = b.store.where("deviceUsers", d -> d.getString("boundUserId").equals(r.need("boundUserId")));
            return new Backend.Page(devices, devices.size());
        });
        // The newest reading of each kind that the device took.
        b.route("POST", "/family/userSignData/groupList", r -> {
            r.user();
            JSONObject body = r.json();
            List<JSONObject> readings = readings(b, body.getString("userId"), body.getString("deviceDn"));
            readings.sort(Store.byText("createTime").reversed());
            JSONObject groups = new JSONObject(true);
            for (String[] group : GROUPS) {
                readings.stream().filter(s -> s.get(group[1]) != null).findFirst().ifPresent(s -> groups.put(group[0], s.clone()));
            }
            return groups;
        });
        // One reading of the kind a day, the day's last, oldest day first.
        b.route("GET", "/family/userSignData/todayList", r -> {
            r.user();
            Map<String, JSONObject> days = new LinkedHashMap<>();
            readings(b, r.need("userId"), r.need("deviceDn")).stream()
                    .filter(s -> s.getString("signType").equals(r.need("signType")))
                    .sorted(Store.byText("createTime"))
                    .forEach(s -> days.put(s.getString("createTime").substring(0, 10), s));
            return new ArrayList<>(days.values());
        });

        b.route("GET", "/family/hisRevisitRecord/list", r -> {
            r.user();
            String name = r.query("userName");
            List<JSONObject> visits = b.store.where("hisRevisitRecord", v -> v.getString("doctorId").equals(r.need("doctorId"))
                    && v.getString("status").equals(r.need("status"))).stream()
                    .sorted(Store.byText("dischargeTime").reversed()).map(v -> visitView(b, v))
                    .filter(v -> name == null || v.getString("userName").contains(name)).collect(Collectors.toList());
            return new Backend.Page(visits, visits.size());
        });
        b.route("GET", "/family/hisRevisitRecord/(\\d+)", r -> visitView(b, visit(b, r, r.group(1))));
        // The doctor's record of a visit: when, how, notes and photos; the visit is then done.
        b.route("PUT", "/family/hisRevisitRecord", r -> {
            JSONObject body = r.json();
            JSONObject visit = visit(b, r, body.getString("id"));
            if (body.getString("revisitTime") == null || body.getInteger("revisitType") == null) {
                throw new Backend.ApiError(500, "回访时间和方式不能为空");
            }
            for (String field : new String[]{"revisitTime", "revisitType", "remark", "imgs"}) {
                visit.put(field, body.get(field));
            }
            visit.put("status", "1");
            return null;
        });
    }

    private static List<JSONObject> readings(Backend b, String userId, String deviceDn) {
        return b.store.where("userSignData", s -> s.getString("userId").equals(userId) && s.getString("deviceDn").equals(deviceDn));
    }

    /** The logged-in doctor's visit by id, or the refusal that it isn't there. */
    private static JSONObject visit(Backend b, Backend.Request r, String id) {
        JSONObject visit = b.store.find("hisRevisitRecord", "id", id);
        if (visit == null || visit.getLongValue("doctorId") != r.user()) {
            throw new Backend.ApiError(500, "回访记录不存在");
        }
        return visit;
    }

    /** A visit as the app reads it: with the patient's and the doctor's details. */
    private static JSONObject visitView(Backend b, JSONObject visit) {
        JSONObject view = (JSONObject) visit.clone();
        JSONObject patient = b.store.find("appUsers", "userId", visit.get("userId"));
        JSONObject doctor = b.store.find("doctors", "userId", visit.get("doctorId"));
        view.put("userName", patient.getString("realName"));
        view.put("userTel", patient.getString("phonenumber"));
        view.put("userIdCard", patient.getString("idCard"));
        view.put("address", patient.getString("address"));
        view.put("doctorName", doctor == null ? null : doctor.getString("name"));
        return view;
    }
}
