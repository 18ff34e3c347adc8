// Stand-in for the app's backend: accounts (users, tokens, SMS codes), app config and the
// register / login / password / third-party login / bind-phone / profile (read and update) endpoints.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.ToIntFunction;

import server.ApiServer.Fail;
import server.ApiServer.Req;

final class Accounts {

    record Sms(String code, long sentAt) {
    }

    static final Map<String, JsonObject> USERS = new ConcurrentHashMap<>();
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    static final Map<String, Sms> SMS = new ConcurrentHashMap<>();
    static final AtomicInteger USER_SEQ = new AtomicInteger();
    /** Profile counters computed from other state (e.g. "follower_count"); absent ones read 0. */
    static final Map<String, ToIntFunction<String>> COUNTS = new ConcurrentHashMap<>();
    static final Set<String> HIDDEN = Set.of("password", "qq_openid", "wx_openid", "wb_openid", "union_id", "invited_by");
    private static final String[] COUNT_KEYS = {"follower_count", "following_count", "dynamic_count", "tantan_count",
            "tantan_collection_count", "tantan_order_count", "tantan_order_seller_count", "dynamic_collection_count",
            "zc_collection_count"};
    private static final SecureRandom RANDOM = new SecureRandom();
    /** A second code for the same phone and type within this window is refused ("cache..."). */
    static long smsWindowMillis = 60_000;
    static long smsLifeMillis = 10 * 60_000;

    static void routes(Map<String, ApiServer.Handler> r) {
        r.put("/app.json", q -> ApiServer.data.getAsJsonObject("app"));
        r.put("/sms.json", Accounts::sms);
        r.put("/member/register.json", Accounts::register);
        r.put("/member/login.json", Accounts::login);
        r.put("/member/pwd.json", Accounts::resetPassword);
        r.put("/member/thirdLogin.json", Accounts::thirdLogin);
        r.put("/member/bind.json", Accounts::bind);
        r.put("/member.json", q -> render(signedIn(q), q.p("token")));
        r.put("POST /my/member/update.json", Accounts::update);
    }

    static void reset() {
        USERS.clear();
        TOKENS.clear();
        SMS.clear();
        USER_SEQ.set(10000);
    }

    static String smsCode(String phone, int type) {
        Sms s = SMS.get(phone + "#" + type);
        return s == null ? null : s.code();
    }

    static String addUser(String phone, String password) {
        JsonObject u = newUser(phone);
        u.addProperty("password", password);
        return str(u, "user_id");
    }

    /** The user of the request's token (and user_id, when sent). */
    static JsonObject signedIn(Req q) {
        String uid = TOKENS.get(q.p("token"));
        if (uid == null || !q.p("user_id").isEmpty() && !q.p("user_id").equals(uid)) throw new Fail("请先登录");
        return USERS.get(uid);
    }

    static JsonObject byPhone(String phone) {
        return USERS.values().stream().filter(u -> phone.equals(str(u, "telephone"))).findFirst().orElse(null);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** User JSON as UserBean reads it: profile, token, counters, camelCase twins; no secrets. */
    static JsonObject render(JsonObject u, String token) {
        JsonObject o = new JsonObject();
        u.entrySet().stream().filter(e -> !HIDDEN.contains(e.getKey())).forEach(e -> o.add(e.getKey(), e.getValue().deepCopy()));
        o.addProperty("token", token);
        for (String key : COUNT_KEYS) {
            ToIntFunction<String> count = COUNTS.get(key);
            o.addProperty(key, count == null ? 0 : count.applyAsInt(str(u, "user_id")));
        }
        return (JsonObject) ApiServer.camel(o);
    }

    private static JsonObject newUser(String phone) {
        JsonObject u = ApiServer.data.getAsJsonObject("user_defaults").deepCopy();
        String id = String.valueOf(USER_SEQ.incrementAndGet());
        u.addProperty("user_id", id);
        u.addProperty("telephone", phone);
        u.addProperty("name", str(u, "name") + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("invitation_code", "Q" + id);
        u.addProperty("itime", System.currentTimeMillis() / 1000);
        USERS.put(id, u);
        return u;
    }

    private static String newToken(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, str(u, "user_id"));
        return token;
    }

    private static JsonObject tokenReply(String token) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return o;
    }

    /** GET /sms.json: type 1 bind, 2 reset password, 3 register, 4 new phone, 5 old phone. */
    static Object sms(Req q) {
        String phone = q.need("telephone", "请输入手机号码");
        int type = q.i("type", 0);
        JsonObject owner = byPhone(phone);
        switch (type) {
            case 1:
                break;
            case 2:
                if (owner == null) throw new Fail("该手机号未注册");
                break;
            case 3:
            case 4:
                if (owner != null) throw new Fail("该手机号已被注册");
                break;
            case 5:
                if (!phone.equals(str(signedIn(q), "telephone"))) throw new Fail("手机号与当前账号不符");
                break;
            default:
                throw new Fail("验证码类型错误");
        }
        String key = phone + "#" + type;
        Sms last = SMS.get(key);
        long now = System.currentTimeMillis();
        if (last != null && now - last.sentAt() < smsWindowMillis) throw new Fail("cache: 验证码已发送，请稍后再试");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        SMS.put(key, new Sms(code, now));
        System.out.println("[server] SMS to " + phone + " (type " + type + "): " + code);
        return "验证码已发送";
    }

