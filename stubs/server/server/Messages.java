// Stand-in for the app's backend: the messages tab's server side - users by id for chat headers,
// and the system letters a user gets when something happens to them (a new follower, an order
// moving on), read page by page and marked read. The letter list row is Feeds.letterList.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.ApiServer.Req;

import static server.Accounts.str;

final class Messages {

    static void routes(Map<String, ApiServer.Handler> r) {
        r.put("/member/userInfo.json", Messages::usersById);
        r.put("/my/member/private.json", Messages::letterDetails);
    }

    /** Adds an unread system letter to the user's letters. */
    static void letter(String userId, String title, String content) {
        JsonObject user = Accounts.USERS.get(userId);
        if (user == null) return;
        JsonObject l = new JsonObject();
        l.addProperty("title", title);
        l.addProperty("content", content);
        l.addProperty("itime", System.currentTimeMillis() / 1000);
        l.addProperty("is_read", 0);
        List<JsonObject> letters = Feeds.letters(user);
        synchronized (letters) {
            letters.add(l);
        }
    }

    /** GET /member/userInfo.json?user_ids=a,b: ChatUserBean rows of the users that exist. */
    static Object usersById(Req q) {
        JsonArray out = new JsonArray();
        for (String id : q.need("user_ids", "用户不存在").split(",")) {
            JsonObject u = Accounts.USERS.get(id.trim());
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("user_id", str(u, "user_id"));
            o.addProperty("name", str(u, "name"));
            o.addProperty("avatar", str(u, "avatar"));
            o.add("sex", u.get("sex"));
            o.add("s_auth", u.has("s_auth") ? u.get("s_auth").deepCopy() : new JsonArray());
            out.add(o);
        }
        if (out.size() == 0) throw new ApiServer.Fail("用户不存在");
        return out;
    }

    /** GET /my/member/private.json (type 2 system, id 0; page, row): the user's letters newest first; reading marks them read. */
    static Object letterDetails(Req q) {
        if (q.i("type", 2) != 2) throw new ApiServer.Fail("消息类型错误");
        List<JsonObject> letters = Feeds.letters(q.user);
        List<JsonObject> newest;
        synchronized (letters) {
            newest = new ArrayList<>(letters);
            letters.forEach(l -> l.addProperty("is_read", 1));
        }
        Collections.reverse(newest);
        return Feeds.page(q, newest.stream());
    }
}
