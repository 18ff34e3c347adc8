// Stand-in for the app's backend: the wallet - converting income into pills, withdrawing income to
// the bound account (recorded as pending; no money leaves), recharge packages and recharge trades
// (paid only when the payment provider's notice comes, which no run here sends unless a test does),
// the monthly records read from Ledger.ROWS, and redeem codes from data.json, each usable once.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import server.ApiServer.Fail;
import server.ApiServer.Req;

import static server.Accounts.str;

final class Wallet {

    /** Recharge trades by out_trade_no: user_id, num, price, pay_type, paid. */
    static final Map<String, JsonObject> TRADES = new ConcurrentHashMap<>();
    /** Redeem codes already used. */
    static final Set<String> USED_CODES = ConcurrentHashMap.newKeySet();
    static final AtomicInteger TRADE_SEQ = new AtomicInteger();

    static void routes(Map<String, ApiServer.Handler> r) {
        r.put("POST /my/member/convertPill.json", Wallet::convertPill);
        r.put("POST /my/member/withdrawal.json", Wallet::withdraw);
        r.put("/pay/payConfig.json", q -> ApiServer.data.get("pay_config"));
        r.put("POST /my/pay/delta.json", Wallet::recharge);
        r.put("POST /my/pay/order.json", Wallet::payPayload);
        r.put("POST /my/member/account.json", Wallet::records);
        r.put("/h5/activity/convertCurrency.json", Wallet::redeem);
    }

    static void reset() {
        TRADES.clear();
        USED_CODES.clear();
        TRADE_SEQ.set(0);
    }

    /** A whole, positive amount. */
    private static BigDecimal whole(String value) {
        BigDecimal a = Ledger.amount(value);
        if (a.stripTrailingZeros().scale() > 0) throw new Fail("金额须为整数");
        return a;
    }

    /** POST /my/member/convertPill.json: amount moves from income to pills. */
    static Object convertPill(Req q) {
        BigDecimal a = whole(q.p("amount"));
        Ledger.move(q.user, Ledger.INCOME, a.negate(), 12, "冲入Q药丸");
        Ledger.move(q.user, Ledger.PILLS, a, 11, "消费转入");
        return Ledger.balances(q.user);
    }

    /** POST /my/member/withdrawal.json: type ali (to cash_account) or wx (to the bound WeChat), amount a whole number of at least 10. */
    static Object withdraw(Req q) {
        boolean wx = q.p("type").equals("wx");
        if (!wx && !q.p("type").equals("ali")) throw new Fail("请选择提现方式");
        BigDecimal a = whole(q.p("amount"));
        if (a.compareTo(BigDecimal.TEN) < 0) throw new Fail("收入大于10才能提现");
        String account = wx ? "wechat" : q.need("cash_account", "请输入或选择提现账号");
        if (wx && str(q.user, "wx_openid").isEmpty()) throw new Fail("还没有绑定微信账号");
        JsonObject row = Ledger.move(q.user, Ledger.INCOME, a.negate(), 2, "提现");
        row.addProperty("account_status", 1);
        row.addProperty("pay_type", wx ? 2 : 1);
        row.addProperty("content", account);
        if (!wx) {
            JsonArray known = q.user.has("ali_cash_account") ? q.user.getAsJsonArray("ali_cash_account") : new JsonArray();
            if (!known.contains(new JsonPrimitive(account))) known.add(account);
            q.user.add("ali_cash_account", known);
        }
        return Ledger.balances(q.user);
    }

