// Stand-in for the app's backend: the home tab's banners (targets named in data.json and found
// among the stored records), the flash sale and the bible list from data.json, feedback; and the
// dreams (zc): details, supports paid from the supporter's pill balance, the supporters list and a
// user's dreams.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import server.ApiServer.Fail;
import server.ApiServer.Req;

import static server.Accounts.str;

final class Home {

    /** Feedback received: user_id, content, qq, itime. */
    static final List<JsonObject> FEEDBACK = new CopyOnWriteArrayList<>();
    /** Supports, oldest first: zc_id, user_id, num, itime. */
    static final List<JsonObject> SUPPORTS = new ArrayList<>();

    static void routes(Map<String, ApiServer.Handler> r) {
        r.put("/index/banner.json", Home::banners);
        r.put("/demand/slay.json", Home::flashSale);
        r.put("/index/slayTips.json", q -> Feeds.page(q, stream(ApiServer.data.getAsJsonArray("bible"))));
        r.put("POST /feedback.json", Home::feedback);
        r.put("/zc.json", q -> details(dream(q.p("id")), Feeds.viewer(q)));
        r.put("POST /my/zc/support.json", Home::support);
        r.put("/zc/supportList.json", q -> Feeds.page(q, supporters(dream(q.p("id"))).stream()));
        r.put("/member/zc.json", q -> Feeds.shown(Feeds.DREAMS, d -> q.p("user_id").equals(str(d, "user_id")))
                .map(d -> Feeds.dream(d, q.p("my_id"))).collect(Collectors.toList()));
    }

    static void reset() {
        FEEDBACK.clear();
        SUPPORTS.clear();
    }

