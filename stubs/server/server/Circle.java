// Stand-in for the app's backend: the circle - publishing, editing and deleting dynamics, their
// details with the lock rules (access 0 public, 1 followers, 2 answer, 3 feed), unlocking by answer,
// comments and replies on dynamics (type 1) and dreams (type 2) with their likes, dynamic likes,
// the gift list (data.json) and feeding a dynamic from the pill balance, the tip lists, search over
// dynamics, dreams, demands and users, the system tags and a user's dynamics.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import server.ApiServer.Fail;
import server.ApiServer.Req;

import static server.Accounts.str;

final class Circle {

    /** Comments by id: type (1 dynamic, 2 dream), target_id, user_id, content, parent_id, reply_user_id, itime. */
    static final Map<String, JsonObject> COMMENTS = new ConcurrentHashMap<>();
    /** "user_id>comment_id". */
    static final Set<String> COMMENT_LIKES = ConcurrentHashMap.newKeySet();
    /** "user_id>dynamic_id" for dynamics unlocked by the right answer. */
    static final Set<String> UNLOCKS = ConcurrentHashMap.newKeySet();
    /** Tips, oldest first: _id, user_id (sender), to_user_id, dynamic_id, tip_gift_id, num, fee, itime. */
    static final List<JsonObject> TIPS = new CopyOnWriteArrayList<>();

    static void routes(Map<String, ApiServer.Handler> r) {
        r.put("/tag.json", q -> tags());
        r.put("/tip_gift.json", q -> ApiServer.data.get("tip_gifts"));
        r.put("POST /my/dynamic.json", Circle::release);
        r.put("POST /my/dynamic/update.json", Circle::update);
        r.put("GET /dynamic.json", q -> details(shownDynamic(q.p("id")), Feeds.viewer(q)));
        r.put("POST /my/dynamic/accessAnswer.json", Circle::answer);
        r.put("POST /my/dynamic/tip.json", Circle::feed);
        r.put("/dynamic/tipList.json", q -> Feeds.page(q, feeders(q.p("id"))));
        r.put("/my/member/tip.json", Circle::tipList);
        r.put("POST /my/operate/dynamicLike.json", Circle::like);
        r.put("GET /comment.json", Circle::comments);
        r.put("/comment/child.json", q -> Feeds.page(q, replies(q.p("parent_id")).map(c -> comment(c, Feeds.viewer(q)))));
        r.put("POST /my/operate/comment.json", Circle::addComment);
        r.put("POST /my/operate/commentLike.json", Circle::likeComment);
        r.put("/index/search.json", Circle::search);
        r.put("/member/dynamic.json", q -> Feeds.page(q, Feeds.shown(Feeds.DYNAMICS, d -> q.p("user_id").equals(str(d, "user_id")))
                .map(d -> Feeds.dynamic(d, q.p("my_id")))));
    }

    static void reset() {
        COMMENTS.clear();
        COMMENT_LIKES.clear();
        UNLOCKS.clear();
        TIPS.clear();
    }

    /** GET /tag.json: {systemTag, userTag, customTag}; only the system tags are offered. */
    static Object tags() {
        JsonObject o = new JsonObject();
        o.add("systemTag", ApiServer.data.get("dynamic_tags").deepCopy());
        o.add("userTag", new JsonArray());
        o.add("customTag", new JsonArray());
        return o;
    }

    static JsonObject shownDynamic(String id) {
        JsonObject d = Feeds.DYNAMICS.get(id);
        if (d == null || d.get("status").getAsInt() != 1) throw new Fail("该动态已被删除");
        return d;
    }

    static JsonArray list(String commaJoined) {
        JsonArray a = new JsonArray();
        for (String s : commaJoined.split(",")) {
            if (!s.trim().isEmpty()) a.add(s.trim());
        }
        return a;
    }

