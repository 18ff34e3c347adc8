// Stand-in for the app's backend: the signed-in user's own pages - order counts, author applications and their
// status, fans and following, collected dynamics, dreams and demands, receiving addresses (at most
// five, one default), the comments the user wrote and the region list of data.json for the address picker.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import server.ApiServer.Fail;
import server.ApiServer.Req;

import static server.Accounts.str;

final class Mine {

    static final int MAX_ADDRESSES = 5;
    /** Receiving addresses per user_id, in the order added. */
    static final Map<String, List<JsonObject>> ADDRESSES = new ConcurrentHashMap<>();
    static final AtomicInteger ADDRESS_SEQ = new AtomicInteger();

    static void routes(Map<String, ApiServer.Handler> r) {
        r.put("GET /my/authentication.json", Mine::authorStatus);
        r.put("POST /my/authentication.json", Mine::requestAuthor);
        r.put("/my/authentication/reset.json", Mine::resetAuthor);
        r.put("/my/member/follower.json", q -> users(q, false));
        r.put("/my/member/following.json", q -> users(q, true));
        r.put("/my/member/collection.json", Mine::collections);
        r.put("/my/member/addressList.json", q -> addresses(q.user));
        r.put("POST /my/member/address.json", Mine::address);
        r.put("/member/region.json", q -> ApiServer.data.get("regions"));
        r.put("/my/member/comment.json", Mine::comments);
        // Bought and sold orders, less those the buyer (11) or the seller (12) deleted.
        Accounts.COUNTS.put("tantan_order_count", uid -> (int) Orders.ORDERS.values().stream()
                .filter(o -> uid.equals(str(o, "user_id")) && o.get("status").getAsInt() != 11).count());
        Accounts.COUNTS.put("tantan_order_seller_count", uid -> (int) Orders.ORDERS.values().stream()
                .filter(o -> uid.equals(str(o, "seller_id")) && o.get("status").getAsInt() != 12).count());
    }

    static void reset() {
        ADDRESSES.clear();
        ADDRESS_SEQ.set(0);
    }

    /** GET /my/authentication.json: is_coser_auth 0 none, 1 under review, 2 certified, 3 rejected; remark. */
    static Object authorStatus(Req q) {
        JsonObject o = new JsonObject();
        o.addProperty("is_coser_auth", q.user.has("is_coser_auth") ? q.user.get("is_coser_auth").getAsInt() : 0);
        o.addProperty("remark", str(q.user, "remark"));
        return o;
    }

    /** POST /my/authentication.json: stores the application (needs a posted dynamic) as under review. */
    static Object requestAuthor(Req q) {
        int status = q.user.has("is_coser_auth") ? q.user.get("is_coser_auth").getAsInt() : 0;
        if (status == 1) throw new Fail("认证申请审核中");
        if (status == 2) throw new Fail("已经认证过了");
        if (Accounts.COUNTS.get("dynamic_count").applyAsInt(str(q.user, "user_id")) < 1) throw new Fail("至少要发布一次正片哦");
        q.user.addProperty("is_coser_auth", 1);
        q.user.addProperty("remark", "");
        q.user.addProperty("author_apply_time", System.currentTimeMillis() / 1000);
        return "申请已提交，请等待审核";
    }

    /** GET /my/authentication/reset.json: a rejected application may be made again. */
    static Object resetAuthor(Req q) {
        if (!q.user.has("is_coser_auth") || q.user.get("is_coser_auth").getAsInt() != 3) throw new Fail("当前状态不能重新申请");
        q.user.addProperty("is_coser_auth", 0);
        q.user.addProperty("remark", "");
        return "已重置";
    }

    /** The signed-in user's fans (following=false) or the users they follow, with their follow-back flag. */
    static Object users(Req q, boolean following) {
        String me = str(q.user, "user_id");
        Stream<JsonObject> users = Feeds.FOLLOWS.stream()
                .filter(s -> following ? s.startsWith(me + ">") : s.endsWith(">" + me))
                .map(s -> Accounts.USERS.get(s.split(">")[following ? 1 : 0]))
                .filter(u -> u != null)
                .sorted(Comparator.comparing(u -> Integer.parseInt(str(u, "user_id"))))
                .map(u -> {
                    JsonObject o = new JsonObject();
                    String uid = str(u, "user_id");
                    o.addProperty("user_id", uid);
                    o.addProperty("name", str(u, "name"));
                    o.addProperty("avatar", str(u, "avatar"));
                    o.add("s_auth", u.has("s_auth") ? u.get("s_auth").deepCopy() : new JsonArray());
                    o.addProperty("is_following", Feeds.FOLLOWS.contains(me + ">" + uid) ? 1 : 0);
                    return o;
                });
        return Feeds.page(q, users);
    }

