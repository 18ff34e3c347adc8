// Stand-in for the app's backend: account security (bind state, phone change checked against both SMS
// codes), social account binding, another user's page, the blacklist with its block check, and
// reports of content and users (kept in memory).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.ApiServer.Fail;
import server.ApiServer.Req;

import static server.Accounts.str;

public final class Social {

    /** "blocker>blocked" user ids, in the order they were blocked. */
    static final Set<String> BLACKS = Collections.synchronizedSet(new LinkedHashSet<>());
    /** Stored reports: user_id (reporter), type (0 other, 1 dynamic, 2 tan, 3 dream, 5 user), id, content, itime. */
    static final List<JsonObject> REPORTS = Collections.synchronizedList(new ArrayList<>());

    static void routes(Map<String, ApiServer.Handler> r) {
        r.put("POST /my/member/isBind.json", Social::bindState);
        r.put("POST /my/member/updateTel.json", Social::changePhone);
        r.put("/my/member/bindSocial.json", Social::bindSocial);
        r.put("/member/ta.json", Social::userPage);
        r.put("/my/member/blackList.json", q -> Feeds.page(q, blocked(str(q.user, "user_id")).stream().map(Social::blackUser)));
        r.put("POST /my/member/isBlack.json", q -> blackState(str(q.user, "user_id"), other(q, "black_id")));
        r.put("POST /my/member/black.json", Social::toggleBlack);
        r.put("POST /report.json", Social::report);
        r.put("POST /my/member/report.json", Social::reportUser);
    }

    static void reset() {
        BLACKS.clear();
        REPORTS.clear();
    }

    /** The reports stored so far, oldest first. */
    public static List<JsonObject> reports() {
        return new ArrayList<>(REPORTS);
    }

    /** POST my/member/isBind.json: 1 for each third-party account bound to the user, else 0. */
    static Object bindState(Req q) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"qq_openid", "wx_openid", "wb_openid"}) o.addProperty(key, str(q.user, key).isEmpty() ? 0 : 1);
        return o;
    }

    /** POST my/member/updateTel.json: telephone (new), captcha (sent to it, type 4), new_captcha (sent to the old phone, type 5). */
    static Object changePhone(Req q) {
        String phone = q.need("telephone", "请输入新手机号");
        String old = str(q.user, "telephone");
        if (phone.equals(old)) throw new Fail("新旧手机号不能是同一个");
        if (Accounts.byPhone(phone) != null) throw new Fail("该手机号已被注册");
        if (!q.p("new_captcha").equals(Accounts.smsCode(old, 5))) throw new Fail("旧手机验证码错误");
        Accounts.checkSms(phone, 4, q.p("captcha"));
        Accounts.checkSms(old, 5, q.p("new_captcha"));
        q.user.addProperty("telephone", phone);
        return "手机号修改成功";
    }

    /** GET my/member/bindSocial.json: openid, access_token, type 1 QQ, 2 WeChat, 3 Weibo. */
    static Object bindSocial(Req q) {
        String key = Accounts.openidKey(q);
        String openid = q.need("openid", "第三方账号信息不完整");
        JsonObject owner = Accounts.byOpenid(key, openid);
        if (owner != null && owner != q.user) throw new Fail("该第三方账号已绑定其他用户");
        if (!str(q.user, key).isEmpty() && !str(q.user, key).equals(openid)) throw new Fail("已绑定其他第三方账号");
        q.user.addProperty(key, openid);
        return "绑定成功";
    }

    static String other(Req q, String key) {
        String id = q.need(key, "用户不存在");
        if (!Accounts.USERS.containsKey(id)) throw new Fail("用户不存在");
        return id;
    }

    /** GET member/ta.json: user_id (shown), my_id (viewer). */
    static Object userPage(Req q) {
        JsonObject u = Accounts.USERS.get(q.p("user_id"));
        if (u == null) throw new Fail("获取用户信息失败");
        String id = str(u, "user_id"), viewer = q.p("my_id");
        JsonObject o = new JsonObject();
        o.addProperty("_id", id);
        for (String k : new String[]{"name", "avatar", "wallpaper", "sex", "my_sign", "auth", "s_auth"}) o.add(k, u.get(k).deepCopy());
        for (String k : new String[]{"follower_count", "following_count"}) o.addProperty(k, Accounts.COUNTS.get(k).applyAsInt(id));
        o.addProperty("is_following", Feeds.FOLLOWS.contains(viewer + ">" + id) ? 1 : 0);
        o.addProperty("is_black", BLACKS.contains(viewer + ">" + id) ? 1 : 0);
        JsonObject share = new JsonObject();
        share.addProperty("title", str(u, "name") + "的主页");
        share.addProperty("content", str(u, "my_sign").isEmpty() ? "来QAQ看看Ta" : str(u, "my_sign"));
        o.add("share_document", share);
        return o;
    }

    static List<String> blocked(String me) {
        List<String> out = new ArrayList<>();
        synchronized (BLACKS) {
            for (String b : BLACKS) if (b.startsWith(me + ">")) out.add(0, b.substring(me.length() + 1));
        }
        return out;
    }

    /** BlackUserBean: the blocked user's user_id, name, avatar, s_auth. */
    static JsonObject blackUser(String id) {
        JsonObject u = Accounts.USERS.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", id);
        o.addProperty("name", str(u, "name"));
        o.addProperty("avatar", str(u, "avatar"));
        o.add("s_auth", u.has("s_auth") ? u.get("s_auth").deepCopy() : new JsonArray());
        return o;
    }

    /** is_black: me blocked other; has_black: other blocked me. */
    static JsonObject blackState(String me, String other) {
        JsonObject o = new JsonObject();
        o.addProperty("is_black", BLACKS.contains(me + ">" + other) ? 1 : 0);
        o.addProperty("has_black", BLACKS.contains(other + ">" + me) ? 1 : 0);
        return o;
    }

    /** POST my/member/black.json: black_id; blocks, or unblocks one already blocked. */
    static Object toggleBlack(Req q) {
        String me = str(q.user, "user_id"), other = other(q, "black_id");
        if (other.equals(me)) throw new Fail("不能拉黑自己");
        if (!BLACKS.remove(me + ">" + other)) BLACKS.add(me + ">" + other);
        return blackState(me, other);
    }

    static Object store(Req q, int type, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", str(q.user, "user_id"));
        o.addProperty("type", type);
        o.addProperty("id", id);
        o.addProperty("content", q.need("content", "请填写举报原因"));
        o.addProperty("itime", System.currentTimeMillis() / 1000);
        REPORTS.add(o);
        return "举报成功，我们会尽快处理";
    }

    /** POST report.json: content, id, type (1 dynamic, 2 tan, 3 dream, else other). */
    static Object report(Req q) {
        q.user = Accounts.signedIn(q);
        int type = q.i("type", 0);
        Map<String, JsonObject> m = type == 1 ? Feeds.DYNAMICS : type == 2 ? Feeds.DEMANDS : type == 3 ? Feeds.DREAMS : null;
        String id = q.p("id");
        if (m != null && !m.containsKey(id)) throw new Fail("举报对象不存在");
        return store(q, type, id);
    }

    /** POST my/member/report.json: id (or black_id) of the reported user, content. */
    static Object reportUser(Req q) {
        return store(q, 5, other(q, q.params.containsKey("id") ? "id" : "black_id"));
    }
}
