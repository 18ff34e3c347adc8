// Stand-in for the app's backend: tantan orders - created by the buyer from a goods item (#69) or
// from a filled skill booking form (#68), each refused with "qaq_998" once the item is off sale -
// the chat screen's order card (#61) and the details (#64), the bought and sold lists (#63), every
// order action (#70) with its state machine and the balances it moves, both sides' reviews (#65), and
// the third-party pay trades (#12, handed over by Wallet.payPayload #10), which the provider stand-in
// leaves unpaid. Amounts are strings with two decimals, as the app parses them.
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
    /** Third-party pay trades by out_trade_no, shaped as Wallet's: order_id, user_id, price, pay_type (1 Alipay, 2 WeChat), paid. */
    static final Map<String, JsonObject> TRADES = new ConcurrentHashMap<>();

    static void routes(Map<String, ApiServer.Handler> r) {
        r.put("POST /my/tantan_order/adorable.json", Orders::createMascotOrder);
        r.put("POST /my/tantan_order.json", Orders::createSkillOrder);
        r.put("GET /my/tantan_order.json", Orders::card);
        r.put("/my/tantan_order/list.json", Orders::list);
        r.put("POST /my/tantan_order/update.json", Orders::update);
        r.put("/my/tantan_order/evaluate.json", Orders::skillReviews);
        r.put("POST /my/pay/checkOrder.json", Orders::checkOrder);
    }

    static void reset() {
        ORDERS.clear();
        TRADES.clear();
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

    /** GET /my/tantan_order.json (id): the order as the chat card and the details read it, reviews flat, for its buyer or seller. */
    static Object card(Req q) {
        JsonObject o = view(mine(q));
        JsonObject buyer = o.has("buyer_evaluate") ? o.remove("buyer_evaluate").getAsJsonObject() : new JsonObject();
        o.addProperty("evaluate_content", str(buyer, "content"));
        o.addProperty("evaluate_star", buyer.has("star_level") ? buyer.get("star_level").getAsInt() : 0);
        o.add("evaluate_image", buyer.has("image") ? buyer.get("image") : new JsonArray());
        o.addProperty("seller_evaluate", o.has("seller_evaluate") ? str(o.getAsJsonObject("seller_evaluate"), "content") : "");
        return o;
    }

    /** The order of id if the requesting user is its buyer or seller. */
    static JsonObject mine(Req q) {
        JsonObject o = ORDERS.get(q.need("id", "订单不存在"));
        String me = str(q.user, "user_id");
        if (o == null || !me.equals(str(o, "user_id")) && !me.equals(str(o, "seller_id"))) throw new Fail("订单不存在");
        return o;
    }

    /** GET my/tantan_order/list.json (type 1 bought, 2 sold; page, row): newest first with the other party's name and avatar, less what this side deleted. */
    static Object list(Req q) {
        boolean bought = q.i("type", 1) == 1;
        String me = str(q.user, "user_id");
        return Feeds.page(q, ORDERS.values().stream()
                .filter(o -> me.equals(str(o, bought ? "user_id" : "seller_id")) && o.get("status").getAsInt() != (bought ? 11 : 12))
                .sorted((a, b) -> Integer.compare(Integer.parseInt(str(b, "_id")), Integer.parseInt(str(a, "_id"))))
                .map(o -> {
                    JsonObject r = view(o);
                    String other = bought ? "seller" : "user";
                    r.add("name", r.get(other + "_name"));
                    r.add("avatar", r.get(other + "_avatar"));
                    return r;
                }));
    }

    /**
     * POST /my/tantan_order/update.json (id, method): the order's actions. Unpaid (0) -> paid (1) ->
     * shipped or accepted (2) -> received (3, the seller is paid) -> one side reviewed (4 buyer, 5 seller)
     * -> done (6) -> deleted by the buyer (11) or the seller (12), and gone once both have. Answers {success: 1}.
     */
    static Object update(Req q) {
        JsonObject o = mine(q);
        boolean buyer = str(q.user, "user_id").equals(str(o, "user_id"));
        boolean skill = o.get("type").getAsInt() > 3;
        String method = q.p("method"), buyerId = str(o, "user_id"), sellerId = str(o, "seller_id"), title = str(o, "title");
        synchronized (o) {
            int status = o.get("status").getAsInt();
            switch (method) {
                case "perfect":
                    allowed(buyer && status == 0);
                    for (String k : new String[]{"receiver", "telephone", "address"}) o.addProperty(k, q.p(k));
                    break;
                case "modifyPrice":
                    allowed(!buyer && status == 0);
                    BigDecimal before = money(o, "total_price");
                    o.addProperty("price", text(Ledger.amount(q.p("price"))));
                    if (!skill && !q.p("freight").isEmpty()) o.addProperty("freight", text(new BigDecimal(q.p("freight"))));
                    if (o.get("type").getAsInt() == 3 && !q.p("deposit").isEmpty()) o.addProperty("deposit", text(new BigDecimal(q.p("deposit"))));
                    BigDecimal total = money(o, "price").add(money(o, "freight")).add(money(o, "deposit"));
                    o.addProperty("total_price", text(total));
                    o.addProperty("price_change", total.compareTo(before));
                    break;
                case "payOrder":
                    allowed(buyer && status == 0);
                    Ledger.move(q.user, Ledger.PILLS, money(o, "total_price").negate(), 6, "摊摊订单支付")
                            .addProperty("name", str(Accounts.USERS.get(sellerId), "name"));
                    o.addProperty("status", 1);
                    o.addProperty("pay_type", 3);
                    Messages.letter(sellerId, "新订单", title + " 买家已付款" + str(o, "total_price") + "元");
                    break;
                case "shipOrder":
                    allowed(!buyer && !skill && status == 1);
                    o.addProperty("shipping_name", q.need("shipping_name", "请输入快递公司"));
                    o.addProperty("shipping_number", q.need("shipping_number", "请输入快递单号"));
                    o.addProperty("status", 2);
                    Messages.letter(buyerId, "卖家已发货", title + " 已由" + str(o, "shipping_name") + "发出，单号 " + str(o, "shipping_number"));
                    break;
                case "receiveOrder":
                    allowed(!buyer && skill && status == 1);
                    o.addProperty("status", 2);
                    Messages.letter(buyerId, "卖家已接单", title);
                    break;
                case "noticeReceive":
                    allowed(buyer && status == 1);
                    Messages.letter(sellerId, skill ? "买家提醒你接单" : "买家提醒你发货", title);
                    break;
                case "noticeFinish":
                    allowed(!buyer && status == 2);
                    Messages.letter(buyerId, skill ? "卖家提醒你确认服务结束" : "卖家提醒你确认收货", title);
                    break;
                case "finishOrder":
                    allowed(buyer && status == 2);
                    JsonObject seller = Accounts.USERS.get(sellerId);
                    Ledger.move(seller, Ledger.INCOME, money(o, "total_price"), 8, "完成订单");
                    seller.addProperty("income_count", text(money(seller, "income_count").add(money(o, "total_price"))));
                    o.addProperty("status", 3);
                    Messages.letter(sellerId, "订单已完成", title + " 收入" + str(o, "total_price") + "元");
                    break;
                case "evaluateSkill":
                case "evaluateAdorable":
                    allowed(skill == method.equals("evaluateSkill") && (buyer ? status == 3 || status == 5 : status == 4 || status == 3 && !skill));
                    JsonObject review = new JsonObject();
                    if (buyer) {
                        review.addProperty("content", q.need(skill ? "content" : "evaluate_content", "说说你的感受吧"));
                        review.addProperty("star_level", q.i(skill ? "star_level" : "evaluate_star", 0));
                        JsonArray images = new JsonArray();
                        for (String image : q.p(skill ? "image" : "evaluate_image").split(",")) {
                            if (!image.isEmpty()) images.add(image);
                        }
                        review.add("image", images);
                        o.add("buyer_evaluate", review);
                    } else {
                        JsonObject u = Accounts.USERS.get(sellerId);
                        review.addProperty("content", q.need(skill ? "content" : "seller_evaluate", "说说你的感受吧"));
                        for (String k : new String[]{"user_id", "name", "avatar"}) review.addProperty(k, str(u, k));
                        o.add("seller_evaluate", review);
                    }
                    o.addProperty("status", status == 3 ? (buyer ? 4 : 5) : 6);
                    Messages.letter(buyer ? sellerId : buyerId, "收到新评价", title);
                    break;
                case "delOrder":
                    int other = buyer ? 12 : 11;
                    allowed(status == 6 || status == other);
                    if (status == other) ORDERS.remove(str(o, "_id"));
                    else o.addProperty("status", buyer ? 11 : 12);
                    break;
                default:
                    throw new Fail("操作不存在");
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("success", 1);
        return out;
    }

    private static void allowed(boolean allowed) {
        if (!allowed) throw new Fail("订单状态已变化，请刷新");
    }

    /** GET my/tantan_order/evaluate.json (id): both sides' reviews of a skill order. */
    static Object skillReviews(Req q) {
        JsonObject o = (JsonObject) card(q);
        JsonObject r = new JsonObject();
        r.add("user_name", o.get("user_name"));
        r.add("seller_name", o.get("seller_name"));
        r.add("star_level", o.get("evaluate_star"));
        r.add("content", o.get("evaluate_content"));
        r.add("image", o.get("evaluate_image"));
        r.add("seller_content", o.get("seller_evaluate"));
        return r;
    }

    /** POST /my/pay/checkOrder.json (pay_info 3, trade_type, pay_type 1 Alipay / 2 WeChat, id): an unpaid trade for the buyer's unpaid order -> {out_trade_no}. */
    static Object checkOrder(Req q) {
        JsonObject o = mine(q);
        allowed(str(q.user, "user_id").equals(str(o, "user_id")) && o.get("status").getAsInt() == 0);
        int payType = q.i("pay_type", 0);
        if (q.i("pay_info", 0) != 3 || payType != 1 && payType != 2) throw new Fail("支付方式不正确");
        JsonObject t = new JsonObject();
        t.addProperty("out_trade_no", "T" + SEQ.incrementAndGet());
        t.addProperty("order_id", str(o, "_id"));
        t.addProperty("user_id", str(q.user, "user_id"));
        t.addProperty("pay_type", payType);
        t.addProperty("price", str(o, "total_price"));
        t.addProperty("paid", false);
        TRADES.put(str(t, "out_trade_no"), t);
        return t;
    }
}
