// Stand-in for the app's backend: the content the main screen's five tabs list - home
// recommend slots and tantan sections, the dynamic feeds and their filters, recommended users,
// demand (tantan) categories, recommends, boutiques and lists, the dream (zc) list - and the
// signed-in user's system letters. Seeded from data.json (users, dynamics, demands, dreams).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import server.ApiServer.Req;

import static server.Accounts.str;

final class Feeds {

    /** Stored records by id: dynamics, demands (tantan) and dreams (zc); status 1 = shown. */
    static final Map<String, JsonObject> DYNAMICS = new ConcurrentHashMap<>();
    static final Map<String, JsonObject> DEMANDS = new ConcurrentHashMap<>();
    static final Map<String, JsonObject> DREAMS = new ConcurrentHashMap<>();
    /** "follower>following" user ids. */
    static final Set<String> FOLLOWS = ConcurrentHashMap.newKeySet();
    /** "user_id>dynamic_id". */
    static final Set<String> LIKES = ConcurrentHashMap.newKeySet();
    /** "user_id>type>id", type 1 dynamic, 2 demand, 3 dream. */
    static final Set<String> COLLECTIONS = ConcurrentHashMap.newKeySet();
    /** System letters per user_id: title, content, itime, is_read. */
    static final Map<String, List<JsonObject>> LETTERS = new ConcurrentHashMap<>();
    static final AtomicInteger SEQ = new AtomicInteger();

    static void routes(Map<String, ApiServer.Handler> r) {
        r.put("/index/dynamic.json", Feeds::recommendSlots);
        r.put("/index/tantan.json", Feeds::homeTan);
        r.put("/index/recommend.json", Feeds::recommendUsers);
        r.put("/dynamic/filter.json", q -> ApiServer.data.get("dynamic_filters"));
        r.put("/dynamic/list.json", Feeds::dynamicList);
        r.put("/zc/list.json", q -> page(q, shown(DREAMS, d -> true).map(d -> dream(d, viewer(q)))));
        r.put("/demand/category.json", Feeds::category);
        r.put("/demand/recommend.json", Feeds::demandRecommend);
        r.put("/demand/chose.json", Feeds::boutiques);
        r.put("/demand/search.json", Feeds::demandList);
        r.put("/my/member/privateList.json", Feeds::letterList);
        r.put("POST /my/operate/collection.json", Feeds::collect);
        r.put("POST /my/operate/social.json", Feeds::follow);
        Map<String, ToIntFunction<String>> c = Accounts.COUNTS;
        c.put("follower_count", uid -> count(FOLLOWS, s -> s.endsWith(">" + uid)));
        c.put("following_count", uid -> count(FOLLOWS, s -> s.startsWith(uid + ">")));
        c.put("dynamic_count", uid -> (int) shown(DYNAMICS, d -> uid.equals(str(d, "user_id"))).count());
        c.put("tantan_count", uid -> (int) shown(DEMANDS, d -> uid.equals(str(d, "user_id"))).count());
        c.put("dynamic_collection_count", uid -> count(COLLECTIONS, s -> s.startsWith(uid + ">1>")));
        c.put("tantan_collection_count", uid -> count(COLLECTIONS, s -> s.startsWith(uid + ">2>")));
        c.put("zc_collection_count", uid -> count(COLLECTIONS, s -> s.startsWith(uid + ">3>")));
    }

