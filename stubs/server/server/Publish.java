// Stand-in for the app's backend: publishing tan items - the release categories, the skill form
// templates and the idle conditions from data.json; skills, requirements and embroidery requests
// (my/demand/skill.json) and goods of the three kinds (my/demand/adorable.json) stored in
// Feeds.DEMANDS, so the market lists show them; updating an item and taking it off or on sale.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.ApiServer.Fail;
import server.ApiServer.Req;

import static server.Accounts.str;

final class Publish {

    private static final Pattern ROW = Pattern.compile("(property|explain)\\[(\\d+)]\\[id]");

    static void routes(Map<String, ApiServer.Handler> r) {
        r.put("/demand/releaseCategory.json", Publish::categories);
        r.put("/demand/categoryProperty.json", q -> form(q.need("id", "分类不存在")));
        r.put("/demand/idle.json", q -> ApiServer.data.get("idle_conditions"));
        r.put("POST /my/demand/skill.json", q -> Feeds.demand(Feeds.add(Feeds.DEMANDS, skill(q, owned(q))), str(q.user, "user_id")));
        r.put("POST /my/demand/adorable.json", q -> Feeds.demand(Feeds.add(Feeds.DEMANDS, goods(q, owned(q))), str(q.user, "user_id")));
        r.put("POST /my/demand/update.json", Publish::update);
    }

    /** GET /demand/releaseCategory.json?id=root: the root's child categories (the tags items are published under). */
    static Object categories(Req q) {
        JsonElement children = ApiServer.data.getAsJsonObject("categories").get(q.p("id"));
        if (children == null) throw new Fail("分类不存在");
        return children.deepCopy();
    }

    /** GET /demand/categoryProperty.json?id=tag: the tag's form - head hint, city row flag, explain fields, priced properties. */
    static JsonObject form(String tag) {
        JsonElement form = ApiServer.data.getAsJsonObject("skill_forms").get(tag);
        if (form == null) throw new Fail("分类不存在");
        return form.getAsJsonObject().deepCopy();
    }

    private static JsonObject owned(Req q) {
        JsonObject d = new JsonObject();
        d.addProperty("user_id", str(q.user, "user_id"));
        return d;
    }

    /** Fills a skill (type 4: explain values and checked properties) or a requirement (type 5: budget price) from the form. */
    static JsonObject skill(Req q, JsonObject d) {
        String tag = q.need("tag", "分类不存在");
        JsonObject cat = Feeds.categoryOf(tag), form = form(tag);
        if (cat == null || cat.get("type").getAsInt() < 4) throw new Fail("分类不存在");
        int type = cat.get("type").getAsInt();
        d.addProperty("tag_id", tag);
        d.addProperty("type", type);
        d.addProperty("title", q.need("title", "请填写标题"));
        d.add("image", list(q.need("image", "请先上传图片")));
        d.addProperty("content", q.p("content"));
        JsonArray city = list(q.p("city"));
        if (city.size() > 3) throw new Fail("最多只能选择三个地址");
        if (form.get("city").getAsInt() == 1 && city.size() == 0) throw new Fail("请选择城市");
        d.add("city", city);
        JsonArray explain = new JsonArray(), property = new JsonArray();
        for (Map.Entry<String, JsonObject> row : rows(q, form).entrySet()) {
            JsonObject o = row.getValue();
            if (row.getKey().startsWith("explain")) {
                o.addProperty("value", q.need(row.getKey() + "[value]", "请设置" + str(o, "name")));
                o.remove("desc");
                explain.add(o);
            } else {
                String prefix = row.getKey();
                o.addProperty("price", money(q.need(prefix + "[price]", "请设置" + str(o, "name") + "现价"), str(o, "name") + "现价"));
                String origin = q.p(prefix + "[origin_price]");
                o.addProperty("origin_price", origin.isEmpty() ? str(o, "price") : money(origin, str(o, "name") + "原价"));
                o.addProperty("desc", q.p(prefix + "[desc]"));
                property.add(o);
            }
        }
        if (type == 4 && property.size() == 0) throw new Fail("至少勾选一项");
        d.add("explain", explain);
        d.add("property", property);
        if (!q.p("price").isEmpty()) d.addProperty("price", money(q.p("price"), "预算"));
        for (String k : new String[]{"accept_type", "is_fast"}) {
            if (q.params.containsKey(k)) d.addProperty(k, q.p(k));
        }
        return d;
    }

