/* Part of the backend stand-in (see Backend): uploaded files, kept in memory and served back. */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class FileRoutes {

    static void register(Backend b) {
        // Each uploaded part becomes a file with its own address on this server.
        b.route("POST", "/resource/oss/uploadList", r -> {
            r.user();
            List<JSONObject> saved = new ArrayList<>();
            for (Map.Entry<String, byte[]> upload : r.uploads.entrySet()) {
                String name = (b.files.size() + 1) + "_" + upload.getKey();
                b.files.put(name, upload.getValue());
                JSONObject oss = new JSONObject(true);
                oss.put("ossId", (long) b.files.size());
                oss.put("fileName", name);
                oss.put("originalName", upload.getKey());
                oss.put("url", b.url() + "/files/" + name);
                saved.add(oss);
            }
            if (saved.isEmpty()) {
                throw new Backend.ApiError(500, "上传文件不能为空");
            }
            return saved;
        });
        b.route("GET", "/files/(.+)", r -> {
            byte[] file = b.files.get(r.group(1));
            if (file == null) {
                throw new Backend.ApiError(404, "文件不存在");
            }
            return file;
        });
    }
}
