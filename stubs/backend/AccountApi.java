// Part of the loopback stand-in for the app's back ends (see BackendServer): stands in for the
// account service (api.service.example; com.melvetro.login.net.ILoginService): api/user/checkCode
// issues a random code for a phone number (kept in memory; no SMS is sent: tests read it with
// BackendServer.lastCodeFor), phoneLogin accepts only that code and creates or finds the user,
// info / modifyInfo / cancel work on the users it created, addInvite / cancelInvite /
// groupMembers keep invite groups. WeChat and QQ logins are refused; vipActive grants nothing.
// Error codes are com.login.base.repository.Constant.Code's.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountApi {

    static final int VERIFY_CODE_CHECK_FAILED = 1001;
    static final int PHONE_NUMBER_ERROR = 1005;
    static final int USER_INFO_UPDATE_FAILED = 1006;
    static final int USER_INFO_GET_FAILED = 1007;
    static final int INVITE_CODE_FAIL = 1008;
    static final int INVITE_BIND = 1009;
    static final int INVITE_PARTNER_BIND = 1010;
    static final int FREE_VIP_COMPLETED = 1015;
    static final int AUTH_FAILED = 4002;

    static final class User {
        final String uuid;
        final String phone;
        String name = "";
        String avatar = "";
        byte[] avatarBytes;
        String avatarType = "";
        int sex;
        long birthday;
        /** VIP until this time, epoch seconds; no payment reaches this stand-in, so it stays 0. */
        long vipEndTime;
        /** Invite group id, or null. */
        String group;

        User(String uuid, String phone) {
            this.uuid = uuid;
            this.phone = phone;
        }

        boolean isVip(long nowSeconds) {
            return vipEndTime > nowSeconds;
        }
    }

    private static final class Code {
        final String code;
        final long expiresAtMillis;

        Code(String code, long expiresAtMillis) {
            this.code = code;
            this.expiresAtMillis = expiresAtMillis;
        }
    }

    private final BackendData data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> uuidByPhone = new HashMap<>();

    AccountApi(BackendData data) {
        this.data = data;
    }

    synchronized User user(String uuid) {
        return uuid == null ? null : users.get(uuid);
    }

    private static boolean validPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /** Issues a new code for the phone, replacing any earlier one. */
    synchronized Reply checkCode(BackendRequest request) {
        String phone = request.param("phone");
        if (!validPhone(phone)) {
            return Reply.fail(PHONE_NUMBER_ERROR, "手机号码格式不正确");
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < Math.max(4, data.verifyCodeLength); i++) {
            code.append(random.nextInt(10));
        }
        codes.put(phone, new Code(code.toString(),
                System.currentTimeMillis() + data.verifyCodeTtlSeconds * 1000L));
        BackendServer.recordCode(phone, code.toString());
        JsonObject result = new JsonObject();
        result.addProperty("phone", phone);
        result.addProperty("expiresIn", data.verifyCodeTtlSeconds);
        return Reply.ok(result);
    }

    /** Accepts the code issued for the phone (once, before it expires); answers the user's uuid. */
    synchronized Reply phoneLogin(BackendRequest request) {
        String phone = request.param("phone");
        String code = request.param("code");
        if (!validPhone(phone)) {
            return Reply.fail(PHONE_NUMBER_ERROR, "手机号码格式不正确");
        }
        Code issued = codes.get(phone);
        if (issued == null || issued.expiresAtMillis < System.currentTimeMillis()) {
            codes.remove(phone);
            return Reply.fail(VERIFY_CODE_CHECK_FAILED, "验证码已失效，请重新获取");
        }
        if (!issued.code.equals(code)) {
            return Reply.fail(VERIFY_CODE_CHECK_FAILED, "验证码错误");
        }
        codes.remove(phone);
        String uuid = uuidByPhone.get(phone);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            users.put(uuid, new User(uuid, phone));
            uuidByPhone.put(phone, uuid);
        }
        JsonObject result = new JsonObject();
        result.addProperty("uuid", uuid);
        return Reply.ok(result);
    }

    Reply thirdPartyLogin(String which) {
        return Reply.fail(AUTH_FAILED, which + "登录暂不可用，请使用手机号登录");
    }

    synchronized Reply info(BackendRequest request) {
        User user = user(request.param("uuid"));
        if (user == null) {
            return Reply.fail(USER_INFO_GET_FAILED, "用户不存在");
        }
        return Reply.ok(toJson(user, false));
    }

    /**
     * Changes the fields sent: name, sex (0, 1, 2), birthday (epoch seconds, not in the future)
     * or, in a multipart request, the avatar image (part "image"), whose URL then points at this
     * stand-in.
     */
    synchronized Reply modifyInfo(BackendRequest request) {
        User user = user(request.param("uuid"));
        if (user == null) {
            return Reply.fail(USER_INFO_GET_FAILED, "用户不存在");
        }
        boolean changed = false;
        if (request.params.containsKey("name")) {
            String name = request.param("name");
            if (name.isEmpty() || name.length() > 20) {
                return Reply.fail(USER_INFO_UPDATE_FAILED, "昵称需为1到20个字");
            }
            user.name = name;
            changed = true;
        }
        if (request.params.containsKey("sex")) {
            String sex = request.param("sex");
            if (!sex.matches("[012]")) {
                return Reply.fail(USER_INFO_UPDATE_FAILED, "性别无效");
            }
            user.sex = Integer.parseInt(sex);
            changed = true;
        }
        if (request.params.containsKey("birthday")) {
            long birthday;
            try {
                birthday = Long.parseLong(request.param("birthday"));
            } catch (NumberFormatException e) {
                return Reply.fail(USER_INFO_UPDATE_FAILED, "生日无效");
            }
            if (birthday > System.currentTimeMillis() / 1000) {
                return Reply.fail(USER_INFO_UPDATE_FAILED, "生日无效");
            }
            user.birthday = birthday;
            changed = true;
        }
        BackendRequest.FilePart image = request.files.get("image");
        if (image != null && image.bytes.length > 0) {
            user.avatarBytes = image.bytes;
            user.avatarType = image.contentType;
            user.avatar = "http://" + request.hostHeader + "/avatar/" + user.uuid + "?v="
                    + System.currentTimeMillis();
            changed = true;
        }
        if (!changed) {
            return Reply.fail(USER_INFO_UPDATE_FAILED, "没有要修改的资料");
        }
        return Reply.ok(toJson(user, false));
    }

    /** Free VIP: none is given out; a user who is VIP (a paid order) gets their info. */
    synchronized Reply vipActive(BackendRequest request) {
        User user = user(request.param("uuid"));
        if (user == null) {
            return Reply.fail(USER_INFO_GET_FAILED, "用户不存在");
        }
        if (!user.isVip(System.currentTimeMillis() / 1000)) {
            return Reply.fail(FREE_VIP_COMPLETED, "暂无可领取的免费会员，当前不是会员");
        }
        return Reply.ok(toJson(user, false));
    }

    /** Joins the user and the partner whose uuid is the invite code into one group. */
    synchronized Reply addInvite(BackendRequest request) {
        User user = user(request.param("uuid"));
        if (user == null) {
            return Reply.fail(USER_INFO_GET_FAILED, "用户不存在");
        }
        User partner = user(request.param("inviteCode"));
        if (partner == null || partner == user) {
            return Reply.fail(INVITE_CODE_FAIL, "邀请码无效");
        }
        if (user.group != null) {
            return Reply.fail(INVITE_BIND, "你已加入一个小组");
        }
        if (partner.group != null && members(partner.group).size() >= 2) {
            return Reply.fail(INVITE_PARTNER_BIND, "对方已有搭档");
        }
        String group = partner.group != null ? partner.group : UUID.randomUUID().toString();
        partner.group = group;
        user.group = group;
        return Reply.ok(toJson(user, true));
    }

    /** Takes the partner out of the user's group; a group left with one member ends. */
    synchronized Reply cancelInvite(BackendRequest request) {
        User user = user(request.param("uuid"));
        if (user == null) {
            return Reply.fail(USER_INFO_GET_FAILED, "用户不存在");
        }
        User partner = user(request.param("loveUuid"));
        if (partner == null || partner == user || user.group == null || !user.group.equals(partner.group)) {
            return Reply.fail(INVITE_CODE_FAIL, "对方不在你的小组中");
        }
        leaveGroup(partner);
        return Reply.ok(toJson(user, true));
    }

    synchronized Reply groupMembers(BackendRequest request) {
        User user = user(request.param("uuid"));
        if (user == null) {
            return Reply.fail(USER_INFO_GET_FAILED, "用户不存在");
        }
        return Reply.ok(toJson(user, true));
    }

    /** Deletes the account; answers what it held. */
    synchronized Reply cancel(BackendRequest request) {
        User user = user(request.param("uuid"));
        if (user == null) {
            return Reply.fail(USER_INFO_GET_FAILED, "用户不存在");
        }
        JsonObject result = toJson(user, false);
        leaveGroup(user);
        users.remove(user.uuid);
        uuidByPhone.remove(user.phone);
        return Reply.ok(result);
    }

    private void leaveGroup(User user) {
        String group = user.group;
        if (group == null) {
            return;
        }
        user.group = null;
        List<User> rest = members(group);
        if (rest.size() == 1) {
            rest.get(0).group = null;
        }
    }

    private List<User> members(String group) {
        List<User> list = new ArrayList<>();
        for (User user : users.values()) {
            if (group.equals(user.group)) {
                list.add(user);
            }
        }
        return list;
    }

    /** UserInfo as the app reads it; members (the whole group, the user included) when asked. */
    JsonObject toJson(User user, boolean withMembers) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject json = new JsonObject();
        json.addProperty("uuid", user.uuid);
        json.addProperty("name", user.name);
        json.addProperty("avatar", user.avatar);
        json.addProperty("phone", user.phone);
        json.addProperty("sex", user.sex);
        json.addProperty("birthday", user.birthday);
        JsonObject vipInfo = new JsonObject();
        vipInfo.addProperty("isVip", user.isVip(now) ? 1 : 0);
        vipInfo.addProperty("endTime", user.vipEndTime);
        json.add("vipInfo", vipInfo);
        if (withMembers) {
            JsonArray members = new JsonArray();
            if (user.group != null) {
                for (User member : members(user.group)) {
                    members.add(toJson(member, false));
                }
            }
            json.add("members", members);
        }
        return json;
    }

    /** The avatar image uploaded for uuid, or null. */
    synchronized User avatarOwner(String uuid) {
        User user = user(uuid);
        return user == null || user.avatarBytes == null ? null : user;
    }
}