    /** GET /my/member/collection.json: type 1 dynamics, 2 demands (TanBean), 3 dreams (all, unpaged); newest first. */
    static Object collections(Req q) {
        String me = str(q.user, "user_id");
        int type = q.i("type", 0);
        Map<String, JsonObject> m = type == 1 ? Feeds.DYNAMICS : type == 2 ? Feeds.DEMANDS : type == 3 ? Feeds.DREAMS : null;
        if (m == null) throw new Fail("收藏类型错误");
        Stream<JsonObject> items = m.values().stream()
                .filter(d -> Feeds.collected(me, type, str(d, "_id")))
                .sorted(Comparator.comparingLong((JsonObject d) -> d.get("itime").getAsLong()).reversed())
                .map(d -> type == 1 ? Feeds.dynamic(d, me) : type == 2 ? Feeds.demand(d, me) : Feeds.dream(d, me));
        if (q.p("page").isEmpty()) q.params.put("row", String.valueOf(Integer.MAX_VALUE));
        return Feeds.page(q, items);
    }

    static List<JsonObject> addresses(JsonObject user) {
        return ADDRESSES.computeIfAbsent(str(user, "user_id"), k -> new ArrayList<>());
    }

    /** POST /my/member/address.json: type 1 add, 2 update (is_default=1 makes it the default), 3 delete. */
    static synchronized Object address(Req q) {
        List<JsonObject> list = addresses(q.user);
        int type = q.i("type", 0);
        JsonObject a;
        if (type == 1) {
            if (list.size() >= MAX_ADDRESSES) throw new Fail("收获地址最多添加五个");
            a = new JsonObject();
            a.addProperty("delivery_address_id", String.valueOf(ADDRESS_SEQ.incrementAndGet()));
            a.addProperty("is_default", 0);
        } else if (type == 2 || type == 3) {
            String id = q.p("delivery_address_id");
            a = list.stream().filter(x -> id.equals(str(x, "delivery_address_id"))).findFirst()
                    .orElseThrow(() -> new Fail("收货地址不存在"));
        } else {
            throw new Fail("操作类型错误");
        }
        if (type == 3) {
            list.remove(a);
            if (a.get("is_default").getAsInt() == 1 && !list.isEmpty()) list.get(0).addProperty("is_default", 1);
            return a;
        }
        String name = q.need("name", "请填写收件人");
        String tel = q.need("tel", "请填写收件人手机号");
        if (!tel.matches("1\\d{10}")) throw new Fail("收件人手机号不正确");
        String district = q.need("district", "请选择收件人地区");
        String address = q.need("address", "请填写收货详细地址");
        if (address.length() < 5) throw new Fail("收货人详细地址不少于5个字符");
        a.addProperty("name", name);
        a.addProperty("tel", tel);
        a.addProperty("district", district);
        a.addProperty("address", address);
        if (type == 1) list.add(a);
        if (q.i("is_default", 0) == 1 || list.size() == 1) {
            list.forEach(x -> x.addProperty("is_default", 0));
            a.addProperty("is_default", 1);
        }
        return a;
    }

    /** GET /my/member/comment.json: the comments the user wrote, newest first, with the commented post (status 0 once deleted). */
    static Object comments(Req q) {
        String me = str(q.user, "user_id");
        return Feeds.page(q, Circle.COMMENTS.values().stream()
                .filter(c -> me.equals(str(c, "user_id")))
                .sorted(Comparator.comparingInt((JsonObject c) -> Integer.parseInt(str(c, "_id"))).reversed())
                .map(c -> {
                    JsonObject o = Circle.comment(c, me);
                    JsonObject d = (c.get("type").getAsInt() == 1 ? Feeds.DYNAMICS : Feeds.DREAMS).get(str(c, "target_id"));
                    JsonObject parent = Circle.COMMENTS.get(str(c, "parent_id"));
                    o.addProperty("dynamic_id", str(c, "target_id"));
                    o.addProperty("comment_content", str(c, "content"));
                    o.addProperty("reply_content", parent == null ? "" : str(parent, "content"));
                    o.addProperty("status", d == null ? 0 : d.get("status").getAsInt());
                    o.addProperty("title", d == null ? "" : str(d, "title"));
                    o.add("image", d == null || !d.has("image") ? new JsonArray() : d.get("image").deepCopy());
                    o.addProperty("is_read", 1);
                    return o;
                }));
    }
}
