/* Part of the backend stand-in (see Backend): the doctors' schedules (shifts) and their online
 * status, which follows whether a shift is running now. */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ScheduleRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(Backend b) {
        b.route("GET", "/inquiry/doctorClasses/list", r -> {
            r.user();
            String date = r.query("classesDate");
            List<JSONObject> shifts = b.store.where("doctorClasses", c -> c.getString("userId").equals(r.need("userId"))
                    && (date == null || date.isEmpty() || date.equals(c.getString("classesDate"))));
            Comparator<JSONObject> order = Store.byText(r.query("orderByColumn") == null ? "startTime" : r.query("orderByColumn"));
            shifts.sort("desc".equals(r.query("isAsc")) ? order.reversed() : order);
            return Store.page(shifts, r.intQuery("pageNum", 1), r.intQuery("pageSize", 10));
        });
        // The same hours on each day from classesDate to classesDateEnd (or on classesDate alone).
        b.route("POST", "/inquiry/doctorClasses/addBatch", r -> {
            JSONObject body = r.json();
            long userId = r.user();
            LocalDate first = LocalDate.parse(need(body, "classesDate"));
            String last = body.getString("classesDateEnd");
            LocalDate end = last == null || last.isEmpty() ? first : LocalDate.parse(last);
            if (end.isBefore(first)) {
                throw new Backend.ApiError(500, "结束日期不能早于开始日期");
            }
            List<JSONObject> shifts = new ArrayList<>();
            for (LocalDate day = first; !day.isAfter(end); day = day.plusDays(1)) {
                JSONObject shift = new JSONObject(true);
                shift.put("userId", userId);
                shift.put("classesDate", day.toString());
                shift.put("startTime", day + need(body, "startTime").substring(10));
                shift.put("endTime", day + need(body, "endTime").substring(10));
                shift.put("remark", body.getString("remark"));
                check(b, shift, shifts);
                shifts.add(shift);
            }
            for (JSONObject shift : shifts) {
                b.store.insert("doctorClasses", "id", shift);
            }
            return null;
        });
        b.route("PUT", "/inquiry/doctorClasses", r -> {
            JSONObject body = r.json();
            JSONObject shift = shift(b, r, body.getString("id"));
            JSONObject changed = (JSONObject) shift.clone();
            for (String field : new String[]{"classesDate", "startTime", "endTime", "remark"}) {
                changed.put(field, need(body, field));
            }
            check(b, changed, new ArrayList<>());
            shift.putAll(changed);
            return null;
        });
        b.route("DELETE", "/inquiry/doctorClasses/id", r -> {
            JSONObject shift = shift(b, r, r.need("id"));
            b.store.delete("doctorClasses", c -> c.getString("id").equals(shift.getString("id")));
            return null;
        });
        // Online while one of the doctor's shifts is running.
        b.route("GET", "/inquiry/doctorClasses/updateOnlineStatus", r -> {
            r.user();
            JSONObject doctor = b.store.need("doctors", "userId", r.need("userId"), "医生信息不存在");
            String now = LocalDateTime.now().format(TIME);
            boolean working = b.store.where("doctorClasses", c -> c.getString("userId").equals(r.need("userId"))
                    && c.getString("startTime").compareTo(now) <= 0 && now.compareTo(c.getString("endTime")) < 0).size() > 0;
            doctor.put("isOnline", working ? "1" : "0");
            return null;
        });
    }

    private static String need(JSONObject body, String field) {
        String value = body.getString(field);
        if (value == null || value.isEmpty()) {
            throw new Backend.ApiError(500, "缺少参数 " + field);
        }
        return value;
    }

    /** The logged-in doctor's shift by id, or the refusal that it isn't there. */
    private static JSONObject shift(Backend b, Backend.Request r, String id) {
        JSONObject shift = b.store.find("doctorClasses", "id", id);
        if (shift == null || shift.getLongValue("userId") != r.user()) {
            throw new Backend.ApiError(500, "排班不存在");
        }
        return shift;
    }

    /** Refuses a shift that ends before it starts or overlaps another of the doctor's (or of adding). */
    private static void check(Backend b, JSONObject shift, List<JSONObject> adding) {
        LocalDateTime start = LocalDateTime.parse(shift.getString("startTime"), TIME);
        LocalDateTime end = LocalDateTime.parse(shift.getString("endTime"), TIME);
        if (!end.isAfter(start)) {
            throw new Backend.ApiError(500, "结束时间必须晚于开始时间");
        }
        List<JSONObject> others = b.store.where("doctorClasses", c -> c.getString("userId").equals(shift.getString("userId"))
                && !c.getString("id").equals(shift.getString("id")));
        others.addAll(adding);
        for (JSONObject other : others) {
            if (other.getString("startTime").compareTo(shift.getString("endTime")) < 0
                    && shift.getString("startTime").compareTo(other.getString("endTime")) < 0) {
                throw new Backend.ApiError(500, shift.getString("classesDate") + " 该时段已有排班");
            }
        }
    }
}