    /** Seeds the users of data.json and the dynamics, demands and dreams they posted (newest first in file order). */
    static void reset() {
        for (Set<String> s : List.of(FOLLOWS, LIKES, COLLECTIONS)) s.clear();
        for (Map<String, ?> m : List.of(DYNAMICS, DEMANDS, DREAMS, LETTERS)) m.clear();
        SEQ.set(20000);
        JsonObject data = ApiServer.data;
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject u = Accounts.USERS.get(Accounts.addUser(str(seed, "telephone"), str(seed, "password")));
            seed.entrySet().forEach(f -> u.add(f.getKey(), f.getValue().deepCopy()));
        }
        long now = System.currentTimeMillis() / 1000;
        for (String kind : List.of("dynamics", "demands", "dreams")) {
            Map<String, JsonObject> into = kind.equals("dynamics") ? DYNAMICS : kind.equals("demands") ? DEMANDS : DREAMS;
            JsonArray seeds = data.getAsJsonArray(kind);
            for (int i = 0; i < seeds.size(); i++) {
                JsonObject d = seeds.get(i).getAsJsonObject().deepCopy();
                JsonObject by = Accounts.byPhone(str(d, "by"));
                d.remove("by");
                d.addProperty("user_id", str(by, "user_id"));
                d.addProperty("itime", now - 3600L * i);
                add(into, d);
            }
        }
    }

    /** Stores a new record with a fresh _id, status 1 and zero counters unless given. */
    static JsonObject add(Map<String, JsonObject> into, JsonObject d) {
        String id = String.valueOf(SEQ.incrementAndGet());
        d.addProperty("_id", id);
        for (String k : new String[]{"status", "comment_count", "click_count"}) {
            if (!d.has(k)) d.addProperty(k, k.equals("status") ? 1 : 0);
        }
        if (!d.has("itime")) d.addProperty("itime", System.currentTimeMillis() / 1000);
        into.put(id, d);
        return d;
    }

    private static int count(Set<String> set, Predicate<String> p) {
        return (int) set.stream().filter(p).count();
    }

    /** Shown records (status 1) matching p, newest first. */
    static Stream<JsonObject> shown(Map<String, JsonObject> m, Predicate<JsonObject> p) {
        return newest(m, d -> d.get("status").getAsInt() == 1 && p.test(d));
    }

    /** Records matching p whatever their status, newest first. */
    static Stream<JsonObject> newest(Map<String, JsonObject> m, Predicate<JsonObject> p) {
        return m.values().stream().filter(p)
                .sorted(Comparator.comparingLong((JsonObject d) -> d.get("itime").getAsLong())
                        .thenComparingInt(d -> Integer.parseInt(str(d, "_id"))).reversed());
    }

    /** The viewer's user_id when user_id + token are valid, else "" (guest). */
    static String viewer(Req q) {
        String uid = Accounts.TOKENS.get(q.p("token"));
        return uid != null && (q.p("user_id").isEmpty() || q.p("user_id").equals(uid)) ? uid : "";
    }

    /** {count: total, data: page of items} for page (from 1) and row. */
    static JsonObject page(Req q, Stream<JsonObject> items) {
        List<JsonObject> all = items.collect(Collectors.toList());
        int row = Math.max(1, q.i("row", 15));
        int page = Math.max(1, q.i("page", 1));
        JsonArray a = new JsonArray();
        all.stream().skip((long) (page - 1) * row).limit(row).forEach(a::add);
        JsonObject o = new JsonObject();
        o.addProperty("count", all.size());
        o.add("data", a);
        return o;
    }

    /** Copy of record d with its author's name, avatar, sex, s_auth and auth_name. */
    static JsonObject withAuthor(JsonObject d) {
        JsonObject o = d.deepCopy();
        JsonObject u = Accounts.USERS.get(str(d, "user_id"));
        o.addProperty("name", u == null ? "QAQ" : str(u, "name"));
        o.addProperty("avatar", u == null ? "" : str(u, "avatar"));
        o.addProperty("sex", u == null ? 0 : u.get("sex").getAsInt());
        o.addProperty("auth_name", u == null ? "" : str(u, "auth_name"));
        o.add("s_auth", u == null || !u.has("s_auth") ? new JsonArray() : u.get("s_auth").deepCopy());
        return o;
    }

    static boolean hasImage(JsonObject d) {
        return d.has("image") && d.getAsJsonArray("image").size() > 0;
    }

    static boolean collected(String viewer, int type, String id) {
        return COLLECTIONS.contains(viewer + ">" + type + ">" + id);
    }

    /** DynamicBean: tag = [type label, tags..., custom tags...]; answers stay on the server. */
    static JsonObject dynamic(JsonObject d, String viewer) {
        JsonObject o = withAuthor(d);
        String id = str(d, "_id");
        JsonArray labels = ApiServer.data.getAsJsonArray("dynamic_types");
        int type = d.get("type").getAsInt();
        JsonArray tag = new JsonArray();
        if (type > 0 && type < labels.size()) tag.add(labels.get(type));
        for (String k : new String[]{"tag", "custom_tag"}) {
            if (d.has(k)) tag.addAll(d.getAsJsonArray(k));
        }
        o.add("tag", tag);
        o.remove("access_answer");
        if (!o.has("image")) o.add("image", new JsonArray());
        o.addProperty("is_official", d.has("is_official") ? d.get("is_official").getAsInt() : 0);
        o.addProperty("like_count", count(LIKES, s -> s.endsWith(">" + id)));
        o.addProperty("is_upvote", LIKES.contains(viewer + ">" + id) ? 1 : 0);
        o.addProperty("is_collection", collected(viewer, 1, id) ? 1 : 0);
        return o;
    }

    /** DreamBean: prices as numeric strings, at most three badges (the list shows three). */
    static JsonObject dream(JsonObject d, String viewer) {
        JsonObject o = withAuthor(d);
        JsonArray auth = o.getAsJsonArray("s_auth");
        while (auth.size() > 3) auth.remove(3);
        o.addProperty("is_collection", collected(viewer, 3, str(d, "_id")) ? 1 : 0);
        return o;
    }

    /** Child category of any root, or null. */
    static JsonObject categoryOf(String tagId) {
        for (Map.Entry<String, JsonElement> root : ApiServer.data.getAsJsonObject("categories").entrySet()) {
            for (JsonElement c : root.getValue().getAsJsonArray()) {
                if (tagId.equals(str(c.getAsJsonObject(), "_id"))) {
                    JsonObject o = c.getAsJsonObject().deepCopy();
                    o.addProperty("root", root.getKey());
                    return o;
                }
            }
        }
        return null;
    }

    /** TanBean: tantan_id = _id, tag = category name; skills' price and unit come from their first property. */
    static JsonObject demand(JsonObject d, String viewer) {
        JsonObject o = withAuthor(d);
        JsonObject cat = categoryOf(str(d, "tag_id"));
        o.addProperty("tantan_id", str(d, "_id"));
        o.addProperty("tag", cat == null ? "" : str(cat, "name"));
        for (String k : new String[]{"image", "city", "property"}) {
            if (!o.has(k)) o.add(k, new JsonArray());
        }
        JsonArray property = o.getAsJsonArray("property");
        JsonObject first = property.size() > 0 ? property.get(0).getAsJsonObject() : null;
        if (!o.has("price")) o.addProperty("price", first == null ? "0" : str(first, "price"));
        o.addProperty("unit", first == null ? "" : str(first, "unit"));
        o.addProperty("is_collection", collected(viewer, 2, str(d, "_id")) ? 1 : 0);
        return o;
    }

    /** Demands shown under a root category (skill or adorable id from /app.json). */
    static boolean inRoot(JsonObject d, String root) {
        JsonObject cat = categoryOf(str(d, "tag_id"));
        return cat != null && root.equals(str(cat, "root"));
    }

    /** GET /index/dynamic.json: up to five shown dynamics with a cover, most liked then newest, slots 1..5. */
    static Object recommendSlots(Req q) {
        List<JsonObject> top = shown(DYNAMICS, Feeds::hasImage)
                .map(d -> dynamic(d, ""))
                .sorted(Comparator.comparingInt((JsonObject d) -> -d.get("like_count").getAsInt()))
                .limit(5).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        for (int i = 0; i < top.size(); i++) {
            JsonObject d = top.get(i);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"_id", "user_id", "name", "auth_name", "face_w", "face_h"}) o.add(k, d.get(k));
            o.add("image", d.getAsJsonArray("image").get(0));
            o.addProperty("index", i + 1);
            out.add(o);
        }
        return out;
    }

    /** GET /index/tantan.json: the configured home sections, each with the five newest demands of its child category, taken-down ones too (the app refuses to open those). */
    static Object homeTan(Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ApiServer.data.getAsJsonArray("home_tantan")) {
            JsonObject section = e.getAsJsonObject().deepCopy();
            String child = str(section, "child_category_id");
            JsonArray items = new JsonArray();
            newest(DEMANDS, d -> child.equals(str(d, "tag_id"))).limit(5).map(d -> demand(d, "")).forEach(d -> {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"_id", "title", "price", "unit", "type", "status"}) o.add(k, d.get(k));
                JsonArray image = d.getAsJsonArray("image");
                o.addProperty("image", image.size() > 0 ? image.get(0).getAsString() : "");
                items.add(o);
            });
            section.add("data", items);
            out.add(section);
        }
        return out;
    }

    /** GET /index/recommend.json (page, row): users by followers then posts, with the viewer's follow flag. */
    static Object recommendUsers(Req q) {
        String viewer = viewer(q);
        Map<String, ToIntFunction<String>> c = Accounts.COUNTS;
        List<JsonObject> users = Accounts.USERS.values().stream()
                .filter(u -> !str(u, "user_id").equals(viewer))
                .sorted(Comparator.comparingInt((JsonObject u) -> -c.get("follower_count").applyAsInt(str(u, "user_id")))
                        .thenComparingInt(u -> -c.get("dynamic_count").applyAsInt(str(u, "user_id")))
                        .thenComparing(u -> str(u, "user_id")))
                .collect(Collectors.toList());
        int row = Math.max(1, q.i("row", 10));
        int page = Math.max(1, q.i("page", 1));
        JsonArray out = new JsonArray();
        users.stream().skip((long) (page - 1) * row).limit(row).forEach(u -> {
            JsonObject o = new JsonObject();
            String uid = str(u, "user_id");
            o.addProperty("_id", uid);
            o.addProperty("name", str(u, "name"));
            o.addProperty("avatar", str(u, "avatar"));
            o.add("s_auth", u.has("s_auth") ? u.get("s_auth").deepCopy() : new JsonArray());
            o.addProperty("is_following", FOLLOWS.contains(viewer + ">" + uid) ? 1 : 0);
            out.add(o);
        });
        return out;
    }

    /** GET /dynamic/list.json: type "find" (all) or "following" (authors the viewer follows; none for guests); select = dynamic type. */
    static Object dynamicList(Req q) {
        String viewer = viewer(q);
        boolean following = q.p("type").equals("following");
        String select = q.p("select");
        return page(q, shown(DYNAMICS, d -> (!following || FOLLOWS.contains(viewer + ">" + str(d, "user_id")))
                && (select.isEmpty() || select.equals(str(d, "type")))).map(d -> dynamic(d, viewer)));
    }

    /** GET /demand/category.json?id=root: {children}. */
    static Object category(Req q) {
        JsonElement children = ApiServer.data.getAsJsonObject("categories").get(q.p("id"));
        if (children == null) throw new ApiServer.Fail("分类不存在");
        JsonObject o = new JsonObject();
        o.add("children", children.deepCopy());
        return o;
    }

    /** GET /demand/recommend.json?id=root: the most viewed shown demands of the root. */
    static Object demandRecommend(Req q) {
        String root = q.p("id");
        JsonArray out = new JsonArray();
        shown(DEMANDS, d -> inRoot(d, root) && hasImage(d))
                .sorted(Comparator.comparingInt((JsonObject d) -> -d.get("click_count").getAsInt()))
                .limit(6).forEach(d -> {
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"_id", "image", "title", "type"}) o.add(k, d.get(k).deepCopy());
                    out.add(o);
                });
        return out;
    }

    /** GET /demand/chose.json?id=root: the root's featured collections. */
    static Object boutiques(Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ApiServer.data.getAsJsonArray("boutiques")) {
            JsonObject b = e.getAsJsonObject();
            if (!q.p("id").equals(str(b, "category"))) continue;
            JsonObject o = b.deepCopy();
            o.remove("category");
            out.add(o);
        }
        return out;
    }

    /** GET /demand/search.json: shown demands under `category` (root) and/or `tag` (child), in `city` and of type `select` when given. */
    static Object demandList(Req q) {
        String root = q.p("category"), tag = q.p("tag"), city = q.p("city"), select = q.p("select");
        return page(q, shown(DEMANDS, d -> (root.isEmpty() || inRoot(d, root)) && (tag.isEmpty() || tag.equals(str(d, "tag_id")))
                && (select.isEmpty() || select.equals(str(d, "type")))
                && (city.isEmpty() || d.has("city") && d.getAsJsonArray("city").toString().contains("\"" + city + "\"")))
                .map(d -> demand(d, viewer(q))));
    }

    /** The user's system letters; every user starts with data.json's welcome letters. */
    static List<JsonObject> letters(JsonObject user) {
        return LETTERS.computeIfAbsent(str(user, "user_id"), uid -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : ApiServer.data.getAsJsonObject("letters").getAsJsonArray("welcome")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                l.addProperty("itime", user.has("itime") ? user.get("itime").getAsLong() : System.currentTimeMillis() / 1000);
                l.addProperty("is_read", 0);
                list.add(l);
            }
            return list;
        });
    }

    /** GET /my/member/privateList.json: one "system letters" row with the last letter and the unread count. */
    static Object letterList(Req q) {
        List<JsonObject> letters = letters(q.user);
        JsonArray out = new JsonArray();
        if (letters.isEmpty()) return out;
        JsonObject last = letters.get(letters.size() - 1);
        JsonObject o = new JsonObject();
        JsonObject channel = ApiServer.data.getAsJsonObject("letters");
        o.addProperty("_id", "0");
        o.addProperty("type", 2);
        o.addProperty("name", str(channel, "name"));
        o.addProperty("avatar", str(channel, "avatar"));
        o.addProperty("content", str(last, "content"));
        o.add("itime", last.get("itime"));
        o.addProperty("count", (int) letters.stream().filter(l -> l.get("is_read").getAsInt() == 0).count());
        out.add(o);
        return out;
    }

    /** POST my/operate/collection.json: toggles the viewer's collection of id (type 1 dynamic, 2 demand, 3 dream). */
    static Object collect(Req q) {
        int type = q.i("type", 0);
        Map<String, JsonObject> m = type == 1 ? DYNAMICS : type == 2 ? DEMANDS : type == 3 ? DREAMS : null;
        if (m == null) throw new ApiServer.Fail("收藏类型错误");
        String id = q.need("id", "收藏对象不存在");
        if (!m.containsKey(id)) throw new ApiServer.Fail("收藏对象不存在");
        String key = str(q.user, "user_id") + ">" + type + ">" + id;
        boolean on = COLLECTIONS.add(key) || !COLLECTIONS.remove(key);
        JsonObject o = new JsonObject();
        o.addProperty("is_collection", on ? 1 : 0);
        return o;
    }

    /** POST my/operate/social.json: following_id, type 1 follow, 2 unfollow. */
    static Object follow(Req q) {
        String me = str(q.user, "user_id");
        String other = q.need("following_id", "用户不存在");
        if (!Accounts.USERS.containsKey(other)) throw new ApiServer.Fail("用户不存在");
        if (other.equals(me)) throw new ApiServer.Fail("不能关注自己");
        if (q.i("type", 1) == 2) FOLLOWS.remove(me + ">" + other);
        else if (FOLLOWS.add(me + ">" + other)) Messages.letter(other, "新粉丝", str(q.user, "name") + " 关注了你");
        JsonObject o = new JsonObject();
        o.addProperty("is_following", FOLLOWS.contains(me + ">" + other) ? 1 : 0);
        return o;
    }
}