    private static Stream<JsonObject> stream(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject().deepCopy());
        return out.stream();
    }

    /**
     * GET /index/banner.json: data.json's banners; a banner's "target" names what it opens - the title
     * of a post (type 3), dream (4) or tan item (5, whose type becomes goods_type), or a user's phone (6).
     */
    static Object banners(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject b : stream(ApiServer.data.getAsJsonArray("banners")).collect(Collectors.toList())) {
            int type = b.get("type").getAsInt();
            if (type >= 3 && type <= 6) {
                String target = str(b, "target");
                JsonObject found = type == 6 ? Accounts.byPhone(target) : titled(type == 3 ? Feeds.DYNAMICS : type == 4 ? Feeds.DREAMS : Feeds.DEMANDS, target);
                if (found == null) continue;
                b.remove("target");
                b.addProperty("category_id", str(found, type == 6 ? "user_id" : "_id"));
                if (type == 5) b.add("goods_type", found.get("type"));
            }
            out.add(b);
        }
        return out;
    }

    private static JsonObject titled(Map<String, JsonObject> m, String title) {
        return Feeds.shown(m, d -> title.equals(str(d, "title"))).findFirst().orElse(null);
    }

    /**
     * GET /demand/slay.json: data.json's flash sale. Terms of alive_time seconds follow each other from
     * the start of the current one: the first slay item is on now, the next ones are to come.
     */
    static Object flashSale(Req q) {
        JsonObject sale = ApiServer.data.getAsJsonObject("flash_sale").deepCopy();
        long now = System.currentTimeMillis() / 1000, alive = sale.get("alive_time").getAsLong();
        long start = now - now % alive;
        JsonArray slay = sale.getAsJsonArray("slay_data");
        for (int i = 0; i < slay.size(); i++) {
            JsonObject item = slay.get(i).getAsJsonObject();
            JsonObject ext = new JsonObject();
            ext.addProperty("start_time", start + i * alive);
            ext.addProperty("end_time", start + (i + 1) * alive);
            item.add("ext", ext);
            item.addProperty("is_this", i == 0 ? 1 : 0);
            item.addProperty("slay_status", i == 0 ? 0 : 1);
        }
        sale.addProperty("now_time", now);
        sale.addProperty("next_time", start + alive);
        return sale;
    }

    /** POST /feedback.json: content (and qq) from the signed-in user. */
    static Object feedback(Req q) {
        JsonObject user = Accounts.signedIn(q);
        JsonObject f = new JsonObject();
        f.addProperty("user_id", str(user, "user_id"));
        f.addProperty("content", q.need("content", "您还什么都没说呐"));
        f.addProperty("qq", q.p("qq"));
        f.addProperty("itime", System.currentTimeMillis() / 1000);
        FEEDBACK.add(f);
        return new JsonObject();
    }

    static JsonObject dream(String id) {
        JsonObject d = Feeds.DREAMS.get(id);
        if (d == null || d.get("status").getAsInt() != 1) throw new Fail("该圆梦已删除");
        return d;
    }

    /**
     * DreamDetailsBean: content is the dream's title, desc its text then its images; max_support the
     * top supporter, then the three latest others.
     */
    static JsonObject details(JsonObject d, String viewer) {
        JsonObject o = Feeds.dream(d, viewer);
        o.addProperty("content", str(d, "title"));
        JsonArray desc = new JsonArray();
        JsonObject text = new JsonObject();
        text.addProperty("type", 1);
        text.addProperty("content", str(d, "content"));
        desc.add(text);
        for (JsonElement image : d.getAsJsonArray("image")) {
            JsonObject e = new JsonObject();
            e.addProperty("type", 2);
            e.add("content", image);
            desc.add(e);
        }
        o.add("desc", desc);
        List<JsonObject> top = supporters(d);
        JsonArray max = new JsonArray();
        if (!top.isEmpty()) max.add(top.get(0));
        List<String> latest = new ArrayList<>();
        synchronized (SUPPORTS) {
            for (int i = SUPPORTS.size() - 1; i >= 0 && latest.size() < 3; i--) {
                JsonObject s = SUPPORTS.get(i);
                String uid = str(s, "user_id");
                if (str(s, "zc_id").equals(str(d, "_id")) && !uid.equals(str(top.get(0), "user_id")) && !latest.contains(uid)) latest.add(uid);
            }
        }
        top.stream().filter(s -> latest.contains(str(s, "user_id")))
                .sorted(Comparator.comparingInt(s -> latest.indexOf(str(s, "user_id")))).forEach(max::add);
        o.add("max_support", max);
        return o;
    }

    /** The dream's supporters, one row per user with the sum of their supports, largest first. */
    static List<JsonObject> supporters(JsonObject d) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        synchronized (SUPPORTS) {
            for (JsonObject s : SUPPORTS) {
                if (str(s, "zc_id").equals(str(d, "_id"))) sums.merge(str(s, "user_id"), s.get("num").getAsInt(), Integer::sum);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        sums.forEach((uid, num) -> {
            JsonObject u = Accounts.USERS.get(uid);
            JsonObject o = new JsonObject();
            o.addProperty("user_id", uid);
            o.addProperty("name", str(u, "name"));
            o.addProperty("avatar", str(u, "avatar"));
            o.add("s_auth", u.has("s_auth") ? u.get("s_auth").deepCopy() : new JsonArray());
            o.addProperty("num", num);
            out.add(o);
        });
        out.sort(Comparator.comparingInt((JsonObject o) -> -o.get("num").getAsInt()));
        return out;
    }

    /** POST /my/zc/support.json: zc_id, num (whole pills) taken from the supporter's balance and added to the dream. */
    static Object support(Req q) {
        JsonObject d = dream(q.p("zc_id"));
        int num;
        try {
            num = Integer.parseInt(q.p("num"));
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num <= 0) throw new Fail("请输入支持数量");
        String uid = str(q.user, "user_id");
        synchronized (SUPPORTS) {
            Ledger.move(q.user, Ledger.PILLS, BigDecimal.valueOf(-num), 10, "支持梦想");
            boolean first = SUPPORTS.stream().noneMatch(s -> str(s, "zc_id").equals(str(d, "_id")) && str(s, "user_id").equals(uid));
            d.addProperty("had_price", Ledger.balance(d, "had_price").add(BigDecimal.valueOf(num)).stripTrailingZeros().toPlainString());
            if (first) d.addProperty("attend_num", d.has("attend_num") ? d.get("attend_num").getAsInt() + 1 : 1);
            JsonObject s = new JsonObject();
            s.addProperty("zc_id", str(d, "_id"));
            s.addProperty("user_id", uid);
            s.addProperty("num", num);
            s.addProperty("itime", System.currentTimeMillis() / 1000);
            SUPPORTS.add(s);
        }
        return details(d, uid);
    }
}