    /** Copies the form fields of a release or update onto d and checks the access rules. */
    static void fill(JsonObject d, Req q) {
        for (String k : new String[]{"coser_name", "title", "content", "follow_content", "access_question", "access_answer", "city"}) {
            if (q.params.containsKey(k) && !(k.equals("access_answer") && q.p(k).isEmpty())) d.addProperty(k, q.p(k));
        }
        for (String k : new String[]{"tag", "custom_tag"}) {
            if (q.params.containsKey(k)) d.add(k, list(q.p(k)));
        }
        if (q.params.containsKey("image")) {
            JsonArray image = list(q.p("image"));
            d.add("image", image);
            BufferedImage cover = image.size() == 0 ? null : read(image.get(0).getAsString());
            d.addProperty("face_w", cover == null ? 0 : cover.getWidth());
            d.addProperty("face_h", cover == null ? 0 : cover.getHeight());
        }
        if (q.params.containsKey("type")) d.addProperty("type", q.i("type", 1));
        if (q.params.containsKey("access")) d.addProperty("access", q.i("access", 0));
        if (q.params.containsKey("access_tip")) d.addProperty("access_tip", Ledger.amount(q.p("access_tip")).toPlainString());
        int access = d.get("access").getAsInt();
        if (access < 0 || access > 3) throw new Fail("可见范围不正确");
        if (!Feeds.hasImage(d)) throw new Fail("请选择封面");
        if (access != 0 && d.getAsJsonArray("image").size() < 2) throw new Fail("未公开的圈圈至少需要上传两张美照");
        if (access == 2 && (str(d, "access_question").isEmpty() || str(d, "access_answer").isEmpty())) throw new Fail("请添加问题和答案");
        if (access == 3 && !d.has("access_tip")) throw new Fail("请添加解锁最小投喂数额");
    }

    /** An image this server stores, or null. */
    static BufferedImage read(String url) {
        ApiServer.Part f = ApiServer.FILES.get(url.replaceFirst("^https?://[^/]+", ""));
        try {
            return f == null ? null : ImageIO.read(new ByteArrayInputStream(f.bytes()));
        } catch (Exception e) {
            return null;
        }
    }

    /** POST my/dynamic.json: a new dynamic of the signed-in user; city defaults to the user's. */
    static Object release(Req q) {
        JsonObject d = new JsonObject();
        d.addProperty("user_id", str(q.user, "user_id"));
        d.addProperty("access", 0);
        d.addProperty("city", str(q.user, "city").isEmpty() ? "全国" : str(q.user, "city"));
        fill(d, q);
        return Feeds.dynamic(Feeds.add(Feeds.DYNAMICS, d), str(q.user, "user_id"));
    }

    /** POST /my/dynamic/update.json: the author edits (status 1) or deletes (status 0) a dynamic. */
    static Object update(Req q) {
        JsonObject d = shownDynamic(q.p("id"));
        String me = str(q.user, "user_id");
        if (!me.equals(str(d, "user_id"))) throw new Fail("只能修改自己的圈圈");
        synchronized (d) {
            if (q.i("status", 1) == 0) {
                d.addProperty("status", 0);
            } else {
                JsonObject edited = d.deepCopy();
                fill(edited, q);
                edited.entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
            }
        }
        return Feeds.dynamic(d, me);
    }

    /** Whether viewer sees d whole: author, public, follower (1), right answer (2) or fed at least access_tip (3). */
    static boolean unlocked(JsonObject d, String viewer) {
        String id = str(d, "_id"), author = str(d, "user_id");
        switch (d.get("access").getAsInt()) {
            case 0:
                return true;
            case 1:
                return viewer.equals(author) || Feeds.FOLLOWS.contains(viewer + ">" + author);
            case 2:
                return viewer.equals(author) || UNLOCKS.contains(viewer + ">" + id);
            default:
                BigDecimal fed = TIPS.stream().filter(t -> id.equals(str(t, "dynamic_id")) && viewer.equals(str(t, "user_id")))
                        .map(t -> new BigDecimal(str(t, "fee"))).reduce(BigDecimal.ZERO, BigDecimal::add);
                return viewer.equals(author) || !viewer.isEmpty() && fed.compareTo(new BigDecimal(str(d, "access_tip"))) >= 0;
        }
    }

    /** DynamicDetailsBean: a locked dynamic shows its first picture only; the answer goes to the author alone. */
    static JsonObject details(JsonObject d, String viewer) {
        JsonObject o = Feeds.dynamic(d, viewer);
        String id = str(d, "_id"), author = str(d, "user_id");
        JsonObject u = Accounts.USERS.get(author);
        o.add("auth", u != null && u.has("auth") ? u.get("auth").deepCopy() : new JsonArray());
        boolean open = unlocked(d, viewer);
        JsonArray image = o.getAsJsonArray("image");
        o.addProperty("image_count", image.size());
        if (!open) while (image.size() > 1) image.remove(1);
        o.add("big_image", image.deepCopy());
        o.addProperty("is_lock", open ? 0 : 1);
        o.addProperty("origin_access", d.get("access").getAsInt());
        if (viewer.equals(author) && d.has("access_answer")) o.add("access_answer", d.get("access_answer"));
        if (!o.has("access_tip")) o.addProperty("access_tip", "0");
        o.addProperty("is_following", Feeds.FOLLOWS.contains(viewer + ">" + author) ? 1 : 0);
        List<JsonObject> payers = feeders(id).collect(Collectors.toList());
        JsonArray payUser = new JsonArray();
        payers.forEach(payUser::add);
        o.add("pay_user", payUser);
        o.addProperty("tip_count", payers.size());
        JsonObject share = new JsonObject();
        share.addProperty("title", str(d, "title").isEmpty() ? str(o, "name") + "的圈圈" : str(d, "title"));
        share.addProperty("content", str(d, "content"));
        o.add("share_document", share);
        o.addProperty("share_url", "{base}h5/dynamic.html?id=" + id);
        return o;
    }

