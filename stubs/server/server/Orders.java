// Stand-in for the app's backend: tantan orders - created by the buyer from a goods item (#69) or
// from a filled skill booking form (#68), each refused with "qaq_998" once the item is off sale -
// and the chat screen's order card (#61). Amounts are strings with two decimals, as the app parses them.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import server.ApiServer.Fail;
import server.ApiServer.Req;

import static server.Accounts.str;

final class Orders {

    /**
     * Orders by _id: demand_id, tag_id, type (the demand's), user_id (buyer), seller_id, title, image[],
     * price, freight, deposit, total_price, price_change (-1 down, 0 none, 1 up), status (0 unpaid),
     * pay_type, receiver, telephone, address, shipping_name, shipping_number,
     * order_page[] ({id, index, name, value} of the booking form), itime; once reviewed
     * buyer_evaluate {content, star_level, image[]} and seller_evaluate {content}, which #76 lists.
     */
    static final Map<String, JsonObject> ORDERS = new ConcurrentHashMap<>();
    static final AtomicInteger SEQ = new AtomicInteger();

    static void routes(Map<String, ApiServer.Handler> r) {
        r.put("POST /my/tantan_order/adorable.json", Orders::createMascotOrder);
        r.put("POST /my/tantan_order.json", Orders::createSkillOrder);
        r.put("GET /my/tantan_order.json", Orders::card);
    }

    static void reset() {
        ORDERS.clear();
        SEQ.set(30000);
    }

    static BigDecimal money(JsonObject o, String key) {
        String v = str(o, key);
        try {
            return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String text(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The shown demand the buyer orders; off sale or gone is "qaq_998", the seller's own is refused with ownMsg. */
    static JsonObject onSale(Req q, String ownMsg) {
        JsonObject d = Feeds.DEMANDS.get(q.need("demand_id", "qaq_998"));
        if (d == null || d.get("status").getAsInt() != 1) throw new Fail("qaq_998");
        if (str(d, "user_id").equals(str(q.user, "user_id"))) throw new Fail(ownMsg);
        return d;
    }

    /** A new unpaid order of the buyer for demand d. */
    static JsonObject add(Req q, JsonObject d, BigDecimal price, BigDecimal freight, BigDecimal deposit, JsonArray page) {
        JsonObject o = new JsonObject();
        String id = String.valueOf(SEQ.incrementAndGet());
        o.addProperty("_id", id);
        o.addProperty("demand_id", str(d, "_id"));
        o.addProperty("tag_id", str(d, "tag_id"));
        o.addProperty("type", d.get("type").getAsInt());
        o.addProperty("user_id", str(q.user, "user_id"));
        o.addProperty("seller_id", str(d, "user_id"));
        o.addProperty("title", str(d, "title"));
        o.add("image", d.has("image") ? d.get("image").deepCopy() : new JsonArray());
        o.addProperty("price", text(price));
        o.addProperty("freight", text(freight));
        o.addProperty("deposit", text(deposit));
        o.addProperty("total_price", text(price.add(freight).add(deposit)));
        o.addProperty("price_change", 0);
        o.addProperty("status", 0);
        o.addProperty("pay_type", 0);
        for (String k : new String[]{"receiver", "telephone", "address", "shipping_name", "shipping_number"}) o.addProperty(k, "");
        o.add("order_page", page);
        o.addProperty("itime", System.currentTimeMillis() / 1000);
        ORDERS.put(id, o);
        return o;
    }

    /** POST my/tantan_order/adorable.json (demand_id): buys a goods item at its price, freight and deposit. */
    static Object createMascotOrder(Req q) {
        JsonObject d = onSale(q, "不能购买自己的好物");
        if (d.get("type").getAsInt() > 3) throw new Fail("qaq_998");
        return view(add(q, d, money(d, "price"), money(d, "freight"), money(d, "deposit"), new JsonArray()));
    }

    /**
     * POST my/tantan_order.json (tag, demand_id, order_page[i] = {"id","index","value"}): books a skill;
     * the price is the sum of the checked options times the quantity row (flag 1), or the budget of a requirement.
     */
    static Object createSkillOrder(Req q) {
        JsonObject d = onSale(q, "不能预约自己的技能");
        if (d.get("type").getAsInt() < 4) throw new Fail("qaq_998");
        Map<Integer, JsonObject> rows = new HashMap<>();
        for (JsonElement e : Market.reserveForm(d)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("id")) rows.put(row.get("id").getAsInt(), row);
        }
        JsonArray page = new JsonArray();
        BigDecimal options = BigDecimal.ZERO;
        int count = 1;
        for (int i = 0; q.params.containsKey("order_page[" + i + "]"); i++) {
            JsonObject item = JsonParser.parseString(q.p("order_page[" + i + "]")).getAsJsonObject();
            JsonObject row = rows.get(money(item, "id").intValue());
            if (row == null) throw new Fail("订单内容有误");
            item.addProperty("name", str(row, "name"));
            page.add(item);
            if (row.get("type").getAsInt() == 5) options = options.add(money(row, "price"));
            if (row.has("flag") && row.get("flag").getAsInt() == 1) count = Math.max(1, money(item, "value").intValue());
        }
        if (page.size() == 0) throw new Fail("请将订单填写完整");
        BigDecimal price = d.get("type").getAsInt() == 5 ? money(d, "price") : options.multiply(BigDecimal.valueOf(count));
        return view(add(q, d, price, BigDecimal.ZERO, BigDecimal.ZERO, page));
    }

    /** The order with both parties' names and avatars (seller_* and user_*). */
    static JsonObject view(JsonObject order) {
        JsonObject o = order.deepCopy();
        for (String side : new String[]{"seller", "user"}) {
            JsonObject u = Accounts.USERS.get(str(order, side.equals("user") ? "user_id" : "seller_id"));
            o.addProperty(side + "_name", u == null ? "" : str(u, "name"));
            o.addProperty(side + "_avatar", u == null ? "" : str(u, "avatar"));
        }
        return o;
    }

    /** GET /my/tantan_order.json (id): the order as the chat card reads it, for its buyer or seller. */
    static Object card(Req q) {
        JsonObject o = ORDERS.get(q.need("id", "订单不存在"));
        String me = str(q.user, "user_id");
        if (o == null || !me.equals(str(o, "user_id")) && !me.equals(str(o, "seller_id"))) throw new Fail("订单不存在");
        return view(o);
    }
}
