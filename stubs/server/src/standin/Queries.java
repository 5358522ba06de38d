/*
 * Stand-in for the company's servers: app.company.example calls that the plain store (Api) would take the wrong
 * way, by three tables:
 *  - LISTS: a POST that asks for a list (its body carries filters and paging) answers the list stored at its path,
 *    narrowed to the elements whose fields equal the body's plain fields (paging fields aside) and paged by the
 *    body's page (from 0; from 1 for the surveys) and limit/size/count;
 *  - READS: a GET of one element by a query parameter (.../employee/?employeeId=) answers that element of a list;
 *  - MAKES: a POST or PUT that creates or changes an element and answers {"result": "ok"} (ResultResponse):
 *    a create adds its body (a vacation request as the VacationRequest the lists read) to a list with a new code;
 *    a change merges the body into the element it names by code; either sets the status the table gives (a field,
 *    or a status object: a vacation's as the statuses list has it, by its code, as is a status a change sends).
 *    A vacation request keeps what it is sent: its signers (each under its role, named by the employees' list) and
 *    its deputy, its approver's code, and an unpaid leave's reason and comment; its owner may
 *    withdraw it (B_CAN_CANCEL among its user's rights) until it is withdrawn or rejected. A new PPE request may be
 *    withdrawn (isAvailableDelete). DELETE v1/mobile/info/siz/?id removes a
 *    PPE request. POST v1/mobile/info/vote {id, questions: [{id, answers: [{id, text}]}]} counts a survey's answers
 *    (once a user) and answers the survey. POST v1/mobile/alert_service/subscriptions {notify..., services: [{serviceId,
 *    systems}]} keeps one subscription a service; GET v1/mobile/alert_service/services?search&categories lists the
 *    services of those categories ("[1, 2]"; none: all) whose name holds the search text, GET
 *    .../systems?services ("[11]") those services' systems, each with isSubscribe: the user's subscription to the
 *    service holds it. Staff availability: POST resource/availability {date, offset, limit}
 *    lists the brigade with each one's status that day (timespecType), POST resource/leave {date, pernr, ttype}
 *    sets it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;

final class Queries implements Api.Route {

    private static final String HOST = Mobile.HOST;
    private static final String ALERTS = "/api/v1/mobile/alert_service";
    private static final String VACATIONS = "/api/v2/mobile/employees/vacations/list";
    private static final String STAFF = "/staff-availability/api/v1";
    private static final String LEAVE = "/standin/staff/leave";
    private static final String PPE = "/api/v1/mobile/info/siz/list";
    /** A vacation request's right that lets its owner withdraw it, while it is neither withdrawn nor rejected. */
    private static final String CAN_CANCEL = "B_CAN_CANCEL";
    private static final Set<String> ENDED = Set.of("canceled", "rejected");
    private static final Set<String> PAGING = Set.of("page", "limit", "size", "count", "offset", "sort", "order");

    private static final Set<String> LISTS = Set.of(
            "/api/v1/mobile/info/vote/list",
            "/api/v2/mobile/employees/vacations/list",
            "/api/v2/mobile/employees/vacation/plan/list",
            "/api/v1/mobile/employees/vacations/planData",
            "/api/v2/mobile/employees/vacations/schedules",
            "/api/v1/mobile/info/siz/list");

    /** LISTS whose clients count pages from 1 (SurveysListRequest, PPERequestsListRequest). */
    private static final Set<String> FROM_ONE = Set.of("/api/v1/mobile/info/vote/list", "/api/v1/mobile/info/siz/list");

    /** path -> {list, query parameter} */
    private static final Map<String, String[]> READS = Map.of(
            "/api/v1/mobile/employee", new String[]{"/api/v1/mobile/employees", "employeeId"},
            "/api/v1/mobile/info/vote", new String[]{"/api/v1/mobile/info/vote/list", "id"},
            "/api/v2/mobile/employees/vacation", new String[]{"/api/v2/mobile/employees/vacations/list", "code"},
            "/api/v1/mobile/info/siz", new String[]{"/api/v1/mobile/info/siz/list", "id"},
            "/api/v2/mobile/info/form", new String[]{"/standin/forms", "id"});

    /** method path -> {list, status it sets (or null), field the status is in ("x.code": a status object), create|change} */
    private static final Map<String, String[]> MAKES = Map.of(
            "POST /api/v2/mobile/users/vacations", new String[]{VACATIONS, "processing", "status.code", "create"},
            "PUT /api/v2/mobile/employees/vacation/status", new String[]{VACATIONS, null, "status.code", "change"},
            "POST /api/v2/mobile/employees/vacations/confirm", new String[]{VACATIONS, "confirmed", "status.code", "change"},
            "POST /api/v1/mobile/feedback", new String[]{"/standin/feedback", null, null, "create"},
            "POST /api/v1/mobile/info/siz", new String[]{"/api/v1/mobile/info/siz/list", "Новая", "status", "create"},
            "POST /api/v1/users/settings/app", new String[]{"/standin/app_settings", null, null, "create"});

    @Override
    public Api.Reply answer(Api.Call call, Store store) {
        if (!call.host.equals(HOST)) return null;
        String path = Store.norm(call.path);
        if (call.method.equals("POST") && LISTS.contains(path)) return list(call, store, path);
        if (call.method.equals("GET") && READS.containsKey(path)) {
            String[] r = READS.get(path);
            JsonObject element = Store.find(store.get(HOST, r[0]), call.query.getOrDefault(r[1], ""));
            return element == null ? Api.notFound(call) : new Api.Reply(200, element);
        }
        if (call.method.equals("DELETE") && path.equals("/api/v1/mobile/info/siz")) { // a PPE request withdrawn
            JsonElement removed = store.remove(HOST, "/api/v1/mobile/info/siz/list/" + call.query.getOrDefault("id", ""));
            return removed == null ? Api.notFound(call) : new Api.Reply(200, Mobile.result("ok"));
        }
        if (call.method.equals("POST") && path.equals("/api/v1/mobile/info/vote")) return vote(call, store);
        if (call.method.equals("POST") && path.equals(ALERTS + "/subscriptions")) return subscribe(call, store);
        if (call.method.equals("GET") && path.equals(ALERTS + "/services")) return alertServices(call, store);
        if (call.method.equals("GET") && path.equals(ALERTS + "/systems")) return alertSystems(call, store);
        if (call.method.equals("POST") && path.equals(STAFF + "/resource/availability")) return brigade(call, store);
        if (call.method.equals("POST") && path.equals(STAFF + "/resource/leave")) {
            JsonElement sent = call.json();
            if (!sent.isJsonObject()) return new Api.Reply(400, Mobile.result("date, pernr and ttype are needed"));
            JsonObject mark = sent.getAsJsonObject().deepCopy();
            mark.addProperty("id", text(mark, "date") + "_" + text(mark, "pernr"));
            store.remove(HOST, LEAVE + "/" + text(mark, "id"));
            store.add(HOST, LEAVE, mark);
            return new Api.Reply(200, new JsonObject());
        }
        String[] make = MAKES.get(call.method + " " + path);
        if (make != null) return make(call, store, make);
        return null;
    }

    private static Api.Reply list(Api.Call call, Store store, String path) {
        JsonElement v = store.get(HOST, path);
        JsonArray all = v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
        JsonElement sentJson = call.json();
        JsonObject sent = sentJson.isJsonObject() ? sentJson.getAsJsonObject() : new JsonObject();
        JsonArray matches = new JsonArray();
        for (JsonElement e : all) {
            boolean keep = true;
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : sent.entrySet()) {
                    if (PAGING.contains(f.getKey()) || !f.getValue().isJsonPrimitive()) continue;
                    JsonElement mine = e.getAsJsonObject().get(f.getKey());
                    if (mine != null && mine.isJsonPrimitive() && !mine.getAsString().equals(f.getValue().getAsString())) keep = false;
                }
            }
            if (keep) matches.add(e);
        }
        int limit = number(sent, "limit", number(sent, "size", number(sent, "count", matches.size())));
        int page = number(sent, "page", 0) - (FROM_ONE.contains(path) ? 1 : 0);
        return new Api.Reply(200, Items.page(matches, Map.of("limit", String.valueOf(Math.max(limit, 0)), "page", String.valueOf(page))));
    }

    private static int number(JsonObject o, String field, int otherwise) {
        JsonElement e = o.get(field);
        try {
            return e == null || e.isJsonNull() ? otherwise : e.getAsInt();
        } catch (RuntimeException x) {
            return otherwise;
        }
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The brigade (seed /standin/staff/brigade), each with the status set for the date (timespecType, else WORK). */
    private static Api.Reply brigade(Api.Call call, Store store) {
        JsonElement sentJson = call.json();
        JsonObject sent = sentJson.isJsonObject() ? sentJson.getAsJsonObject() : new JsonObject();
        JsonElement all = store.get(HOST, "/standin/staff/brigade");
        JsonArray out = new JsonArray();
        if (all != null && all.isJsonArray()) {
            for (JsonElement e : all.getAsJsonArray()) {
                JsonObject employee = e.getAsJsonObject();
                JsonObject mark = Store.find(store.get(HOST, LEAVE), text(sent, "date") + "_" + text(employee, "personnelNumber"));
                if (mark == null) mark = Store.find(store.get(HOST, LEAVE), text(sent, "date") + "_" + text(employee, "fullPersonalNumber"));
                employee.addProperty("timespecType", mark == null ? "WORK" : text(mark, "ttype"));
                out.add(employee);
            }
        }
        return new Api.Reply(200, Items.page(out, Map.of("offset", text(sent, "offset"), "limit", text(sent, "limit"))));
    }

    /** The user's alert subscriptions: one per service sent, with its systems and delivery methods (replacing the old). */
    private static Api.Reply subscribe(Api.Call call, Store store) {
        JsonElement sentJson = call.json();
        if (!sentJson.isJsonObject()) return new Api.Reply(400, Mobile.result("services are needed"));
        JsonObject sent = sentJson.getAsJsonObject();
        JsonArray services = sent.has("services") && sent.get("services").isJsonArray() ? sent.getAsJsonArray("services") : new JsonArray();
        JsonObject me = Mobile.user(call, store);
        for (JsonElement e : services) {
            JsonObject s = e.getAsJsonObject();
            String serviceId = text(s, "serviceId");
            JsonElement old = store.get(HOST, ALERTS + "/subscriptions");
            if (old != null && old.isJsonArray()) {
                for (JsonElement o : old.getAsJsonArray()) {
                    if (text(o.getAsJsonObject(), "serviceId").equals(serviceId)) store.remove(HOST, ALERTS + "/subscriptions/" + text(o.getAsJsonObject(), "id"));
                }
            }
            JsonObject subscription = new JsonObject();
            subscription.addProperty("id", Long.parseLong(store.newId()));
            if (me != null) subscription.add("bitrixUserId", me.get("bitrixUserId"));
            for (String f : new String[]{"notifySms", "notifyEmail", "notifyPush"}) subscription.add(f, sent.get(f));
            subscription.add("serviceId", s.get("serviceId"));
            subscription.add("systems", s.has("systems") ? s.get("systems") : new JsonArray());
            subscription.add("service", Store.find(store.get(HOST, ALERTS + "/services"), serviceId));
            store.add(HOST, ALERTS + "/subscriptions", subscription);
        }
        return new Api.Reply(200, Mobile.result("ok"));
    }

    /** The ids of a list sent as one value, "[1, 2]"; empty for none. */
    private static Set<String> ids(String list) {
        Set<String> ids = new java.util.HashSet<>();
        for (String id : list.replace("[", "").replace("]", "").split(",")) if (!id.isBlank()) ids.add(id.trim());
        return ids;
    }

    private static Api.Reply alertServices(Api.Call call, Store store) {
        Set<String> categories = ids(call.query.getOrDefault("categories", ""));
        String search = call.query.getOrDefault("search", "").toLowerCase(java.util.Locale.ROOT);
        JsonElement all = store.get(HOST, ALERTS + "/services");
        JsonArray out = new JsonArray();
        if (all != null && all.isJsonArray()) {
            for (JsonElement e : all.getAsJsonArray()) {
                JsonObject service = e.getAsJsonObject();
                if (!categories.isEmpty() && !categories.contains(text(service, "categoryId"))) continue;
                if (!text(service, "name").toLowerCase(java.util.Locale.ROOT).contains(search)) continue;
                out.add(service);
            }
        }
        return new Api.Reply(200, out);
    }

    private static Api.Reply alertSystems(Api.Call call, Store store) {
        Set<String> services = ids(call.query.getOrDefault("services", ""));
        JsonElement all = store.get(HOST, ALERTS + "/systems");
        JsonElement subscriptions = store.get(HOST, ALERTS + "/subscriptions");
        JsonArray out = new JsonArray();
        if (all != null && all.isJsonArray()) {
            for (JsonElement e : all.getAsJsonArray()) {
                JsonObject body = e.getAsJsonObject().deepCopy();
                if (!services.contains(text(body, "id"))) continue;
                Set<String> subscribed = new java.util.HashSet<>();
                if (subscriptions != null && subscriptions.isJsonArray()) {
                    for (JsonElement s : subscriptions.getAsJsonArray()) {
                        JsonObject subscription = s.getAsJsonObject();
                        if (!text(subscription, "serviceId").equals(text(body, "id")) || !subscription.has("systems")) continue;
                        for (JsonElement id : subscription.getAsJsonArray("systems")) subscribed.add(id.getAsString());
                    }
                }
                for (JsonElement system : body.getAsJsonArray("serviceSystems")) {
                    system.getAsJsonObject().addProperty("isSubscribe", subscribed.contains(text(system.getAsJsonObject(), "id")));
                }
                out.add(body);
            }
        }
        return new Api.Reply(200, out);
    }

    /** A survey's answers: counted on the survey, its questions and the answers chosen; answers the survey. */
    private static Api.Reply vote(Api.Call call, Store store) {
        String list = "/api/v1/mobile/info/vote/list";
        JsonElement sentJson = call.json();
        JsonObject sent = sentJson.isJsonObject() ? sentJson.getAsJsonObject() : new JsonObject();
        JsonObject survey = sent.has("id") ? Store.find(store.get(HOST, list), sent.get("id").getAsString()) : null;
        if (survey == null) return Api.notFound(call);
        if (survey.has("isVotePassed") && survey.get("isVotePassed").getAsBoolean()) return new Api.Reply(409, Mobile.result("already passed"));
        JsonArray passed = sent.has("questions") && sent.get("questions").isJsonArray() ? sent.getAsJsonArray("questions") : new JsonArray();
        JsonArray questions = survey.has("questions") ? survey.getAsJsonArray("questions") : new JsonArray();
        for (JsonElement pq : passed) {
            JsonObject question = Store.find(questions, pq.getAsJsonObject().get("id").getAsString());
            if (question == null) continue;
            question.addProperty("counter", number(question, "counter", 0) + 1);
            JsonArray chosen = pq.getAsJsonObject().has("answers") ? pq.getAsJsonObject().getAsJsonArray("answers") : new JsonArray();
            question.add("passedAnswers", chosen);
            for (JsonElement pa : chosen) {
                JsonElement id = pa.getAsJsonObject().get("id");
                JsonObject answer = id == null || id.isJsonNull() ? null : Store.find(question.get("answers"), id.getAsString());
                if (answer != null) answer.addProperty("counter", number(answer, "counter", 0) + 1);
            }
        }
        JsonObject change = new JsonObject();
        change.add("questions", questions);
        change.addProperty("counter", number(survey, "counter", 0) + 1);
        change.addProperty("isVotePassed", true);
        store.put(HOST, list + "/" + survey.get("id").getAsString(), change);
        return new Api.Reply(200, Store.find(store.get(HOST, list), survey.get("id").getAsString()));
    }

    private static Api.Reply make(Api.Call call, Store store, String[] make) {
        JsonElement sentJson = call.json();
        JsonObject sent = sentJson.isJsonObject() ? sentJson.getAsJsonObject() : new JsonObject();
        String code;
        if (make[3].equals("create")) {
            JsonObject element = make[0].equals(VACATIONS) ? vacation(call, store, sent) : sent.deepCopy();
            if (make[0].equals(PPE)) element.addProperty("isAvailableDelete", true); // a new request may still be withdrawn
            code = store.newId();
            if (!element.has("id")) element.addProperty("id", code);
            if (!element.has("code")) element.addProperty("code", code);
            code = Store.keyOf(element);
            store.add(HOST, make[0], element);
        } else {
            code = Store.keyOf(sent);
            if (code == null || Store.find(store.get(HOST, make[0]), code) == null) return Api.notFound(call);
            JsonObject change = sent.deepCopy();
            change.remove("userCode"); // who acts, not whose the element is
            if (make[0].equals(VACATIONS) && change.has("status") && change.get("status").isJsonObject()) // a status sent by its code: the statuses' entry
                change.add("status", vacationStatus(store, text(change.getAsJsonObject("status"), "code")));
            store.put(HOST, make[0] + "/" + code, change);
            if (make[0].equals(VACATIONS)) endRights(store, code);
        }
        if (make[1] != null && make[2] != null) {
            JsonObject change = new JsonObject();
            int dot = make[2].indexOf('.');
            if (dot > 0) { // a status object
                JsonObject status = make[0].equals(VACATIONS) ? vacationStatus(store, make[1]) : new JsonObject();
                if (!status.has("name")) {
                    status.addProperty(make[2].substring(dot + 1), make[1]);
                    status.addProperty("name", make[1]);
                }
                change.add(make[2].substring(0, dot), status);
            } else {
                change.addProperty(make[2], make[1]);
            }
            store.put(HOST, make[0] + "/" + code, change);
        }
        return new Api.Reply(200, Mobile.result("ok"));
    }

    /** A vacation request withdrawn or rejected: its owner can no longer withdraw it (its right to, dropped). */
    private static void endRights(Store store, String code) {
        JsonObject request = Store.find(store.get(HOST, VACATIONS), code);
        JsonElement status = request == null ? null : request.get("status");
        JsonElement user = request == null ? null : request.get("user");
        if (status == null || !status.isJsonObject() || !ENDED.contains(text(status.getAsJsonObject(), "code"))) return;
        if (user == null || !user.isJsonObject() || !user.getAsJsonObject().has("rights")) return;
        JsonObject owner = user.getAsJsonObject().deepCopy();
        JsonArray rights = new JsonArray();
        for (JsonElement r : owner.getAsJsonArray("rights")) if (!r.getAsString().equals(CAN_CANCEL)) rights.add(r);
        owner.add("rights", rights);
        JsonObject change = new JsonObject();
        change.add("user", owner);
        store.put(HOST, VACATIONS + "/" + code, change);
    }

    /** The vacation status of [code] as the statuses list (/vacation/statuses) has it; just the code when it has none. */
    private static JsonObject vacationStatus(Store store, String code) {
        JsonElement all = store.get(HOST, "/api/v2/mobile/employees/vacation/statuses");
        if (all != null && all.isJsonArray()) {
            for (JsonElement e : all.getAsJsonArray()) {
                if (e.isJsonObject() && code.equals(text(e.getAsJsonObject(), "code"))) return e.getAsJsonObject().deepCopy();
            }
        }
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        return status;
    }

    /** A request's signer (VacationUser): the user code, its role, and the employee's card of that code. */
    private static JsonObject signer(Store store, String userCode, String role) {
        JsonObject signer = new JsonObject();
        signer.addProperty("userCode", userCode);
        signer.addProperty("roleCode", role);
        signer.add("user", Mobile.employee(store, userCode));
        return signer;
    }

    /** A vacation request (CreateVacationRequest) as the app's VacationRequest reads it. */
    private static JsonObject vacation(Api.Call call, Store store, JsonObject sent) {
        JsonObject v = new JsonObject();
        long from = sent.has("startDate") && !sent.get("startDate").isJsonNull() ? sent.get("startDate").getAsLong() : 0;
        long to = sent.has("endDate") && !sent.get("endDate").isJsonNull() ? sent.get("endDate").getAsLong() : from;
        v.addProperty("dateFrom", from);
        v.addProperty("dateTo", to);
        v.addProperty("days", (to - from) / 86400000L + 1);
        v.addProperty("dateCreate", System.currentTimeMillis());
        JsonObject kind = new JsonObject();
        kind.addProperty("code", text(sent, "kind"));
        kind.addProperty("name", text(sent, "kind"));
        v.add("kind", kind);
        v.addProperty("isMaterialHelp", sent.has("isVacationWithMaterialHelp") && !sent.get("isVacationWithMaterialHelp").isJsonNull() && sent.get("isVacationWithMaterialHelp").getAsBoolean());
        v.addProperty("isDelayPay", sent.has("isAgreeWithLatePayment") && !sent.get("isAgreeWithLatePayment").isJsonNull() && sent.get("isAgreeWithLatePayment").getAsBoolean());
        v.addProperty("isDeleted", false);
        v.addProperty("approverUserCode", text(sent, "approverUserCode"));
        v.add("withoutPayReason", sent.get("withoutPayReason")); // unpaid leave: its reason and comment
        v.add("withoutPayReasonComment", sent.get("withoutPayReasonComment"));
        JsonObject me = Mobile.user(call, store);
        if (me != null) {
            v.add("userCode", me.get("userCode"));
            JsonObject user = new JsonObject();
            user.add("userCode", me.get("userCode"));
            user.add("user", me);
            JsonArray rights = new JsonArray();
            rights.add(CAN_CANCEL); // the owner may withdraw the request he made
            user.add("rights", rights);
            v.add("user", user);
        }
        JsonArray approvers = new JsonArray(); // the signers sent, each under its role (VacationUserType's keys)
        for (String[] r : new String[][]{{"signerPersonnelUserCode", "admin"}, {"approverUserCode", "next"}, {"functionalManagerUserCode", "func"}}) {
            if (!text(sent, r[0]).isEmpty()) approvers.add(signer(store, text(sent, r[0]), r[1]));
        }
        if (sent.has("otherSignerUserCodes") && sent.get("otherSignerUserCodes").isJsonArray()) {
            for (JsonElement c : sent.getAsJsonArray("otherSignerUserCodes")) if (c.isJsonPrimitive()) approvers.add(signer(store, c.getAsString(), "other"));
        }
        v.add("approvers", approvers);
        if (!text(sent, "substituteEmployeeUserCode").isEmpty()) v.add("deputy", signer(store, text(sent, "substituteEmployeeUserCode"), null));
        if (sent.has("transfer") && !sent.get("transfer").isJsonNull()) v.add("transfer", sent.get("transfer")); // a reschedule: the vacation moved, its format and reason
        return v;
    }
}
