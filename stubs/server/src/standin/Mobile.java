/*
 * Stand-in for the company's servers: the calls of the app's start path on app.company.example (/api/...), those
 * that need more than a plain stored resource (see Api for the rest):
 *  - v1/mobile/users/: the signed-in user's profile (the bearer token's user, from /standin/users); 401 without;
 *  - v1/mobile/bitrix/token/: {"result": token} made once a user and kept;
 *  - v1/mobile/users/push/...: the list (page, serviceCode), viewings, unviewed counts (all and per service),
 *    one push by id, service push options and their change, the device's push token;
 *  - v1/service_menu/...: services (popular, favorite, categories with their services), the favorite flag and
 *    the service settings changes.
 * Everything is read from and written to the Store; the seed (stubs/server/seed.json) gives the start.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Mobile implements Api.Route {

    static final String HOST = "app.company.example";
    private static final String USERS = "/standin/users";
    private static final String PUSHES = "/standin/pushes";
    private static final String SERVICES = "/api/v1/service_menu/service";
    private static final String PUSH_OPTIONS = "/api/v1/mobile/users/push/service/options";
    private static final int PAGE = 20;

    @Override
    public Api.Reply answer(Api.Call call, Store store) {
        if (!call.host.equals(HOST)) return null;
        String path = Store.norm(call.path);
        String m = call.method;
        if (m.equals("GET") && path.equals("/api/v1/mobile/users")) return me(call, store);
        if (m.equals("GET") && path.equals("/api/v1/mobile/bitrix/token")) return bitrix(call, store);
        if (m.equals("POST") && path.equals("/api/v1/mobile/users/push/list")) return pushList(call, store);
        if (m.equals("POST") && path.equals("/api/v1/mobile/users/push/viewings")) return viewings(call, store);
        if (m.equals("GET") && path.equals("/api/v1/mobile/users/push/unviewed/count")) return count(store, null);
        if (m.equals("GET") && path.startsWith("/api/v1/mobile/users/push/unviewed/count/")) {
            return count(store, path.substring("/api/v1/mobile/users/push/unviewed/count/".length()));
        }
        if (m.equals("GET") && path.equals("/api/v1/mobile/users/push")) {
            JsonObject push = Store.find(store.get(HOST, PUSHES), call.query.getOrDefault("id", ""));
            return push == null ? Api.notFound(call) : new Api.Reply(200, push);
        }
        if (m.equals("POST") && path.equals("/api/v1/mobile/users/push")) {
            JsonElement sent = call.json();
            if (!sent.isJsonObject()) return new Api.Reply(400, result("token and deviceId are needed"));
            store.put(HOST, "/standin/push_tokens/" + text(sent.getAsJsonObject(), "deviceId"), sent);
            return new Api.Reply(200, result("ok"));
        }
        if (m.equals("PUT") && path.startsWith(PUSH_OPTIONS + "/")) return pushOption(call, store, path);
        if (m.equals("GET") && path.equals(SERVICES)) {
            return new Api.Reply(200, services(store, "true".equals(call.query.get("isSendNotifications")) ? "isSendNotifications" : null));
        }
        if (m.equals("GET") && path.equals(SERVICES + "/popular")) return new Api.Reply(200, services(store, "isPopular"));
        if (m.equals("GET") && path.equals(SERVICES + "/favorite")) return new Api.Reply(200, services(store, "isFavorite"));
        if (m.equals("GET") && path.equals("/api/v1/service_menu/category")) return categories(store);
        if (m.equals("PUT") && path.startsWith(SERVICES + "/favorite/")) {
            return change(call, store, SERVICES, path.substring((SERVICES + "/favorite/").length()), "isFavorite");
        }
        if (m.equals("PUT") && path.startsWith("/api/v1/service_menu/settings/")) {
            return change(call, store, "/api/v1/service_menu/settings",
                    path.substring("/api/v1/service_menu/settings/".length()), "sort", "isVisible");
        }
        return null;
    }

    static JsonObject result(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("result", value);
        return o;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The employee's card (the app's Person) of a user code in the employees' list (null when there is none). */
    static JsonObject employee(Store store, String userCode) {
        JsonElement all = store.get(HOST, "/api/v1/mobile/employees");
        if (all != null && all.isJsonArray()) {
            for (JsonElement e : all.getAsJsonArray()) if (userCode.equals(text(e.getAsJsonObject(), "userCode"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The profile of the bearer token's user. */
    static JsonObject user(Api.Call call, Store store) {
        String login = Auth.userOf(call, store);
        if (login == null) return null;
        JsonElement users = store.get(HOST, USERS);
        if (users == null || !users.isJsonArray()) return null;
        for (JsonElement u : users.getAsJsonArray()) {
            if (login.equals(text(u.getAsJsonObject(), "loginAd"))) return u.getAsJsonObject();
        }
        return null;
    }

    private static Api.Reply unauthorized() {
        JsonObject o = new JsonObject();
        o.addProperty("error", "not signed in");
        return new Api.Reply(401, o);
    }

    private Api.Reply me(Api.Call call, Store store) {
        JsonObject me = user(call, store);
        return me == null ? unauthorized() : new Api.Reply(200, me);
    }

    private Api.Reply bitrix(Api.Call call, Store store) {
        JsonObject me = user(call, store);
        if (me == null) return unauthorized();
        String path = "/standin/bitrix_tokens/" + text(me, "id");
        JsonElement token = store.get(HOST, path);
        if (token == null) {
            token = result(Auth.random(24));
            store.put(HOST, path, token);
        }
        return new Api.Reply(200, token);
    }

    private static JsonArray pushes(Store store, String serviceCode) {
        JsonElement all = store.get(HOST, PUSHES);
        JsonArray out = new JsonArray();
        if (all == null || !all.isJsonArray()) return out;
        for (JsonElement p : all.getAsJsonArray()) {
            if (serviceCode == null || serviceCode.isEmpty() || serviceCode.equals(text(p.getAsJsonObject(), "serviceCode"))) out.add(p);
        }
        return out;
    }

    private Api.Reply pushList(Api.Call call, Store store) {
        JsonElement sent = call.json();
        JsonObject request = sent.isJsonObject() ? sent.getAsJsonObject() : new JsonObject();
        int page = request.has("page") && !request.get("page").isJsonNull() ? request.get("page").getAsInt() : 0;
        JsonArray list = pushes(store, request.has("serviceCode") && !request.get("serviceCode").isJsonNull()
                ? request.get("serviceCode").getAsString() : null);
        JsonArray out = new JsonArray();
        for (int i = page * PAGE; i < Math.min(list.size(), (page + 1) * PAGE); i++) out.add(list.get(i));
        return new Api.Reply(200, out);
    }

    private static int unviewed(JsonArray list) {
        int n = 0;
        for (JsonElement p : list) {
            JsonElement v = p.getAsJsonObject().get("isViewed");
            if (v == null || v.isJsonNull() || !v.getAsBoolean()) n++;
        }
        return n;
    }

    private Api.Reply count(Store store, String serviceCode) {
        JsonObject o = new JsonObject();
        o.addProperty("result", unviewed(pushes(store, serviceCode)));
        return new Api.Reply(200, o);
    }

    /** Marks the given pushes (or, without ids, all of the service's) viewed; answers what is left unviewed. */
    private Api.Reply viewings(Api.Call call, Store store) {
        JsonElement sent = call.json();
        JsonObject request = sent.isJsonObject() ? sent.getAsJsonObject() : new JsonObject();
        String serviceCode = request.has("serviceCode") && !request.get("serviceCode").isJsonNull()
                ? request.get("serviceCode").getAsString() : null;
        JsonArray ids = request.has("pushIds") && request.get("pushIds").isJsonArray() ? request.getAsJsonArray("pushIds") : null;
        for (JsonElement p : pushes(store, serviceCode)) {
            String id = text(p.getAsJsonObject(), "id");
            boolean chosen = ids == null || ids.isEmpty();
            if (ids != null) for (JsonElement i : ids) if (i.getAsString().equals(id)) chosen = true;
            if (chosen) {
                JsonObject change = new JsonObject();
                change.addProperty("isViewed", true);
                store.put(HOST, PUSHES + "/" + id, change);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("unviewed", unviewed(pushes(store, serviceCode)));
        return new Api.Reply(200, o);
    }

    private Api.Reply pushOption(Api.Call call, Store store, String path) {
        String serviceCode = path.substring(PUSH_OPTIONS.length() + 1);
        JsonElement sent = call.json();
        if (!sent.isJsonObject() || !sent.getAsJsonObject().has("isAllowed")) return new Api.Reply(400, result("isAllowed is needed"));
        JsonElement options = store.get(HOST, PUSH_OPTIONS);
        if (options != null && options.isJsonArray()) {
            for (JsonElement o : options.getAsJsonArray()) {
                if (serviceCode.equals(text(o.getAsJsonObject(), "serviceCode"))) {
                    JsonObject change = new JsonObject();
                    change.add("isAllowed", sent.getAsJsonObject().get("isAllowed"));
                    store.put(HOST, PUSH_OPTIONS + "/" + text(o.getAsJsonObject(), "uid"), change);
                    return new Api.Reply(200, result("ok"));
                }
            }
        }
        return Api.notFound(call);
    }

    /** The services, sorted, with their unviewed push counts as badges; only those with the flag when one is given. */
    private static JsonArray services(Store store, String flag) {
        JsonElement all = store.get(HOST, SERVICES);
        JsonArray out = new JsonArray();
        if (all == null || !all.isJsonArray()) return out;
        for (JsonElement s : all.getAsJsonArray()) {
            JsonObject service = s.getAsJsonObject();
            if (flag != null && (service.get(flag) == null || service.get(flag).isJsonNull() || !service.get(flag).getAsBoolean())) continue;
            service.addProperty("badgeCount", unviewed(pushes(store, text(service, "code"))));
            out.add(service);
        }
        return out;
    }

    /** Categories with their services (by the category's serviceIds) as they are now. */
    private Api.Reply categories(Store store) {
        JsonElement all = store.get(HOST, "/api/v1/service_menu/category");
        JsonArray out = new JsonArray();
        if (all != null && all.isJsonArray()) {
            JsonArray services = services(store, null);
            for (JsonElement c : all.getAsJsonArray()) {
                JsonObject category = c.getAsJsonObject();
                JsonArray members = new JsonArray();
                JsonElement ids = category.remove("serviceIds");
                if (ids != null && ids.isJsonArray()) {
                    for (JsonElement id : ids.getAsJsonArray()) {
                        JsonObject s = Store.find(services, id.getAsString());
                        if (s != null) members.add(s);
                    }
                }
                category.add("services", members);
                out.add(category);
            }
        }
        return new Api.Reply(200, out);
    }

    /** Sets the sent fields on the element of the list; answers the element as it now is. */
    private Api.Reply change(Api.Call call, Store store, String list, String id, String... fields) {
        JsonElement sent = call.json();
        if (!sent.isJsonObject()) return new Api.Reply(400, result("a JSON body is needed"));
        if (Store.find(store.get(HOST, list), id) == null) return Api.notFound(call);
        JsonObject change = new JsonObject();
        for (String f : fields) {
            if (sent.getAsJsonObject().has(f)) change.add(f, sent.getAsJsonObject().get(f));
        }
        store.put(HOST, list + "/" + id, change);
        return new Api.Reply(200, Store.find(store.get(HOST, list), id));
    }
}
