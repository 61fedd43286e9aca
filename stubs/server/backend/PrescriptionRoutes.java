/* Part of the backend stand-in (see Backend): the doctor's diagnosis of a description, the pharmacy
 * that delivers to a point, a pharmacy's medicines found by name, and prescriptions. */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

class PrescriptionRoutes {

    static void register(Backend b) {
        // The doctor's diagnosis of his patient's description: impression, advice and status.
        b.route("PUT", "/inquiry/diseaseDescription", r -> {
            long userId = r.user();
            JSONObject body = r.json();
            JSONObject description = b.store.need("descriptions", "id", body.getString("id"), "病情描述不存在");
            if (description.getLongValue("doctorId") != userId) {
                throw new Backend.ApiError(500, "不能诊断其他医生的患者");
            }
            for (String field : new String[]{"impression", "diagnoseInfo", "diagnoseStatus", "description"}) {
                description.put(field, body.get(field));
            }
            return null;
        });
        // The nearest pharmacy whose delivery range (deliveryMile, in km) reaches the point, with
        // its distance in metres; none answers no data.
        b.route("GET", "/medicine/pharmacy/getPharmacyByPoint", r -> {
            r.user();
            double lat = Double.parseDouble(r.need("latitude"));
            double lng = Double.parseDouble(r.need("longitude"));
            JSONObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JSONObject pharmacy : b.store.table("pharmacies")) {
                double metres = metres(lat, lng, pharmacy.getDoubleValue("latitude"), pharmacy.getDoubleValue("longitude"));
                if (metres <= pharmacy.getDoubleValue("deliveryMile") * 1000 && metres < best) {
                    best = metres;
                    nearest = pharmacy;
                }
            }
            if (nearest == null) {
                return null;
            }
            JSONObject answer = (JSONObject) nearest.clone();
            answer.put("distance", (double) Math.round(best));
            return answer;
        });
        // The pharmacy's medicines whose name or trade name holds the text, with their stock.
        b.route("GET", "/medicine/pharmacyMedicines/getListByName", r -> {
            r.user();
            String pharmacyId = r.need("pharmacyId");
            String name = r.query("name") == null ? "" : r.query("name");
            return b.store.where("pharmacyMedicines", m -> pharmacyId.equals(m.getString("pharmacyId"))
                    && (m.getString("medicineName").contains(name)
                    || String.valueOf(m.getString("medicineTradeName")).contains(name)));
        });
        // One prescription an inquiry group; each medicine must be the pharmacy's and in stock.
        b.route("POST", "/inquiry/recipel", r -> {
            r.user();
            JSONObject recipel = r.json();
            String groupId = recipel.getString("groupId");
            if (b.store.find("recipels", "groupId", groupId) != null) {
                throw new Backend.ApiError(500, "该问诊已开具处方");
            }
            String pharmacyId = recipel.getString("pharmacyId");
            b.store.need("pharmacies", "id", pharmacyId, "药店不存在");
            JSONArray details = recipel.getJSONArray("detailList");
            if (details == null || details.isEmpty()) {
                throw new Backend.ApiError(500, "处方药品不能为空");
            }
            for (int i = 0; i < details.size(); i++) {
                JSONObject detail = details.getJSONObject(i);
                List<JSONObject> medicine = b.store.where("pharmacyMedicines", m -> pharmacyId.equals(m.getString("pharmacyId"))
                        && m.getString("medicinesId").equals(detail.getString("medicalId")));
                if (medicine.isEmpty()) {
                    throw new Backend.ApiError(500, "药店没有药品 " + detail.getString("medicalName"));
                }
                if (detail.getIntValue("medicalCount") > medicine.get(0).getIntValue("inventory")) {
                    throw new Backend.ApiError(500, detail.getString("medicalName") + " 库存不足");
                }
            }
            recipel.remove("id");
            JSONObject inquiry = b.store.find("inquiries", "inquiryRoom", groupId);
            if (inquiry != null) {
                inquiry.put("isRecipel", "1");
            }
            return b.store.insert("recipels", "id", recipel);
        });
        b.route("POST", "/inquiry/recipel/recipelIsExists", r -> {
            r.user();
            return b.store.find("recipels", "groupId", r.json().getString("groupId"));
        });
    }

    /** Great-circle distance between two points given in degrees. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