    /** POST my/pay/delta.json: a pending trade for a package of pay_config (or the custom row, one pill a yuan). */
    static Object recharge(Req q) {
        int num = q.i("num", 0);
        BigDecimal price = Ledger.amount(q.p("price"));
        int payType = q.i("pay_type", 0);
        if (payType != 1 && payType != 2) throw new Fail("请选择支付方式");
        boolean offered = false;
        for (JsonElement e : ApiServer.data.getAsJsonArray("pay_config")) {
            JsonObject p = e.getAsJsonObject();
            offered |= p.get("type").getAsInt() == 0
                    ? p.get("num").getAsInt() == num && new BigDecimal(str(p, "price")).compareTo(price) == 0
                    : new BigDecimal(num).compareTo(price) == 0;
        }
        if (num <= 0 || !offered) throw new Fail("充值金额不正确");
        JsonObject trade = new JsonObject();
        String no = "R" + System.currentTimeMillis() + TRADE_SEQ.incrementAndGet();
        trade.addProperty("out_trade_no", no);
        trade.addProperty("user_id", str(q.user, "user_id"));
        trade.addProperty("num", num);
        trade.addProperty("price", price.toPlainString());
        trade.addProperty("pay_type", payType);
        trade.addProperty("paid", false);
        TRADES.put(no, trade);
        JsonObject o = new JsonObject();
        o.addProperty("out_trade_no", no);
        return o;
    }

    /** POST /my/pay/order.json: the order string the payment SDK is handed for an unpaid recharge or order trade of this user. */
    static Object payPayload(Req q) {
        JsonObject t = TRADES.containsKey(q.p("id")) ? TRADES.get(q.p("id")) : Orders.TRADES.get(q.p("id"));
        if (t == null || !str(t, "user_id").equals(str(q.user, "user_id"))) throw new Fail("订单不存在");
        if (t.get("paid").getAsBoolean()) throw new Fail("订单已支付");
        String subject = t.has("order_id") ? "摊摊订单支付" : "充值药丸";
        return "out_trade_no=" + q.p("id") + "&total_fee=" + str(t, "price") + "&subject=" + subject + "&pay_type=" + str(t, "pay_type");
    }

    /** The payment provider's notice that the user's unpaid trades were paid: adds their pills once. */
    static synchronized void paid(String userId) {
        for (JsonObject t : TRADES.values()) {
            if (!str(t, "user_id").equals(userId) || t.get("paid").getAsBoolean()) continue;
            t.addProperty("paid", true);
            JsonObject row = Ledger.move(Accounts.USERS.get(userId), Ledger.PILLS, new BigDecimal(str(t, "num")), 1, "充值");
            row.addProperty("pay_type", t.get("pay_type").getAsInt());
        }
    }

    /**
     * POST /my/member/account.json: type 0 the pills side (recharge and spending), 1 the income side, of
     * month date ("yyyy-MM", "" this month), newest first and paged; income is the month's spending (0)
     * or earning (1).
     */
    static Object records(Req q) {
        int side = q.i("type", 0) == 0 ? 0 : 1;
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        String date = q.p("date").isEmpty() ? month.format(new Date()) : q.p("date");
        List<JsonObject> rows = new ArrayList<>(Ledger.ROWS.getOrDefault(str(q.user, "user_id"), List.of()));
        rows = rows.stream().filter(r -> r.get("side").getAsInt() == side)
                .filter(r -> month.format(new Date(r.get("itime").getAsLong() * 1000)).equals(date))
                .collect(Collectors.toList());
        Collections.reverse(rows);
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            if (r.get("flag").getAsInt() == side) total = total.add(r.get("qaq_currency").getAsBigDecimal());
        }
        JsonObject o = Feeds.page(q, rows.stream().map(r -> {
            JsonObject shown = r.deepCopy();
            shown.addProperty("qaq_currency", r.get("qaq_currency").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString());
            return shown;
        }));
        o.remove("count");
        o.addProperty("income", total.doubleValue());
        return o;
    }

    /** GET /h5/activity/convertCurrency.json: adds a data.json code's amount to its balance once. */
    static Object redeem(Req q) {
        JsonObject user = Accounts.signedIn(q);
        if (!q.p("member_id").equals(str(user, "user_id"))) throw new Fail("请先登录");
        String code = q.need("code", "请输入兑换码");
        for (JsonElement e : ApiServer.data.getAsJsonArray("redeem_codes")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "code").equalsIgnoreCase(code)) continue;
            if (!USED_CODES.add(str(c, "code"))) throw new Fail("兑换码已被使用");
            Ledger.move(user, str(c, "field"), new BigDecimal(str(c, "amount")), 13, str(c, "title"));
            return "兑换成功";
        }
        throw new Fail("兑换码不存在");
    }
}
