// Stand-in for the app's backend: each user's two balances - pay_currency (药丸, spent on gifts,
// supports and orders) and qaq_currency (income, withdrawable) - and the ledger of what moved them,
// which the wallet's records read. Amounts are kept as strings with two decimals, as the app parses them.
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.ApiServer.Fail;

import static server.Accounts.str;

final class Ledger {

    /** Balance fields on the user. */
    static final String PILLS = "pay_currency", INCOME = "qaq_currency";
    /** Ledger rows per user_id, oldest first: account_type, flag (0 minus, 1 plus), qaq_currency (amount), side, title, itime. */
    static final Map<String, List<JsonObject>> ROWS = new ConcurrentHashMap<>();

    static void reset() {
        ROWS.clear();
    }

    static BigDecimal balance(JsonObject user, String field) {
        String v = str(user, field);
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    /** Parses an amount the app sent; refuses what is not a positive number. */
    static BigDecimal amount(String value) {
        try {
            BigDecimal a = new BigDecimal(value.trim());
            if (a.signum() > 0) return a;
        } catch (NumberFormatException ignored) {
        }
        throw new Fail("金额不正确");
    }

    /**
     * Adds delta (negative to take) to the user's field and writes a ledger row of accountType;
     * a take larger than the balance is refused with "qaq_1000", the app's insufficient-balance mark.
     */
    static synchronized JsonObject move(JsonObject user, String field, BigDecimal delta, int accountType, String title) {
        BigDecimal newBalance = balance(user, field).add(delta);
        if (newBalance.signum() < 0) throw new Fail("余额不足 qaq_1000");
        user.addProperty(field, newBalance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        JsonObject row = new JsonObject();
        row.addProperty("account_type", accountType);
        row.addProperty("flag", delta.signum() < 0 ? 0 : 1);
        row.addProperty("qaq_currency", delta.abs().doubleValue());
        row.addProperty("side", field.equals(PILLS) ? 0 : 1);
        row.addProperty("title", title);
        row.addProperty("itime", System.currentTimeMillis() / 1000);
        ROWS.computeIfAbsent(str(user, "user_id"), k -> new ArrayList<>()).add(row);
        return row;
    }

    /** {qaq_currency, pay_currency} as PaymentsBean reads them. */
    static JsonObject balances(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty(INCOME, balance(user, INCOME).setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty(PILLS, balance(user, PILLS).setScale(2, RoundingMode.HALF_UP).toPlainString());
        return o;
    }
}