    /** POST /my/dynamic/accessAnswer.json: the right answer (case and spaces aside) unlocks the dynamic for the viewer. */
    static Object answer(Req q) {
        JsonObject d = shownDynamic(q.p("id"));
        String me = str(q.user, "user_id");
        if (d.get("access").getAsInt() != 2) throw new Fail("该圈圈无需答题");
        if (!str(d, "access_answer").equalsIgnoreCase(q.need("access_answer", "请输入答案"))) throw new Fail("答案错误");
        UNLOCKS.add(me + ">" + str(d, "_id"));
        return details(d, me);
    }

    static JsonObject gift(String id) {
        for (JsonElement e : ApiServer.data.getAsJsonArray("tip_gifts")) {
            if (id.equals(str(e.getAsJsonObject(), "_id"))) return e.getAsJsonObject();
        }
        throw new Fail("请选择投喂类型");
    }

    /** A tip's ledger row names the other side and shows the dynamic, as the wallet records read it. */
    private static void tipRow(JsonObject row, JsonObject other, JsonObject d) {
        row.addProperty("name", str(other, "name"));
        row.addProperty("avatar", str(other, "avatar"));
        row.add("image", d.has("image") ? d.get("image").deepCopy() : new JsonArray());
        row.addProperty("title", str(d, "title"));
        row.addProperty("content", str(d, "content"));
    }

