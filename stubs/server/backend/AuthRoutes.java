/* Part of the backend stand-in (see Backend): captcha, SMS codes, log-in, registration, password
 * reset, the logged-in doctor's records and the IM signature and log-in. */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

class AuthRoutes {

    private static final Random RANDOM = new SecureRandom();

    static void register(Backend b) {
        b.route("GET", "/auth/captchaImage", r -> {
            String code = String.format("%04d", RANDOM.nextInt(10000));
            String uuid = UUID.randomUUID().toString();
            b.captchas.put(uuid, code);
            JSONObject captcha = new JSONObject(true);
            captcha.put("uuid", uuid);
            captcha.put("img", Base64.getEncoder().encodeToString(drawDigits(code)));
            return captcha;
        });
        // The captcha answer is checked and spent; the code that would be texted is logged.
        b.route("GET", "/resource/sms/code", r -> {
            String phone = r.need("phoneNumber");
            String answer = b.captchas.remove(r.need("uuid"));
            if (answer == null || !answer.equals(r.query("verifyCode"))) {
                throw new Backend.ApiError(500, "图形验证码错误");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            b.smsCodes.put(phone, code);
            b.log.add("SMS to " + phone + ": " + code);
            return null;
        });
        b.route("POST", "/auth/login", r -> {
            JSONObject body = r.json();
            JSONObject user = b.store.find("users", "userName", body.getString("username"));
            if (user == null || !user.getString("password").equals(body.getString("password"))) {
                throw new Backend.ApiError(500, "用户不存在/密码错误");
            }
            return token(b, user);
        });
        b.route("POST", "/auth/smsLogin", r -> {
            JSONObject body = r.json();
            String phone = body.getString("phonenumber");
            spendCode(b, phone, body.getString("smsCode"));
            JSONObject user = b.store.find("users", "phonenumber", phone);
            if (user == null) {
                throw new Backend.ApiError(500, "用户不存在");
            }
            return token(b, user);
        });
        b.route("POST", "/auth/register", r -> {
            JSONObject body = r.json();
            String phone = body.getString("username");
            spendCode(b, body.getString("uuid"), body.getString("code"));
            if (b.store.find("users", "userName", phone) != null) {
                throw new Backend.ApiError(500, "保存用户'" + phone + "'失败，注册账号已存在");
            }
            JSONObject user = new JSONObject(true);
            user.put("userName", phone);
            user.put("nickName", phone);
            user.put("phonenumber", phone);
            user.put("password", body.getString("password"));
            user.put("userType", body.getString("userType"));
            user.put("isAtt", "0");
            user.put("balance", "0.00");
            if (body.getString("invite") != null) {
                user.put("invite", body.getString("invite"));
            }
            b.store.insert("users", "userId", user);
            return token(b, user);
        });
        b.route("POST", "/auth/forgetPwd", r -> {
            JSONObject body = r.json();
            String phone = body.getString("username");
            JSONObject user = b.store.need("users", "userName", phone, "用户不存在");
            spendCode(b, body.getString("uuid"), body.getString("code"));
            user.put("password", body.getString("password"));
            return null;
        });
        b.route("GET", "/system/doctor/getDoctorInfo", r -> {
            long userId = r.user();
            JSONObject info = new JSONObject(true);
            info.put("user", userView(b.store.find("users", "userId", userId)));
            info.put("doctorInfo", b.store.find("doctors", "userId", userId));
            return info;
        });
        b.route("GET", "/system/attInfo/list", r -> {
            r.user();
            return b.store.where("attInfo", a -> a.getString("userId").equals(r.query("userId")));
        });
        b.route("GET", "/system/hospital/getInfoById", r -> {
            r.user();
            return b.store.find("hospitals", "id", r.need("id"));
        });
        // The IM signature of the logged-in doctor's IM id, which /im/login then checks.
        b.route("GET", "/inquiry/inquiry/getImUserSign", r -> {
            JSONObject doctor = b.store.need("doctors", "userId", r.user(), "医生信息不存在");
            String sign = UUID.randomUUID().toString();
            b.imSigns.put(doctor.getString("imId"), sign);
            JSONObject answer = new JSONObject(true);
            answer.put("userSign", sign);
            return answer;
        });
        b.route("POST", "/im/login", r -> {
            JSONObject body = r.json();
            String sign = b.imSigns.get(body.getString("userID"));
            if (sign == null || !sign.equals(body.getString("userSig"))) {
                throw new Backend.ApiError(70001, "userSig expired or invalid");
            }
            return null;
        });
    }

    private static void spendCode(Backend b, String phone, String code) {
        String sent = b.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new Backend.ApiError(500, "验证码错误");
        }
        b.smsCodes.remove(phone);
    }

    private static JSONObject token(Backend b, JSONObject user) {
        String token = UUID.randomUUID().toString();
        b.tokens.put(token, user.getLong("userId"));
        JSONObject answer = new JSONObject(true);
        answer.put("token", token);
        answer.put("access_token", token);
        return answer;
    }

    /** The user as the app may see it: without his password. */
    static JSONObject userView(JSONObject user) {
        if (user == null) {
            return null;
        }
        JSONObject view = (JSONObject) user.clone();
        view.remove("password");
        return view;
    }

    // Seven-segment digits drawn into a PNG, so the captcha needs no fonts.
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    static byte[] drawDigits(String digits) {
        int w = 24 * digits.length() + 8, h = 40;
        int[][] pixels = new int[h][w];
        for (int i = 0; i < digits.length(); i++) {
            int segs = SEGMENTS[digits.charAt(i) - '0'];
            int x = 8 + 24 * i, top = 6, mid = 19, bottom = 32;
            if ((segs & 1) != 0) fill(pixels, x, top, 14, 3);
            if ((segs & 2) != 0) fill(pixels, x + 12, top, 3, 15);
            if ((segs & 4) != 0) fill(pixels, x + 12, mid, 3, 15);
            if ((segs & 8) != 0) fill(pixels, x, bottom, 14, 3);
            if ((segs & 16) != 0) fill(pixels, x, mid, 3, 15);
            if ((segs & 32) != 0) fill(pixels, x, top, 3, 15);
            if ((segs & 64) != 0) fill(pixels, x, mid, 14, 3);
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int[] row : pixels) {
            raw.write(0);
            for (int p : row) {
                raw.write(p == 0 ? 255 : 40);
            }
        }
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(png, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, 0, (byte) h, 8, 0, 0, 0, 0});
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (!deflater.finished()) {
                packed.write(buffer, 0, deflater.deflate(buffer));
            }
            chunk(png, "IDAT", packed.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void fill(int[][] pixels, int x, int y, int w, int h) {
        for (int j = y; j < y + h; j++) {
            for (int i = x; i < x + w; i++) {
                pixels[j][i] = 1;
            }
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        byte[] name = type.getBytes();
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
