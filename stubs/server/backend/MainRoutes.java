/* Part of the backend stand-in (see Backend): the main screen's paths — the doctor's inquiries and
 * their patients' descriptions, the inquiry statistics and the app's update list. */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class MainRoutes {

    static void register(Backend b) {
        // The doctor's inquiry records, sorted and paged as asked.
        b.route("GET", "/inquiry/inquiryRecord/list", r -> {
            r.user();
            // The doctor's newest inquiries, or the record of one IM group (inquiryRoom).
            String doctorId = r.query("doctorId");
            String room = r.query("inquiryRoom");
            List<JSONObject> rows = b.store.where("inquiries", i -> (doctorId == null || doctorId.equals(i.getString("doctorId")))
                    && (room == null || room.equals(i.getString("inquiryRoom"))));
            return Store.page(sorted(rows, r), r.intQuery("pageNum", 1), r.intQuery("pageSize", 10));
        });
        // Inquiries joined with their descriptions (by group), filtered by status and patient name.
        b.route("GET", "/inquiry/desRecView/list", r -> {
            r.user();
            String status = r.query("recInquiryStatus");
            String name = r.query("desUserName");
            List<JSONObject> rows = b.store.where("inquiries", i -> i.getString("doctorId").equals(r.need("recDoctorId"))
                    && (status == null || status.equals(i.getString("inquiryStatus"))))
                    .stream().map(i -> view(b, i))
                    .filter(v -> name == null || String.valueOf(v.getString("desUserName")).contains(name))
                    .collect(Collectors.toList());
            return Store.page(sorted(rows, r), r.intQuery("pageNum", 1), r.intQuery("pageSize", 10));
        });
        b.route("POST", "/inquiry/diseaseDescription/listByOrderNo", r -> {
            r.user();
            String groupId = r.json().getString("groupId");
            return b.store.where("descriptions", d -> d.getString("groupId").equals(groupId));
        });
        // Inquiries started each day of the range (dateType 0 week, 1 month) or each month of the
        // range's year (dateType 2).
        b.route("POST", "/inquiry/inquiryRecord/inquiryRecordLine", r -> {
            r.user();
            JSONObject body = r.json();
            String type = body.getString("dateType");
            String start = body.getString("startTime");
            String end = body.getString("endTime");
            if (type == null || type.isEmpty() || start == null || start.isEmpty() || end == null || end.isEmpty()) {
                throw new Backend.ApiError(500, "统计类型和时间范围不能为空");
            }
            List<String> times = b.store.where("inquiries", i -> i.getString("doctorId").equals(body.getString("doctorId"))
                    && i.getString("inquiryStartTime").compareTo(start) >= 0 && i.getString("inquiryStartTime").compareTo(end) <= 0)
                    .stream().map(i -> i.getString("inquiryStartTime")).collect(Collectors.toList());
            Map<String, Integer> line = new LinkedHashMap<>();
            if ("2".equals(type)) {
                for (int month = 1; month <= 12; month++) {
                    String prefix = start.substring(0, 4) + String.format("-%02d", month);
                    line.put(String.valueOf(month), (int) times.stream().filter(t -> t.startsWith(prefix)).count());
                }
            } else {
                for (LocalDate day = LocalDate.parse(start.substring(0, 10)); !day.isAfter(LocalDate.parse(end.substring(0, 10))); day = day.plusDays(1)) {
                    String key = day.toString();
                    line.put(key, (int) times.stream().filter(t -> t.startsWith(key)).count());
                }
            }
            return line;
        });
        // The released versions of each app; a package is served from this server's files.
        b.route("GET", "/system/appUpdate/list", r -> b.store.table("appUpdates").stream().map(u -> {
            JSONObject update = (JSONObject) u.clone();
            byte[] file = Base64.getDecoder().decode((String) update.remove("file"));
            String name = update.getString("typeCode") + "_" + update.getString("versionName") + ".apk";
            b.files.put(name, file);
            update.put("filePath", b.url() + "/files/" + name);
            update.put("fileMd5", md5(file));
            return update;
        }).collect(Collectors.toList()));
    }

    /** Sorted by orderByColumn (as text), descending when isAsc is "desc". */
    private static List<JSONObject> sorted(List<JSONObject> rows, Backend.Request r) {
        String column = r.query("orderByColumn");
        if (column != null && !column.isEmpty()) {
            Comparator<JSONObject> order = Store.byText(column);
            rows.sort("desc".equals(r.query("isAsc")) ? order.reversed() : order);
        }
        return rows;
    }

    /** An inquiry as the record-description view shows it: rec* and des* fields. */
    private static JSONObject view(Backend b, JSONObject inquiry) {
        JSONObject view = new JSONObject(true);
        for (String field : new String[]{"id", "doctorId", "hospitalId", "userId", "inquiryRoom", "inquiryType",
                "inquiryStatus", "inquiryStartTime", "inquiryEndTime"}) {
            view.put("rec" + Character.toUpperCase(field.charAt(0)) + field.substring(1), inquiry.get(field));
        }
        view.put("isRecipel", b.store.find("recipels", "groupId", inquiry.getString("inquiryRoom")) != null ? "1" : inquiry.getString("isRecipel"));
        JSONObject description = b.store.find("descriptions", "groupId", inquiry.getString("inquiryRoom"));
        if (description != null) {
            for (Map.Entry<String, Object> field : description.entrySet()) {
                view.put("des" + Character.toUpperCase(field.getKey().charAt(0)) + field.getKey().substring(1), field.getValue());
            }
        }
        return view;
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