    /** The sent explain[i] and property[i] rows by "kind[i]", each a copy of the form's field of that id. */
    private static Map<String, JsonObject> rows(Req q, JsonObject form) {
        Map<String, JsonObject> rows = new TreeMap<>();
        for (String key : q.params.keySet()) {
            Matcher m = ROW.matcher(key);
            if (!m.matches()) continue;
            JsonObject field = null;
            for (JsonElement e : form.getAsJsonArray(m.group(1))) {
                if (q.p(key).equals(str(e.getAsJsonObject(), "id"))) field = e.getAsJsonObject().deepCopy();
            }
            if (field == null) throw new Fail("属性不存在");
            field.remove("valid");
            field.remove("limit");
            rows.put(m.group(1) + "[" + m.group(2) + "]", field);
        }
        return rows;
    }

    /** Fills a goods item: type 1 new (qty), 2 idle (condition), 3 rent (deposit, lease_term, receive_address). */
    static JsonObject goods(Req q, JsonObject d) {
        String tag = q.need("tag", "分类不存在");
        JsonObject cat = Feeds.categoryOf(tag);
        if (cat == null || cat.get("type").getAsInt() > 3) throw new Fail("分类不存在");
        int type = q.i("type", 0);
        if (type < 1 || type > 3) throw new Fail("请选择发布方式");
        d.addProperty("tag_id", tag);
        d.addProperty("type", type);
        d.addProperty("title", q.need("title", "请填写标题"));
        d.addProperty("content", q.need("content", "请填写描述"));
        d.addProperty("deliver_address", q.need("deliver_address", "请选择城市"));
        d.addProperty("price", money(q.need("price", "请填写现价"), "现价"));
        d.addProperty("origin_price", money(q.need("origin_price", "请填写原价"), "原价"));
        d.addProperty("freight", money(q.need("freight", "请填写运费"), "运费"));
        if (!q.p("image").isEmpty()) d.add("image", list(q.p("image")));
        else if (!d.has("image")) throw new Fail("请至少上传一张图片");
        if (!d.has("city")) d.add("city", new JsonArray());
        for (String k : new String[]{"condition", "deposit", "lease_term", "receive_address"}) d.remove(k);
        if (type == 1) {
            int qty = q.i("qty", 0);
            if (qty <= 0) throw new Fail("库存数量不能小于0");
            d.addProperty("qty", qty);
        } else if (type == 2) {
            String condition = q.need("condition", "请选择成色");
            if (!ApiServer.data.getAsJsonArray("idle_conditions").toString().contains("\"" + condition + "\"")) throw new Fail("请选择成色");
            d.addProperty("condition", condition);
            d.addProperty("qty", 1);
        } else {
            d.addProperty("deposit", money(q.need("deposit", "请填写押金"), "押金"));
            int days = q.i("lease_term", 0);
            if (days <= 0) throw new Fail("请填写租期");
            d.addProperty("lease_term", days);
            d.addProperty("receive_address", q.need("receive_address", "请选择归还地址"));
            d.addProperty("qty", 1);
        }
        return d;
    }

    /** POST my/demand/update.json: the owner edits an item (the publish fields) or, with status alone, takes it off (0) or on (1) sale. */
    static Object update(Req q) {
        JsonObject d = Feeds.DEMANDS.get(q.need("id", "摊摊不存在"));
        String me = str(q.user, "user_id");
        if (d == null) throw new Fail("摊摊不存在");
        if (!me.equals(str(d, "user_id"))) throw new Fail("只能修改自己的摊摊");
        if (q.params.containsKey("title")) {
            JsonObject edited = d.get("type").getAsInt() <= 3 ? goods(q, d.deepCopy()) : skill(q, d.deepCopy());
            Feeds.DEMANDS.put(str(d, "_id"), edited);
            return Feeds.demand(edited, me);
        }
        int status = q.i("status", -1);
        if (status != 0 && status != 1) throw new Fail("状态不正确");
        d.addProperty("status", status);
        return Feeds.demand(d, me);
    }

    /** A price the app sent, with two decimals; refuses what is not a number or is below 0. */
    static String money(String value, String name) {
        try {
            BigDecimal a = new BigDecimal(value);
            if (a.signum() >= 0) return a.setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException ignored) {
            throw new Fail(name + "不正确");
        }
        throw new Fail(name + "不能小于0");
    }

    /** "a,b" -> ["a", "b"], blanks dropped. */
    static JsonArray list(String csv) {
        JsonArray a = new JsonArray();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) a.add(s.trim());
        }
        return a;
    }
}
