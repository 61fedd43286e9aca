/* Part of the backend stand-in (see Backend): the IM cloud that the IM SDK's replacement reaches
 * under /im/* (profiles, groups, conversations, messages and the sync that stands in for its
 * pushes), and the backend's own IM paths: server-side messages and the end of an inquiry.
 * Groups ("imGroups") keep their members and, by member, how far each has read (readSeq) and up to
 * where he deleted the conversation (hiddenSeq); messages ("imMessages") are numbered by seq. */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

class ImRoutes {

    static void register(Backend b) {
        b.route("POST", "/im/setSelfInfo", r -> {
            String me = imUser(b, r);
            JSONObject profile = b.store.find("imUsers", "imId", me);
            if (profile == null) {
                profile = new JSONObject(true);
                profile.put("imId", me);
                b.store.insert("imUsers", "id", profile);
            }
            profile.put("nickName", r.json().getString("nickName"));
            return null;
        });
        // The user's conversations, latest first, count at most from the offset nextSeq.
        b.route("POST", "/im/conversation/list", r -> {
            String me = imUser(b, r);
            JSONObject body = r.json();
            List<JSONObject> all = b.store.where("imGroups", g -> isMember(g, me)).stream()
                    .map(g -> conversation(b, g, me)).filter(c -> c != null)
                    .sorted(Comparator.comparingLong((JSONObject c) -> c.getLongValue("orderKey")).reversed())
                    .collect(Collectors.toList());
            int from = Math.min(all.size(), body.getIntValue("nextSeq"));
            int to = Math.min(all.size(), from + Math.max(1, body.getIntValue("count")));
            JSONObject answer = new JSONObject(true);
            answer.put("conversationList", all.subList(from, to));
            answer.put("nextSeq", to);
            answer.put("isFinished", to == all.size());
            return answer;
        });
        // Hides the conversation, read, until a newer message comes.
        b.route("POST", "/im/conversation/delete", r -> {
            String me = imUser(b, r);
            String id = r.json().getString("conversationID");
            JSONObject group = id == null ? null : b.store.find("imGroups", "groupId", id.replaceFirst("^group_", ""));
            if (group == null || !isMember(group, me)) {
                throw new Backend.ApiError(10015, "会话不存在");
            }
            long last = lastSeq(b, group.getString("groupId"));
            state(group, "hiddenSeq").put(me, last);
            state(group, "readSeq").put(me, last);
            touch(b, group, me);
            return null;
        });
        b.route("POST", "/im/group/getInfo", r -> {
            String me = imUser(b, r);
            List<String> ids = r.json().getJSONArray("groupIDList").toJavaList(String.class);
            List<JSONObject> groups = new ArrayList<>();
            for (String id : ids) {
                JSONObject group = b.store.find("imGroups", "groupId", id);
                if (group != null && isMember(group, me)) {
                    groups.add(groupView(group));
                }
            }
            JSONObject answer = new JSONObject(true);
            answer.put("groupList", groups);
            return answer;
        });
        b.route("POST", "/im/message/send", r -> {
            String me = imUser(b, r);
            JSONObject body = r.json();
            JSONObject group = memberGroup(b, body.getString("groupID"), me);
            String text = body.getString("text");
            if (body.getIntValue("elemType") != 1 || text == null || text.trim().isEmpty()) {
                throw new Backend.ApiError(10017, "消息内容不能为空");
            }
            JSONObject message = message(b, group.getString("groupId"), me, 1);
            message.put("text", text);
            JSONObject answer = new JSONObject(true);
            answer.put("message", messageView(b, message));
            return answer;
        });
        // The count messages before lastMsgID (before none: the latest), oldest first.
        b.route("POST", "/im/message/history", r -> {
            String me = imUser(b, r);
            JSONObject body = r.json();
            String groupId = memberGroup(b, body.getString("groupID"), me).getString("groupId");
            JSONObject before = body.getString("lastMsgID") == null ? null : b.store.find("imMessages", "msgID", body.getString("lastMsgID"));
            long beforeSeq = before == null ? Long.MAX_VALUE : before.getLongValue("seq");
            List<JSONObject> older = messages(b, groupId).stream().filter(m -> m.getLongValue("seq") < beforeSeq).collect(Collectors.toList());
            JSONObject answer = new JSONObject(true);
            answer.put("messageList", older.subList(Math.max(0, older.size() - Math.max(1, body.getIntValue("count"))), older.size())
                    .stream().map(m -> messageView(b, m)).collect(Collectors.toList()));
            return answer;
        });
        b.route("POST", "/im/message/markGroupRead", r -> {
            String me = imUser(b, r);
            JSONObject group = memberGroup(b, r.json().getString("groupID"), me);
            state(group, "readSeq").put(me, lastSeq(b, group.getString("groupId")));
            touch(b, group, me);
            return null;
        });
        // What changed after the cursor seq (-1: nothing yet, only the cursor): the user's
        // conversations and messages, and his unread total.
        b.route("POST", "/im/sync", r -> {
            String me = imUser(b, r);
            long since = r.json().getLongValue("seq");
            List<JSONObject> groups = b.store.where("imGroups", g -> isMember(g, me));
            List<JSONObject> conversations = new ArrayList<>();
            List<JSONObject> messages = new ArrayList<>();
            long total = 0;
            for (JSONObject group : groups) {
                JSONObject conversation = conversation(b, group, me);
                if (conversation == null) {
                    continue;
                }
                total += conversation.getLongValue("unreadCount");
                if (since >= 0 && Math.max(conversation.getLongValue("orderKey"), state(group, "touchSeq").getLongValue(me)) > since) {
                    conversations.add(conversation);
                }
            }
            if (since >= 0) {
                for (JSONObject group : groups) {
                    messages(b, group.getString("groupId")).stream().filter(m -> m.getLongValue("seq") > since)
                            .forEach(m -> messages.add(messageView(b, m)));
                }
            }
            JSONObject answer = new JSONObject(true);
            answer.put("seq", seq(b));
            answer.put("conversationList", conversations);
            answer.put("messageList", messages);
            answer.put("totalUnreadCount", total);
            return answer;
        });

        // A custom message ({"Data": "{businessID, info}"}) that the server puts into the group in
        // the doctor's name.
        b.route("POST", "/inquiry/inquiry/sendImMessage", r -> {
            JSONObject doctor = b.store.need("doctors", "userId", r.user(), "医生信息不存在");
            JSONObject body = r.json();
            if (!doctor.getString("imId").equals(body.getString("doctorImId"))) {
                throw new Backend.ApiError(500, "只能以本人身份发送消息");
            }
            JSONObject group = memberGroup(b, body.getString("groupId"), doctor.getString("imId"));
            if (!isMember(group, body.getString("userImId"))) {
                throw new Backend.ApiError(500, "患者不在该群组中");
            }
            String data;
            try {
                data = JSON.parseObject(body.getString("messageJson")).getString("Data");
                if (JSON.parseObject(data).getString("businessID") == null) {
                    throw new IllegalArgumentException();
                }
            } catch (RuntimeException e) {
                throw new Backend.ApiError(500, "消息格式错误");
            }
            message(b, group.getString("groupId"), doctor.getString("imId"), 2).put("data", data);
            return null;
        });
        // Ends the doctor's inquiry held in the group; the group and its history stay.
        b.route("POST", "/inquiry/inquiry/freeDestroyImGroup", r -> {
            long userId = r.user();
            JSONObject body = r.json();
            JSONObject inquiry = b.store.need("inquiries", "inquiryRoom", body.getString("groupId"), "问诊记录不存在");
            if (inquiry.getLongValue("doctorId") != userId || body.getLongValue("doctorId") != userId) {
                throw new Backend.ApiError(500, "不能结束其他医生的问诊");
            }
            if (inquiry.getIntValue("inquiryStatus") == 1) {
                throw new Backend.ApiError(500, "问诊已结束");
            }
            inquiry.put("inquiryStatus", 1);
            inquiry.put("inquiryEndTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return null;
        });
    }

    /** The IM user that the request is signed with, or the refusal of a bad signature. */
    private static String imUser(Backend b, Backend.Request r) {
        String user = r.header("X-Im-User");
        String sig = b.imSigns.get(user);
        if (user == null || sig == null || !sig.equals(r.header("X-Im-Sig"))) {
            throw new Backend.ApiError(70001, "userSig expired or invalid");
        }
        return user;
    }

    private static boolean isMember(JSONObject group, String imId) {
        return group.getJSONArray("members").contains(imId);
    }

    private static JSONObject memberGroup(Backend b, String groupId, String imId) {
        JSONObject group = b.store.find("imGroups", "groupId", groupId);
        if (group == null) {
            throw new Backend.ApiError(10010, "群组不存在");
        }
        if (!isMember(group, imId)) {
            throw new Backend.ApiError(10007, "不是群组成员");
        }
        return group;
    }

    /** A per-member field of the group: imId to seq. */
    private static JSONObject state(JSONObject group, String field) {
        JSONObject state = group.getJSONObject(field);
        if (state == null) {
            state = new JSONObject(true);
            group.put(field, state);
        }
        return state;
    }

    /** The highest seq given out, by messages or by changes to a member's conversation. */
    private static long seq(Backend b) {
        long max = b.store.table("imMessages").stream().mapToLong(m -> m.getLongValue("seq")).max().orElse(0);
        for (JSONObject group : b.store.table("imGroups")) {
            for (Object touched : state(group, "touchSeq").values()) {
                max = Math.max(max, ((Number) touched).longValue());
            }
        }
        return max;
    }

    private static void touch(Backend b, JSONObject group, String imId) {
        state(group, "touchSeq").put(imId, seq(b) + 1);
    }

    private static List<JSONObject> messages(Backend b, String groupId) {
        List<JSONObject> list = b.store.where("imMessages", m -> groupId.equals(m.getString("groupID")));
        list.sort(Comparator.comparingLong(m -> m.getLongValue("seq")));
        return list;
    }

    private static long lastSeq(Backend b, String groupId) {
        List<JSONObject> list = messages(b, groupId);
        return list.isEmpty() ? 0 : list.get(list.size() - 1).getLongValue("seq");
    }

    private static JSONObject message(Backend b, String groupId, String sender, int elemType) {
        JSONObject message = new JSONObject(true);
        message.put("msgID", UUID.randomUUID().toString());
        message.put("seq", seq(b) + 1);
        message.put("groupID", groupId);
        message.put("sender", sender);
        message.put("timestamp", System.currentTimeMillis() / 1000);
        message.put("elemType", elemType);
        return b.store.insert("imMessages", "seq", message);
    }

    /** A message with its sender's nickname and face. */
    private static JSONObject messageView(Backend b, JSONObject message) {
        JSONObject view = (JSONObject) message.clone();
        String sender = message.getString("sender");
        JSONObject profile = b.store.find("imUsers", "imId", sender);
        JSONObject doctor = b.store.find("doctors", "imId", sender);
        JSONObject patient = b.store.find("appUsers", "imId", sender);
        view.put("nickName", profile != null ? profile.getString("nickName") : doctor != null ? doctor.getString("nickname")
                : patient != null ? patient.getString("nickName") : sender);
        view.put("faceUrl", doctor != null ? doctor.getString("headUrl") : patient != null ? patient.getString("avatar") : "");
        return view;
    }

    private static JSONObject groupView(JSONObject group) {
        JSONObject view = new JSONObject(true);
        view.put("groupID", group.getString("groupId"));
        view.put("groupName", group.getString("name"));
        view.put("faceUrl", group.getString("faceUrl"));
        return view;
    }

    /** The member's conversation of the group, or null while it has no message after his deletion. */
    private static JSONObject conversation(Backend b, JSONObject group, String imId) {
        String groupId = group.getString("groupId");
        List<JSONObject> list = messages(b, groupId);
        long hidden = state(group, "hiddenSeq").getLongValue(imId);
        if (list.isEmpty() || list.get(list.size() - 1).getLongValue("seq") <= hidden) {
            return null;
        }
        long read = Math.max(hidden, state(group, "readSeq").getLongValue(imId));
        JSONObject last = list.get(list.size() - 1);
        JSONObject conversation = new JSONObject(true);
        conversation.put("conversationID", "group_" + groupId);
        conversation.put("type", 2);
        conversation.put("groupID", groupId);
        conversation.put("showName", group.getString("name"));
        conversation.put("faceUrl", group.getString("faceUrl"));
        conversation.put("unreadCount", list.stream().filter(m -> m.getLongValue("seq") > read && !imId.equals(m.getString("sender"))).count());
        conversation.put("orderKey", last.getLongValue("seq"));
        conversation.put("lastMessage", messageView(b, last));
        return conversation;
    }
}
