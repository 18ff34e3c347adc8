// Stand-in for the app's backend: the tan market's own reads and writes - a demand's details (#75),
// the message boards on goods (#105 #106), boutique collections (#71), the category filters (#43),
// skill reviews from reviewed orders (#76), the skill booking form (#67) and a user's tan items (#36).
// Lists, categories and collections are Feeds'; orders are Orders'.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.ApiServer.Fail;
import server.ApiServer.Req;

import static server.Accounts.str;

final class Market {

    /** Messages per demand_id, oldest first: user_id, content, image[], itime. */
    static final Map<String, List<JsonObject>> BBS = new ConcurrentHashMap<>();

    static void routes(Map<String, ApiServer.Handler> r) {
        r.put("/demand.json", Market::details);
        r.put("/bbs.json", Market::bbs);
        r.put("POST /my/operate/bbs.json", Market::postBbs);
        r.put("/demand/choseList.json", Market::boutiqueList);
        r.put("/demand/property.json", Market::filters);
        r.put("/demand/evaluate.json", Market::reviews);
        r.put("/tantan_order/tpl.json", Market::reserveTemplate);
        r.put("/member/tantan.json", Market::userTan);
    }

    static void reset() {
        BBS.clear();
    }

    /** A shown demand by id, else "qaq_998" (taken off sale). */
    static JsonObject shownDemand(String id) {
        JsonObject d = Feeds.DEMANDS.get(id);
        if (d == null || d.get("status").getAsInt() != 1) throw new Fail("qaq_998");
        return d;
    }

    /** GET /demand.json (id): the demand as a TanBean plus its category icon and share text; counts the view. */
    static Object details(Req q) {
        JsonObject d = shownDemand(q.p("id"));
        d.addProperty("click_count", d.get("click_count").getAsInt() + 1);
        JsonObject o = Feeds.demand(d, Feeds.viewer(q));
        JsonObject cat = Feeds.categoryOf(str(d, "tag_id"));
        o.addProperty("icon", cat == null ? "" : str(cat, "icon"));
        if (!o.has("explain")) o.add("explain", new JsonArray());
        JsonObject share = new JsonObject();
        share.addProperty("title", str(d, "title"));
        share.addProperty("content", str(d, "content"));
        o.add("share_document", share);
        return o;
    }

    /** GET /bbs.json (demand_id, page): the demand's messages, newest first, with their authors. */
    static Object bbs(Req q) {
        List<JsonObject> list = new ArrayList<>(BBS.getOrDefault(q.p("demand_id"), List.of()));
        Collections.reverse(list);
        return Feeds.page(q, list.stream().map(m -> {
            JsonObject o = Feeds.withAuthor(m);
            o.add("child", new JsonArray());
            return o;
        }));
    }

    /** POST my/operate/bbs.json (demand_id, content): leaves a message on a shown demand. */
    static Object postBbs(Req q) {
        JsonObject d = shownDemand(q.p("demand_id"));
        JsonObject m = new JsonObject();
        m.addProperty("user_id", str(q.user, "user_id"));
        m.addProperty("content", q.need("content", "留言不能为空哦"));
        m.add("image", new JsonArray());
        m.addProperty("itime", System.currentTimeMillis() / 1000);
        BBS.computeIfAbsent(str(d, "_id"), k -> Collections.synchronizedList(new ArrayList<>())).add(m);
        return m;
    }

    /** GET /demand/choseList.json (featured_id, page): shown demands of the collection's child categories. */
    static Object boutiqueList(Req q) {
        JsonElement tags = ApiServer.data.getAsJsonObject("boutique_tags").get(q.p("featured_id"));
        if (tags == null) throw new Fail("精选不存在");
        String viewer = Feeds.viewer(q);
        return Feeds.page(q, Feeds.shown(Feeds.DEMANDS, d -> tags.getAsJsonArray().contains(d.get("tag_id")))
                .map(d -> Feeds.demand(d, viewer)));
    }

    /** GET /demand/property.json (id = root): the root's list filters. */
    static Object filters(Req q) {
        JsonElement f = ApiServer.data.getAsJsonObject("tan_filters").get(q.p("id"));
        if (f == null) throw new Fail("分类不存在");
        return f;
    }

    /** GET /demand/evaluate.json (id, page): the buyers' reviews of the demand's orders, newest first, with the seller's reply. */
    static Object reviews(Req q) {
        String id = q.p("id");
        return Feeds.page(q, Orders.ORDERS.values().stream()
                .filter(o -> id.equals(str(o, "demand_id")) && o.has("buyer_evaluate"))
                .sorted((a, b) -> Long.compare(b.get("itime").getAsLong(), a.get("itime").getAsLong()))
                .map(o -> {
                    JsonObject r = o.getAsJsonObject("buyer_evaluate").deepCopy();
                    r.addProperty("user_id", str(o, "user_id"));
                    r = Feeds.withAuthor(r);
                    JsonArray children = new JsonArray();
                    if (o.has("seller_evaluate")) children.add(o.getAsJsonObject("seller_evaluate").deepCopy());
                    r.add("children", children);
                    return r;
                }));
    }

    /**
     * The booking form rows of data.json's reserve_form for demand d, indexed in order; the row marked
     * "options" becomes one checkbox row (type 5) per priced property of the skill, ids from 100.
     */
    static JsonArray reserveForm(JsonObject d) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : ApiServer.data.getAsJsonArray("reserve_form")) {
            JsonObject row = e.getAsJsonObject();
            if (!row.has("options")) {
                rows.add(row.deepCopy());
                continue;
            }
            JsonArray property = d.has("property") ? d.getAsJsonArray("property") : new JsonArray();
            for (int i = 0; i < property.size(); i++) {
                JsonObject p = property.get(i).getAsJsonObject();
                JsonObject option = new JsonObject();
                option.addProperty("type", 5);
                option.addProperty("id", 100 + i);
                option.addProperty("name", str(p, "name") + " ¥" + str(p, "price") + "/" + str(p, "unit"));
                option.addProperty("price", str(p, "price"));
                option.addProperty("unit", str(p, "unit"));
                rows.add(option);
            }
        }
        for (int i = 0; i < rows.size(); i++) rows.get(i).getAsJsonObject().addProperty("index", i);
        return rows;
    }

    /** GET /tantan_order/tpl.json (id = demand, tag): the skill's booking form. */
    static Object reserveTemplate(Req q) {
        JsonObject d = shownDemand(q.p("id"));
        if (d.get("type").getAsInt() < 4) throw new Fail("qaq_998");
        return reserveForm(d);
    }

    /** GET /member/tantan.json (user_id, my_id, status, type 1 goods, 2 skills, 3 all): a user's demands, paged. */
    static Object userTan(Req q) {
        String owner = q.need("user_id", "用户不存在");
        int status = q.i("status", 1), type = q.i("type", 3);
        String viewer = Accounts.TOKENS.containsKey(q.p("token")) ? Accounts.TOKENS.get(q.p("token")) : q.p("my_id");
        return Feeds.page(q, Feeds.DEMANDS.values().stream()
                .filter(d -> owner.equals(str(d, "user_id")) && d.get("status").getAsInt() == status)
                .filter(d -> type == 3 || (type == 1) == (d.get("type").getAsInt() <= 3))
                .sorted((a, b) -> Long.compare(b.get("itime").getAsLong(), a.get("itime").getAsLong()))
                .map(d -> Feeds.demand(d, viewer)));
    }
}