    /**
     * POST my/dynamic/tip.json: dynamic_id, tip_gift_id, num; takes price x num from the sender's pills
     * ("qaq_1000" when short) and pays it to the author's income.
     */
    static Object feed(Req q) {
        JsonObject d = shownDynamic(q.p("dynamic_id"));
        JsonObject gift = gift(q.p("tip_gift_id"));
        int num = q.i("num", 0);
        if (num < 1) throw new Fail("投喂数量不正确");
        JsonObject author = Accounts.USERS.get(str(d, "user_id"));
        if (str(d, "user_id").equals(str(q.user, "user_id"))) throw new Fail("不能投喂自己的圈圈");
        BigDecimal fee = gift.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(num));
        synchronized (Ledger.class) {
            try {
                tipRow(Ledger.move(q.user, Ledger.PILLS, fee.negate(), 3, "投喂圈圈"), author, d);
            } catch (Fail f) {
                throw new Fail("qaq_1000");
            }
            tipRow(Ledger.move(author, Ledger.INCOME, fee, 4, "圈圈收到投喂"), q.user, d);
        }
        JsonObject t = new JsonObject();
        t.addProperty("_id", String.valueOf(Feeds.SEQ.incrementAndGet()));
        t.addProperty("user_id", str(q.user, "user_id"));
        t.addProperty("to_user_id", str(d, "user_id"));
        t.addProperty("dynamic_id", str(d, "_id"));
        t.addProperty("tip_gift_id", str(gift, "_id"));
        t.addProperty("num", num);
        t.addProperty("fee", fee.toPlainString());
        t.addProperty("itime", System.currentTimeMillis() / 1000);
        TIPS.add(t);
        JsonObject o = new JsonObject();
        o.addProperty("gift_image", str(gift, "image"));
        return o;
    }

    /** Who fed dynamic id, one row per user, biggest total first: user_id, name, avatar, s_auth, num, tip_gift_fee, tip_show_image (last gift). */
    static Stream<JsonObject> feeders(String id) {
        Map<String, JsonObject> by = new LinkedHashMap<>();
        for (JsonObject t : TIPS) {
            if (!id.equals(str(t, "dynamic_id"))) continue;
            JsonObject row = by.computeIfAbsent(str(t, "user_id"), uid -> {
                JsonObject r = user(uid);
                r.addProperty("num", 0);
                r.addProperty("tip_gift_fee", 0);
                return r;
            });
            row.addProperty("num", row.get("num").getAsInt() + t.get("num").getAsInt());
            row.addProperty("tip_gift_fee", row.get("tip_gift_fee").getAsBigDecimal().add(new BigDecimal(str(t, "fee"))));
            row.addProperty("tip_show_image", str(gift(str(t, "tip_gift_id")), "image"));
            row.add("itime", t.get("itime"));
        }
        return by.values().stream().sorted(Comparator.comparing((JsonObject r) -> -r.get("tip_gift_fee").getAsDouble()));
    }

    /** user_id, name, avatar, sex, auth_name, s_auth and auth of a user. */
    static JsonObject user(String uid) {
        JsonObject u = Accounts.USERS.get(uid);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", uid);
        for (String k : new String[]{"name", "avatar", "auth_name"}) o.addProperty(k, u == null ? "" : str(u, k));
        o.addProperty("sex", u == null ? 0 : u.get("sex").getAsInt());
        for (String k : new String[]{"s_auth", "auth"}) o.add(k, u != null && u.has(k) ? u.get(k).deepCopy() : new JsonArray());
        return o;
    }

    /** GET /my/member/tip.json: type 1 the tips I sent, 2 the tips I received, newest first, with the other party and the dynamic. */
    static Object tipList(Req q) {
        String me = str(q.user, "user_id");
        boolean sent = q.i("type", 2) == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : TIPS) {
            if (!me.equals(str(t, sent ? "user_id" : "to_user_id"))) continue;
            JsonObject d = Feeds.DYNAMICS.get(str(t, "dynamic_id"));
            JsonObject o = user(str(t, sent ? "to_user_id" : "user_id"));
            o.add("_id", t.get("_id"));
            o.add("dynamic_id", t.get("dynamic_id"));
            for (String k : new String[]{"title", "content"}) o.addProperty(k, str(d, k));
            o.add("image", d.get("image").deepCopy());
            o.add("num", t.get("num"));
            o.addProperty("total_fee", new BigDecimal(str(t, "fee")).intValue());
            o.addProperty("tip_gift_fee", gift(str(t, "tip_gift_id")).get("price").getAsInt());
            o.addProperty("tip_show_image", str(gift(str(t, "tip_gift_id")), "image"));
            o.addProperty("is_first", TIPS.stream().filter(x -> str(x, "dynamic_id").equals(str(t, "dynamic_id"))).findFirst().get() == t ? 1 : 0);
            o.add("itime", t.get("itime"));
            rows.add(0, o);
        }
        return Feeds.page(q, rows.stream());
    }

    /** POST /my/operate/dynamicLike.json: toggles the viewer's like of dynamic id -> {is_zan}. */
    static Object like(Req q) {
        String key = str(q.user, "user_id") + ">" + str(shownDynamic(q.p("id")), "_id");
        boolean on = Feeds.LIKES.add(key) || !Feeds.LIKES.remove(key);
        JsonObject o = new JsonObject();
        o.addProperty("is_zan", on ? 1 : 0);
        return o;
    }

    /** The shown record commented on: type 1 dynamic, 2 dream. */
    static JsonObject target(int type, String id) {
        Map<String, JsonObject> m = type == 1 ? Feeds.DYNAMICS : type == 2 ? Feeds.DREAMS : null;
        if (m == null) throw new Fail("评论类型错误");
        JsonObject d = m.get(id);
        if (d == null || d.get("status").getAsInt() != 1) throw new Fail(type == 1 ? "该动态已被删除" : "该梦想不存在");
        return d;
    }

    /** Replies under a top-level comment, oldest first. */
    static Stream<JsonObject> replies(String parentId) {
        return COMMENTS.values().stream().filter(c -> parentId.equals(str(c, "parent_id")))
                .sorted(Comparator.comparingInt(c -> Integer.parseInt(str(c, "_id"))));
    }

    /** DynamicCommentBean: author, like state, parent_name (the replied user); top-level ones with their first reply and reply count. */
    static JsonObject comment(JsonObject c, String viewer) {
        JsonObject o = c.deepCopy();
        JsonObject u = user(str(c, "user_id"));
        for (String k : new String[]{"name", "avatar", "s_auth", "sex"}) o.add(k, u.get(k));
        String id = str(c, "_id");
        o.addProperty("like_count", (int) COMMENT_LIKES.stream().filter(s -> s.endsWith(">" + id)).count());
        o.addProperty("is_upvote", COMMENT_LIKES.contains(viewer + ">" + id) ? 1 : 0);
        if (str(c, "parent_id").isEmpty()) {
            List<JsonObject> children = replies(id).collect(Collectors.toList());
            JsonArray first = new JsonArray();
            children.stream().limit(1).forEach(r -> first.add(comment(r, viewer)));
            o.add("children", first);
            o.addProperty("children_comment_count", children.size());
        } else {
            o.addProperty("parent_name", str(user(str(c, "reply_user_id")), "name"));
        }
        return o;
    }

    /** GET /comment.json: top-level comments on id of type (1 dynamic, 2 dream), newest first. */
    static Object comments(Req q) {
        int type = q.i("type", 1);
        String id = str(target(type, q.p("id")), "_id");
        String viewer = Feeds.viewer(q);
        return Feeds.page(q, COMMENTS.values().stream()
                .filter(c -> c.get("type").getAsInt() == type && id.equals(str(c, "target_id")) && str(c, "parent_id").isEmpty())
                .sorted(Comparator.comparingInt((JsonObject c) -> Integer.parseInt(str(c, "_id"))).reversed())
                .map(c -> comment(c, viewer)));
    }

    /** POST my/operate/comment.json: id, content, type; parent_id and reply_user_id for a reply. */
    static Object addComment(Req q) {
        int type = q.i("type", 1);
        JsonObject d = target(type, q.p("id"));
        String content = q.need("content", "什么都还没说呢");
        JsonObject c = new JsonObject();
        c.addProperty("_id", String.valueOf(Feeds.SEQ.incrementAndGet()));
        c.addProperty("type", type);
        c.addProperty("target_id", str(d, "_id"));
        c.addProperty("user_id", str(q.user, "user_id"));
        c.addProperty("content", content);
        String parentId = q.p("parent_id");
        if (!parentId.isEmpty()) {
            JsonObject parent = COMMENTS.get(parentId);
            if (parent == null || !str(parent, "target_id").equals(str(d, "_id"))) throw new Fail("评论不存在");
            if (!str(parent, "parent_id").isEmpty()) parent = COMMENTS.get(str(parent, "parent_id"));
            String replyTo = q.p("reply_user_id");
            c.addProperty("parent_id", str(parent, "_id"));
            c.addProperty("reply_user_id", Accounts.USERS.containsKey(replyTo) ? replyTo : str(parent, "user_id"));
        }
        c.addProperty("itime", System.currentTimeMillis() / 1000);
        COMMENTS.put(str(c, "_id"), c);
        String to = c.has("reply_user_id") ? str(c, "reply_user_id") : str(d, "user_id");
        if (!to.equals(str(q.user, "user_id"))) Messages.letter(to, "新评论", str(q.user, "name") + " 评论了你：" + content);
        synchronized (d) {
            d.addProperty("comment_count", d.get("comment_count").getAsInt() + 1);
        }
        return comment(c, str(q.user, "user_id"));
    }

    /** POST /my/operate/commentLike.json: toggles the viewer's like of comment id -> {is_zan}. */
    static Object likeComment(Req q) {
        if (!COMMENTS.containsKey(q.p("id"))) throw new Fail("评论不存在");
        String key = str(q.user, "user_id") + ">" + q.p("id");
        boolean on = COMMENT_LIKES.add(key) || !COMMENT_LIKES.remove(key);
        JsonObject o = new JsonObject();
        o.addProperty("is_zan", on ? 1 : 0);
        return o;
    }

    static boolean matches(String s, JsonObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k) && (o.get(k).isJsonArray() ? o.get(k).toString() : str(o, k)).contains(s)) return true;
        }
        return false;
    }

    /** GET /index/search.json: s keyword, m 1 dynamics and dreams (is_zc 1), 2 demands, 3 users. */
    static Object search(Req q) {
        String s = q.need("s", "请输入搜索内容");
        String viewer = Feeds.viewer(q);
        switch (q.i("m", 1)) {
            case 2:
                return Feeds.page(q, Feeds.shown(Feeds.DEMANDS, d -> matches(s, d, "title", "content"))
                        .map(d -> Feeds.demand(d, viewer)));
            case 3:
                return Feeds.page(q, Accounts.USERS.values().stream().filter(u -> matches(s, u, "name"))
                        .sorted(Comparator.comparing(u -> str(u, "user_id"))).map(u -> user(str(u, "user_id"))));
            default:
                Stream<JsonObject> dynamics = Feeds.shown(Feeds.DYNAMICS, d -> matches(s, d, "title", "content", "coser_name", "tag", "custom_tag"))
                        .map(d -> Feeds.dynamic(d, viewer));
                Stream<JsonObject> dreams = Feeds.shown(Feeds.DREAMS, d -> matches(s, d, "title", "content")).map(d -> {
                    JsonObject o = Feeds.dream(d, viewer);
                    JsonArray tag = new JsonArray();
                    tag.add("圆梦");
                    o.add("tag", tag);
                    o.addProperty("is_zc", 1);
                    return o;
                });
                return Feeds.page(q, Stream.concat(dynamics, dreams).filter(Feeds::hasImage));
        }
    }
}