    /** Checks and uses up the code last sent to phone for type. */
    static void checkSms(String phone, int type, String captcha) {
        if (captcha.isEmpty()) throw new Fail("请输入验证码");
        Sms s = SMS.get(phone + "#" + type);
        if (s == null || !s.code().equals(captcha)) throw new Fail("验证码错误");
        if (System.currentTimeMillis() - s.sentAt() > smsLifeMillis) throw new Fail("验证码已过期，请重新获取");
        SMS.remove(phone + "#" + type);
    }

    private static String inviter(Req q) {
        String code = q.p("invited_code");
        if (code.isEmpty()) return null;
        return USERS.values().stream().filter(u -> code.equalsIgnoreCase(str(u, "invitation_code")))
                .map(u -> str(u, "user_id")).findFirst().orElseThrow(() -> new Fail("邀请码无效"));
    }

    static Object register(Req q) {
        String phone = q.need("telephone", "请输入手机号码");
        String password = q.need("password", "请输入密码");
        if (password.length() < 6) throw new Fail("密码不能少于6位");
        if (byPhone(phone) != null) throw new Fail("该手机号已被注册");
        String inviter = inviter(q);
        checkSms(phone, 3, q.p("captcha"));
        JsonObject u = newUser(phone);
        u.addProperty("password", password);
        if (inviter != null) u.addProperty("invited_by", inviter);
        return tokenReply(newToken(u));
    }

    static Object login(Req q) {
        String phone = q.need("telephone", "请输入手机号码");
        String password = q.need("password", "请输入密码");
        JsonObject u = byPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        if (!password.equals(str(u, "password"))) throw new Fail("密码错误，请重新输入");
        return render(u, newToken(u));
    }

    static Object resetPassword(Req q) {
        String phone = q.need("telephone", "请输入手机号码");
        String password = q.need("password", "请输入新密码");
        if (password.length() < 6) throw new Fail("密码不能少于6位");
        JsonObject u = byPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        checkSms(phone, 2, q.p("captcha"));
        u.addProperty("password", password);
        return "密码修改成功";
    }

    /** POST my/member/update.json: changes the profile fields sent (name, sex, city, my_sign, avatar, wallpaper, password, device_token). */
    static Object update(Req q) {
        if (q.params.containsKey("name") && q.p("name").isEmpty()) throw new Fail("昵称不能为空");
        if (q.params.containsKey("password") && q.p("password").length() < 6) throw new Fail("密码不能少于6位");
        for (String key : new String[]{"name", "sex", "city", "my_sign", "avatar", "wallpaper", "password", "device_token"}) {
            if (!q.params.containsKey(key)) continue;
            if (key.equals("sex")) q.user.addProperty(key, q.i(key, 0));
            else q.user.addProperty(key, q.p(key));
        }
        return render(q.user, q.p("token"));
    }

    /** Third-party type 1 QQ, 2 WeChat, 3 Weibo -> the user field holding its openid. */
    static String openidKey(Req q) {
        switch (q.i("type", 0)) {
            case 1: return "qq_openid";
            case 2: return "wx_openid";
            case 3: return "wb_openid";
            default: throw new Fail("不支持的登录方式");
        }
    }

    static JsonObject byOpenid(String key, String openid) {
        return USERS.values().stream().filter(u -> openid.equals(str(u, key))).findFirst().orElse(null);
    }

    /** Unknown third-party account -> msg "5001": the app then asks for a phone to bind (bind_type 1). */
    static Object thirdLogin(Req q) {
        String key = openidKey(q);
        String openid = q.need(key, "第三方账号信息不完整");
        JsonObject u = byOpenid(key, openid);
        if (u == null) throw new Fail("5001 请绑定手机号");
        return tokenReply(newToken(u));
    }

    /** POST /member/bind.json: attaches the third-party openid to the phone's user, creating it if new. */
    static Object bind(Req q) {
        String key = openidKey(q);
        String openid = q.need("openid", "第三方账号信息不完整");
        String phone = q.need("telephone", "请输入手机号码");
        JsonObject u = byPhone(phone);
        JsonObject owner = byOpenid(key, openid);
        if (owner != null && owner != u) throw new Fail("该第三方账号已绑定其他手机号");
        if (u != null && !str(u, key).isEmpty() && !str(u, key).equals(openid)) throw new Fail("该手机号已绑定其他第三方账号");
        String inviter = u == null ? inviter(q) : null;
        checkSms(phone, 1, q.p("captcha"));
        if (u == null) {
            u = newUser(phone);
            if (!q.p("name").isEmpty()) u.addProperty("name", q.p("name"));
            if (!q.p("avatar").isEmpty()) u.addProperty("avatar", q.p("avatar"));
            u.addProperty("sex", q.i("sex", 0));
            if (inviter != null) u.addProperty("invited_by", inviter);
        }
        u.addProperty(key, openid);
        if (!q.p("union_id").isEmpty()) u.addProperty("union_id", q.p("union_id"));
        return render(u, newToken(u));
    }
}
