/*
 * Stand-in for the company's servers: the "apiv2" services (api.example, portal.example: paths under /apiv2/). They
 * answer every call in one envelope, {"items": [...], "items_count": n} (the app's BusinessTripsResponse,
 * CertificatesResponse, HazardStatementResponse, HrConsultationsResponse, PhoneBookServiceGetResponse,
 * EnvironmentControlResponse, UsefulLinksResponse, VaccinationResponse, WorkplacesBookingResponse), lists, single
 * reads and actions alike. The Store keeps the plain lists; this route reads and changes them and wraps the answer:
 *  - GET of a list: the elements whose fields equal the query's (paging and ordering parameters aside; a status
 *    filter compares the field the service keeps its status in, as Act_Status), narrowed by
 *    a search text (query, search, searchString, name) over their text fields, paged by limit with offset or page;
 *    items_count counts every match. GET .../count answers {"items": [{"count": n}]} for the list before it.
 *  - GET of one element: {"items": [element]}; an element is found in the list at its parent path or, failing
 *    that, in any list under it (business_trip/{code} is in business_trip/my or business_trip/my_approve).
 *  - GET department?search: the departments whose names hold the text, each with its employees (relationships) and
 *    its path from the top level (with=department_path), as the directory's search by department reads them.
 *  - GET of a tree's level (LEVELS: hazard locations and kinds): the children of the parent_id asked, else the top
 *    level; GET hazard/statement/{id}/hazardBasedOnList: the other statements, by a search text in their numbers.
 *  - POST to a collection adds the sent fields (JSON, form or multipart) as a new element, to the collection's
 *    "my" list when the seed has one (what the user creates is the user's); it starts in the status the table
 *    below gives for "create"; codes it sends for dictionary entries (kindCode, addressCode, theme, a hazard's type, kinds,
 *    locations and reason for postponing) become the entries' objects, as the element's model reads them (an
 *    address's short and full as its name and value). It is dated (dateCreate, now; create_date, in seconds) where its
 *    list's items are, and a certificate request numbered (order) one past the list's highest. An eco control element
 *    gets its id under the key its model reads (ID, Id); an act its title, its department's name, its violation type's
 *    title and name (the type found at any depth of the types' children) and its inspector
 *    (the curator sending it: id and name); a hazard statement its applicant (user_creator: the signed-in user's card
 *    in /apiv2/employee), and the comment that the act's form sends under Act_BeforePhotoUrl is its Act_Comment.
 *  - A status an action sets is the service's entry of that code in its ".../statuses" list (named, typed) where
 *    the seed has one. A rating (consult_request/{id}/assessment) is kept as the element's assessment.
 *  - PUT/POST .../{id}/{action} (approve, reject, close, proceed, reopen, score, edit, assessment, comment, ...)
 *    merges the sent fields into the element and sets its status from the tables (a field of its own or the code of
 *    its status object); PUT of an element merges (its dictionary codes resolved as a create's); DELETE of an element cancels it where the table says so,
 *    else removes it. These answer a status object: {"successful": true, "message", "code", "status"} with the
 *    element under the key its service's status model names (business_trip, infoRequest, actData, discrepancyRequestData), or, where
 *    the service answers with the element's own type, the element.
 *  - GET /apiv2/eco_control/photos/...: the photo an eco control element's photo entry names (a plain PNG).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Items implements Api.Route {

    private static final Set<String> HOSTS = Set.of("api.example", "portal.example");
    private static final String PASS = "/apiv2/employee/me/pass";
    private static final String COVID = "/apiv2/certificates/covid";
    /** Where the eco control's photos (an element's ActPhotoUrl entries: originalUrl, thumbUrl) are read. */
    private static final String ECO_PHOTOS = "/apiv2/eco_control/photos/";
    /** The host that keeps the employees' cards (/apiv2/employee). */
    private static final String EMPLOYEES_HOST = "portal.example";
    /** Query parameters that page, order or shape a list rather than filter it. */
    private static final Set<String> PAGING = Set.of("limit", "offset", "page", "size", "order", "orderBy", "orderSort",
            "order_by", "sort_by", "fields", "timeZone", "query", "search", "searchString", "sort", "name", "updatedAfter",
            "relationships", "reservationsOrder", "currentReservations", "dateTimeFrom", "dateTimeTo", "past", "present",
            "search_type", "with", "item_id");

    /** Status codes an action gives, by service (the path's part before the id) and action; "delete" cancels. */
    private static final Map<String, Map<String, String>> STATUS = Map.of(
            "/apiv2/business_trip", Map.of("approve", "accepted", "reject", "rejected", "delete", "canceled"),
            "/apiv2/info_request", Map.of("create", "awaiting", "delete", "canceled"),
            "/apiv2/consult_request", Map.of("create", "new", "delete", "canceled", "assessment", "closed"),
            "/apiv2/hazard/statement", Map.of("create", "NEW", "proceed", "IN_WORK", "close", "DONE",
                    "closeBasedOn", "DONE", "reopen", "NEW"));
    /** Where an element keeps its status: a field of its own, or (field.key) the key of a status object. */
    private static final Map<String, String> STATUS_FIELD = Map.of(
            "/apiv2/business_trip", "status.code",
            "/apiv2/info_request", "status.code",
            "/apiv2/consult_request", "status.code",
            "/apiv2/hazard/statement", "status.xml_id",
            "/apiv2/eco_control/acts", "Act_Status",
            "/apiv2/eco_control/discrepancies/requests", "DiscrepancyWarning_Status");
    /** Where a service keeps its statuses' objects (a status object set by an action is that entry). */
    private static final Map<String, String> STATUSES = Map.of("/apiv2/hazard/statement", "/standin/hazard/statuses");
    /** The key an action's status object carries the element under, by service; a list where the model has one. */
    private static final Map<String, String> ENTITY = Map.of(
            "/apiv2/business_trip", "business_trip[]",
            "/apiv2/info_request", "infoRequest",
            "/apiv2/eco_control/acts", "actData",
            "/apiv2/eco_control/discrepancies/requests", "discrepancyRequestData");
    /** Fields an action sends under another name than the element keeps them (the reason a trip is rejected for). */
    private static final Map<String, Map<String, String>> RENAMED = Map.of(
            "/apiv2/business_trip", Map.of("reason", "reasonStatus"));
    /**
     * Fields a create sends as codes where the element keeps the dictionary's object: {sent field, element field,
     * dictionary list}; a sent field "x.y" is field y of the element's (already resolved) object x; an element field
     * "x[]" keeps a list of entries where one code is sent.
     */
    private static final Map<String, String[][]> RESOLVED = Map.of(
            "/apiv2/info_request", new String[][]{{"kindCode", "kind", "/apiv2/info_request/kinds"},
                    {"addressCode", "address", "/apiv2/info_request/addresses"}, {"kind.group", "group", "/apiv2/info_request/groups"}},
            "/apiv2/consult_request", new String[][]{{"theme", "theme", "/apiv2/consult_request/themes"}},
            "/apiv2/hazard/statement", new String[][]{{"hazard_event_type", "hazard_event_type", "/apiv2/hazard/types"},
                    {"hazard_event_classifier", "hazard_event_classifier", "/apiv2/hazard/kinds"},
                    {"hazard_event_kind", "hazard_event_kind[]", "/apiv2/hazard/kinds"},
                    {"location_depth_1", "location_depth_1", "/apiv2/hazard/locations"},
                    {"location_depth_2", "location_depth_2", "/apiv2/hazard/locations"},
                    {"location_depth_3", "location_depth_3", "/apiv2/hazard/locations"},
                    {"reason_postponing_elimination_list", "reason_postponing_elimination_list", "/apiv2/hazard/elimination_reasons"}});
    /** Services whose new elements get a number (order) of their own. */
    private static final Set<String> NUMBERED = Set.of("/apiv2/info_request");
    /** Services whose status object has the element's status object in "status" (else its code). */
    private static final Set<String> STATUS_OBJECT = Set.of("/apiv2/business_trip", "/apiv2/info_request");
    /** Lists of a tree's levels (by parent_id): a read gets the children of the parent asked, without one the top level. */
    private static final Set<String> LEVELS = Set.of("/apiv2/hazard/locations", "/apiv2/hazard/kinds");
    /** The message of an answer's status object, by what was done (an action's: "Выполнено"). */
    private static final Map<String, String> MESSAGES = Map.of("created", "Создано", "changed", "Изменения сохранены",
            "deleted", "Удалено");
    /** Services whose writes answer with the element itself (their Retrofit return type is the element's list). */
    private static final Set<String> PLAIN = Set.of("/apiv2/hazard/statement", "/apiv2/jira/issues");

    @Override
    public Api.Reply answer(Api.Call call, Store store) {
        if (!HOSTS.contains(call.host)) return null;
        String path = Store.norm(call.path);
        if (!path.startsWith("/apiv2/")) return null;
        if (call.method.equals("GET") && path.startsWith(ECO_PHOTOS)) return Booking.png(64, 64); // a photo an eco control element names
        Api.Reply passReply = path.startsWith(PASS) ? pass(call, store, path) : null;
        if (passReply != null) return passReply;
        if (call.method.equals("POST") && path.equals(COVID)) { // the user's one certificate, now uploaded
            JsonObject certificate = new JsonObject();
            certificate.addProperty("certificateExists", true);
            certificate.addProperty("message", "Сертификат загружен");
            certificate.addProperty("description", "");
            JsonArray list = new JsonArray();
            list.add(certificate);
            store.put(call.host, COVID, list);
            return new Api.Reply(200, envelope(list, 1));
        }
        switch (call.method) {
            case "GET":
                return read(call, store, path);
            case "POST":
            case "PUT":
            case "PATCH":
                return write(call, store, path);
            case "DELETE":
                return delete(call, store, path);
            default:
                return null;
        }
    }

    /**
     * The phone pass (one per user): POST (imei) issues it with a new pass key, DELETE .../1 withdraws it; both
     * answer {message, passKey, successful, title}. GET lists it (the generic read); a user without one gets the
     * holder's card without a phone (no IMEI).
     */
    private static Api.Reply pass(Api.Call call, Store store, String path) {
        JsonObject answer = new JsonObject();
        answer.addProperty("successful", true);
        JsonElement stored = store.get(call.host, PASS);
        JsonArray issued = stored != null && stored.isJsonArray() ? stored.getAsJsonArray() : new JsonArray();
        if (call.method.equals("GET") && path.equals(PASS) && issued.isEmpty()) {
            return new Api.Reply(200, one(holder(store, call.host)));
        }
        if (call.method.equals("POST") && path.equals(PASS)) {
            JsonElement sent = call.json();
            JsonObject pass = holder(store, call.host);
            long key = Math.abs(new java.security.SecureRandom().nextLong() % 100000000000L);
            pass.addProperty("id", 1);
            pass.addProperty("IMEI", sent.isJsonObject() && sent.getAsJsonObject().has("imei") ? sent.getAsJsonObject().get("imei").getAsString() : "");
            pass.addProperty("CardName", "Пропуск " + key);
            pass.addProperty("CardTypeName", "Телефон");
            pass.addProperty("StartDate", java.time.LocalDate.now().toString());
            JsonArray list = new JsonArray();
            list.add(pass);
            store.put(call.host, PASS, list);
            answer.addProperty("passKey", key);
            answer.addProperty("title", "Пропуск выпущен");
            answer.addProperty("message", "Карта «Пропуск " + key + "» на этом телефоне");
            return new Api.Reply(200, one(answer));
        }
        if (call.method.equals("DELETE") && path.equals(PASS + "/1")) {
            store.put(call.host, PASS, new JsonArray());
            answer.addProperty("title", "Пропуск удалён");
            answer.addProperty("message", issued.isEmpty() ? "Пропуска на телефоне не было"
                    : "Карта «" + issued.get(0).getAsJsonObject().get("CardName").getAsString() + "» снята с телефона");
            return new Api.Reply(200, one(answer));
        }
        return null;
    }

    /** The pass holder's card (the user's name, position and number), not locked, lost or removed. */
    private static JsonObject holder(Store store, String host) {
        JsonObject me = store.get(host, "/apiv2/employee/me").getAsJsonObject();
        JsonObject pass = new JsonObject();
        pass.add("FirstName", me.get("first_name"));
        pass.add("LastName", me.get("last_name"));
        pass.add("SecondName", me.get("middle_name"));
        pass.add("Position", me.get("position_name"));
        pass.add("TN", me.get("personnel_number"));
        pass.addProperty("IsLocked", false);
        pass.addProperty("IsLost", false);
        pass.addProperty("IsRemoved", false);
        return pass;
    }

    static JsonObject envelope(JsonArray items, int count) {
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("items_count", count);
        return o;
    }

    static JsonObject one(JsonElement item) {
        JsonArray a = new JsonArray();
        a.add(item);
        return envelope(a, 1);
    }

    private Api.Reply read(Api.Call call, Store store, String path) {
        if (path.endsWith("/count")) {
            JsonElement list = listAt(store, call.host, path.substring(0, path.length() - "/count".length()));
            if (list != null) {
                JsonObject count = new JsonObject();
                count.addProperty("count", select(list.getAsJsonArray(), call.query, service(path)).size());
                return new Api.Reply(200, one(count));
            }
        }
        if (path.startsWith(HAZARD + "/") && path.endsWith(BASED_ON)) return basedOnList(call, store, path);
        JsonElement v = store.get(call.host, path);
        if (v == null) v = listAt(store, call.host, path);
        if (v == null) v = findUnder(store, call.host, path);
        if (v == null) return Api.notFound(call);
        if (!v.isJsonArray()) return new Api.Reply(200, v.isJsonObject() && v.getAsJsonObject().has("items") ? v : one(v));
        JsonArray matches = select(v.getAsJsonArray(), call.query, service(path));
        if (LEVELS.contains(path)) {
            String parent = call.query.getOrDefault("parent_id", "");
            JsonArray level = new JsonArray();
            for (JsonElement e : matches) {
                JsonElement p = e.getAsJsonObject().get("parent_id");
                if ((p == null || p.isJsonNull() ? "" : p.getAsString()).equals(parent)) level.add(e);
            }
            matches = level;
        }
        if (path.equals(DEPARTMENT)) for (JsonElement d : matches) department(store, call, d.getAsJsonObject());
        return new Api.Reply(200, envelope(page(matches, call.query), matches.size()));
    }

    private static final String DEPARTMENT = "/apiv2/department";

    /**
     * A department as the directory's search asks for it: its employees (the cards of its department_id) and their
     * count when the relationships name them, its path from the top level down to itself when "with" names department_path.
     */
    private static void department(Store store, Api.Call call, JsonObject d) {
        if (call.query.getOrDefault("relationships", "").contains("employees")) {
            JsonArray staff = new JsonArray();
            for (JsonElement e : store.get(EMPLOYEES_HOST, "/apiv2/employee").getAsJsonArray()) {
                JsonElement of = e.getAsJsonObject().get("department_id");
                if (of != null && of.isJsonPrimitive() && of.getAsString().equals(d.get("id").getAsString())) staff.add(e);
            }
            d.add("employees", staff);
            d.addProperty("employee_count", staff.size());
        }
        if (call.query.getOrDefault("with", "").contains("department_path")) {
            java.util.LinkedList<JsonElement> path = new java.util.LinkedList<>();
            JsonElement all = store.get(call.host, DEPARTMENT);
            for (JsonObject p = d; p != null; p = p.get("parent_id").isJsonNull() ? null : Store.find(all, p.get("parent_id").getAsString())) {
                path.addFirst(Store.find(all, p.get("id").getAsString()));
            }
            JsonArray out = new JsonArray();
            path.forEach(out::add);
            d.add("department_path", out);
        }
    }

    private static final String HAZARD = "/apiv2/hazard/statement";
    private static final String BASED_ON = "/hazardBasedOnList";

    /**
     * The statements another one may be closed on the basis of: every stored statement but that one, once each,
     * those whose number holds the search text, paged.
     */
    private static Api.Reply basedOnList(Api.Call call, Store store, String path) {
        String id = path.substring(HAZARD.length() + 1, path.length() - BASED_ON.length());
        String text = call.query.getOrDefault("searchString", "");
        JsonArray matches = new JsonArray();
        Set<String> seen = new java.util.HashSet<>(Set.of(id));
        for (String p : store.paths(call.host)) {
            JsonElement list = p.equals(HAZARD) || p.startsWith(HAZARD + "/") ? store.get(call.host, p) : null;
            if (list == null || !list.isJsonArray()) continue;
            for (JsonElement e : list.getAsJsonArray()) {
                String key = Store.keyOf(e.getAsJsonObject());
                if (key != null && key.contains(text) && seen.add(key)) matches.add(e);
            }
        }
        return new Api.Reply(200, envelope(page(matches, call.query), matches.size()));
    }

    /** The list at path; a collection without its own list is the user's "my" list. */
    private static JsonElement listAt(Store store, String host, String path) {
        JsonElement v = store.get(host, path);
        if (v == null) v = store.get(host, path + "/my");
        return v != null && v.isJsonArray() ? v : null;
    }

    /** The element whose key is the path's last segment, in any list under the parent path. */
    static JsonObject findUnder(Store store, String host, String path) {
        String[] where = locate(store, host, path);
        return where == null ? null : Store.find(store.get(host, where[0]), where[1]);
    }

    /** [list path, key] of the element at path: in its parent list or in a list under the parent. */
    static String[] locate(Store store, String host, String path) {
        int slash = path.lastIndexOf('/');
        if (slash <= 0) return null;
        String parent = path.substring(0, slash);
        String key = path.substring(slash + 1);
        if (Store.find(store.get(host, parent), key) != null) return new String[]{parent, key};
        for (String p : store.paths(host)) {
            if (p.startsWith(parent + "/") && Store.find(store.get(host, p), key) != null) return new String[]{p, key};
        }
        return null;
    }

    private static JsonArray select(JsonArray list, Map<String, String> query, String service) {
        String text = query.getOrDefault("query", query.getOrDefault("search", query.getOrDefault("searchString",
                query.getOrDefault("name", "")))).toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (e.isJsonObject() && !matches(e.getAsJsonObject(), query, service)) continue;
            JsonElement searched = service.equals(DEPARTMENT) && e.isJsonObject() ? e.getAsJsonObject().get("name") : e; // a department by its name
            if (!text.isEmpty() && !String.valueOf(searched).toLowerCase(Locale.ROOT).contains(text)) continue;
            out.add(e);
        }
        return out;
    }

    private static boolean matches(JsonObject o, Map<String, String> query, String service) {
        for (Map.Entry<String, String> q : query.entrySet()) {
            if (PAGING.contains(q.getKey()) || q.getValue().isEmpty()) continue;
            String field = STATUS_FIELD.get(service);
            if (q.getKey().equals("status") && field != null && field.indexOf('.') < 0) { // a status filter: the field the service keeps it in
                if (!q.getValue().equals(statusOf(service, o))) return false;
                continue;
            }
            JsonElement f = o.get(q.getKey());
            if (f != null && f.isJsonObject()) f = f.getAsJsonObject().has("code") ? f.getAsJsonObject().get("code") : f.getAsJsonObject().get("xml_id");
            if (f != null && f.isJsonPrimitive() && !f.getAsString().equals(q.getValue())) return false;
        }
        return true;
    }

    static JsonArray page(JsonArray list, Map<String, String> query) {
        int limit = number(query.get("limit"), number(query.get("size"), list.size()));
        int offset = query.containsKey("offset") ? number(query.get("offset"), 0)
                : number(query.get("page"), 0) * Math.max(limit, 0);
        JsonArray out = new JsonArray();
        for (int i = Math.max(offset, 0); i < list.size() && out.size() < limit; i++) out.add(list.get(i));
        return out;
    }

    static int number(String s, int otherwise) {
        try {
            return s == null || s.isEmpty() ? otherwise : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private Api.Reply write(Api.Call call, Store store, String path) {
        JsonElement sentJson = call.json();
        JsonObject sent = sentJson.isJsonObject() ? sentJson.getAsJsonObject() : new JsonObject();
        String[] here = locate(store, call.host, path);
        if (here != null && !call.method.equals("POST")) { // a change of one element
            if (here[0].startsWith("/apiv2/eco_control/")) dropBlanks(sent);
            if (service(here[0]).equals(ACTS)) act(store, call.host, sent, null);
            resolve(store, call.host, service(here[0]), sent);
            store.put(call.host, here[0] + "/" + here[1], sent);
            return status(here[0], here[0], Store.find(store.get(call.host, here[0]), here[1]), "changed");
        }
        // an action on an element: .../{id}/{action}
        int slash = path.lastIndexOf('/');
        String[] target = slash > 0 ? locate(store, call.host, path.substring(0, slash)) : null;
        if (target != null) {
            String action = path.substring(slash + 1);
            String service = service(target[0]);
            JsonObject change = new JsonObject();
            for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
                change.add(RENAMED.getOrDefault(service, Map.of()).getOrDefault(e.getKey(), e.getKey()), e.getValue());
            }
            if (action.equals("assessment")) { // a rating: the element's assessment (code, comment, date)
                JsonObject assessment = new JsonObject();
                assessment.addProperty("code", number(sent.has("assessmentCode") ? sent.get("assessmentCode").getAsString() : null, 0)); // a form field: its number
                assessment.add("text", sent.get("text"));
                assessment.addProperty("date", now());
                change = new JsonObject();
                change.add("assessment", assessment);
            }
            if (action.equals("comment")) {
                JsonObject element = Store.find(store.get(call.host, target[0]), target[1]);
                JsonArray comments = element.has("comments") && element.get("comments").isJsonArray()
                        ? element.getAsJsonArray("comments") : new JsonArray();
                comments.add(sent);
                change = new JsonObject();
                change.add("comments", comments);
            }
            store.put(call.host, target[0] + "/" + target[1], change);
            setStatus(store, call.host, target[0], target[1], STATUS.getOrDefault(service, Map.of()).get(action));
            return status(service, target[0], Store.find(store.get(call.host, target[0]), target[1]), action);
        }
        if (!call.method.equals("POST")) return null; // a plain PUT of a stored value: the generic store
        // a new element of the collection (of its "my" list when the seed has one)
        String list = store.get(call.host, path + "/my") != null ? path + "/my" : path;
        sent.remove("id");
        if (list.startsWith("/apiv2/eco_control/")) dropBlanks(sent);
        resolve(store, call.host, service(list), sent);
        if (!sent.has("dateCreate") && anyHas(store.get(call.host, list), "dateCreate")) sent.addProperty("dateCreate", now()); // dated as its list's items are
        if (!sent.has("create_date") && anyHas(store.get(call.host, list), "create_date")) sent.addProperty("create_date", java.time.Instant.now().getEpochSecond()); // in seconds
        if (ID_KEY.containsKey(service(list))) sent.addProperty(ID_KEY.get(service(list)), Long.parseLong(store.newId()));
        if (service(list).equals(ACTS)) act(store, call.host, sent, Store.keyOf(sent));
        if (service(list).equals(HAZARD)) sent.add("user_creator", employee(call, store)); // its applicant: the signed-in user
        JsonObject added = store.add(call.host, list, sent).getAsJsonObject();
        String id = Store.keyOf(added);
        if (!added.has("code")) store.put(call.host, list + "/" + id, code(id));
        if (NUMBERED.contains(service(list)) && !added.has("order")) { // its number: one past the list's highest
            JsonObject order = new JsonObject();
            order.addProperty("order", highest(store.get(call.host, list), "order") + 1);
            store.put(call.host, list + "/" + id, order);
        }
        setStatus(store, call.host, list, id, STATUS.getOrDefault(service(list), Map.of()).get("create"));
        return status(service(list), list, Store.find(store.get(call.host, list), id), "created");
    }

    /** Now, as the services write their dates (2026-12-10T09:00:00+03:00). */
    private static String now() {
        return OffsetDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"));
    }

    /** Whether an element of the list has the field. */
    private static boolean anyHas(JsonElement list, String field) {
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) if (e.isJsonObject() && e.getAsJsonObject().has(field)) return true;
        }
        return false;
    }

    private static int highest(JsonElement list, String field) {
        int max = 0;
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonElement v = e.isJsonObject() ? e.getAsJsonObject().get(field) : null;
                if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) max = Math.max(max, v.getAsInt());
            }
        }
        return max;
    }

    private static final String ACTS = "/apiv2/eco_control/acts";
    /** The key a service's elements carry their id under where it isn't "id" (the eco control's models read ID, Id). */
    private static final Map<String, String> ID_KEY = Map.of(ACTS, "Id", "/apiv2/eco_control/discrepancies/requests", "ID");

    /**
     * An act as its model reads it: the comment that the form sends under Act_BeforePhotoUrl (the model's list of
     * photos) kept as its comment, its department's name, its violation type's title and name; a new one [id] also
     * its title and its inspector (the curator who sends it: his id and the name the app shows).
     */
    private static void act(Store store, String host, JsonObject sent, String id) {
        if (sent.has("Act_BeforePhotoUrl") && sent.get("Act_BeforePhotoUrl").isJsonPrimitive()) sent.add("Act_Comment", sent.remove("Act_BeforePhotoUrl"));
        JsonObject department = sent.has("Act_DepartmentId") ? Store.find(store.get(host, "/apiv2/eco_control/departments"), sent.get("Act_DepartmentId").getAsString()) : null;
        if (department != null) sent.add("Act_DepartmentName", department.get("title"));
        JsonObject type = sent.has("Act_ViolationTypeId") ? violationType(store.get(host, "/apiv2/eco_control/violation_types"), sent.get("Act_ViolationTypeId").getAsString()) : null;
        if (type != null) {
            sent.add("Act_ViolationTypeTitle", type.get("title"));
            sent.add("Act_ViolationTypeName", type.get("name"));
        }
        if (id == null) return;
        sent.addProperty("Title", "Акт " + id);
        JsonElement check = store.get(host, "/apiv2/eco_control/curators/me/check");
        JsonElement curator = check != null && check.isJsonArray() && !check.getAsJsonArray().isEmpty() ? check.getAsJsonArray().get(0).getAsJsonObject().get("curatorData") : null;
        if (curator != null && curator.isJsonObject()) {
            sent.add("Act_InspectorsId", curator.getAsJsonObject().get("id"));
            sent.add("Act_InspectorsText", curator.getAsJsonObject().get("title"));
        }
    }

    /** The violation type of [id] among [types] or their children, at any depth (null when there is none). */
    private static JsonObject violationType(JsonElement types, String id) {
        JsonObject type = Store.find(types, id);
        for (int i = 0; type == null && types != null && types.isJsonArray() && i < types.getAsJsonArray().size(); i++) {
            type = violationType(types.getAsJsonArray().get(i).getAsJsonObject().get("children"), id);
        }
        return type;
    }

    /** The signed-in user's card in the employees' list (null when there is none). */
    private static JsonObject employee(Api.Call call, Store store) {
        JsonObject me = Mobile.user(call, store);
        return me == null ? null : Store.find(store.get(EMPLOYEES_HOST, "/apiv2/employee"), me.get("id").getAsString());
    }

    /** The eco control's fields its models read as numbers. */
    private static final Set<String> ECO_NUMBERS = Set.of("ID", "Id", "DiscrepancyWarning_UserId", "Act_DepartmentId",
            "Act_InspectorsId", "Act_ViolationCount", "Act_ViolationTypeId");

    /** The eco control's forms send every field, a number not filled in (a new one's ID) blank: no value. */
    private static void dropBlanks(JsonObject sent) {
        sent.entrySet().removeIf(e -> ECO_NUMBERS.contains(e.getKey()) && e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty());
    }

    /** The dictionary codes [sent] holds (RESOLVED, by service) replaced by the dictionaries' entries. */
    private static void resolve(Store store, String host, String service, JsonObject sent) {
        for (String[] r : RESOLVED.getOrDefault(service, new String[0][])) {
            int dot = r[0].indexOf('.');
            JsonElement code = dot < 0 ? sent.remove(r[0]) : sent.has(r[0].substring(0, dot)) && sent.get(r[0].substring(0, dot)).isJsonObject()
                    ? sent.getAsJsonObject(r[0].substring(0, dot)).get(r[0].substring(dot + 1)) : null;
            if (code != null && code.isJsonArray()) { // a list of codes: the list of entries
                JsonArray entries = new JsonArray();
                for (JsonElement c : code.getAsJsonArray()) {
                    JsonObject entry = c.isJsonPrimitive() ? Store.find(store.get(host, r[2]), c.getAsString()) : null;
                    if (entry != null) entries.add(entry);
                }
                sent.add(r[1].replace("[]", ""), entries);
                continue;
            }
            JsonObject entry = code == null || !code.isJsonPrimitive() ? null : Store.find(store.get(host, r[2]), code.getAsString());
            if (entry != null && entry.has("full")) { // an address (short, full) as the element reads it: its name and value
                entry.add("name", entry.get("short"));
                entry.add("value", entry.get("full"));
            }
            if (entry != null && r[1].endsWith("[]")) {
                JsonArray entries = new JsonArray();
                entries.add(entry);
                sent.add(r[1].substring(0, r[1].length() - 2), entries);
            } else if (entry != null) sent.add(r[1], entry);
        }
    }

    private static JsonObject code(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("code", id);
        return o;
    }

    private Api.Reply delete(Api.Call call, Store store, String path) {
        String[] here = locate(store, call.host, path);
        if (here == null) return null;
        String service = service(here[0]);
        String canceled = STATUS.getOrDefault(service, Map.of()).get("delete");
        JsonObject element;
        if (canceled != null) {
            setStatus(store, call.host, here[0], here[1], canceled);
            element = Store.find(store.get(call.host, here[0]), here[1]);
        } else {
            element = store.remove(call.host, here[0] + "/" + here[1]).getAsJsonObject();
        }
        return status(service, here[0], element, "deleted");
    }

    /** The service of a list path: without a trailing "my..." list name. */
    static String service(String list) {
        String s = list;
        while (true) {
            int slash = s.lastIndexOf('/');
            String last = s.substring(slash + 1);
            if (slash > 0 && (last.equals("my") || last.startsWith("my_") || last.equals("responsible"))) s = s.substring(0, slash);
            else return s;
        }
    }

    private static void setStatus(Store store, String host, String list, String key, String code) {
        if (code == null) return;
        JsonObject element = Store.find(store.get(host, list), key);
        if (element == null) return;
        String field = STATUS_FIELD.getOrDefault(service(list), "status");
        JsonObject change = new JsonObject();
        int dot = field.indexOf('.');
        if (dot > 0) {
            String name = field.substring(0, dot);
            String sub = field.substring(dot + 1);
            JsonObject s = null; // the service's status of that code, named
            JsonElement statuses = store.get(host, STATUSES.getOrDefault(service(list), service(list) + "/statuses"));
            if (statuses != null && statuses.isJsonArray()) for (JsonElement e : statuses.getAsJsonArray()) {
                JsonElement c = e.getAsJsonObject().get(sub);
                if (c != null && code.equals(c.getAsString())) s = e.getAsJsonObject().deepCopy();
            }
            if (s == null) {
                s = element.get(name) != null && element.get(name).isJsonObject() ? element.getAsJsonObject(name) : new JsonObject();
                s.addProperty(sub, code);
                if (s.has("name") || !s.has("id")) s.addProperty("name", code);
            }
            change.add(name, s);
        } else {
            change.addProperty(field, code);
        }
        store.put(host, list + "/" + key, change);
    }

    /** The element's status code. */
    private static String statusOf(String service, JsonObject element) {
        String field = STATUS_FIELD.getOrDefault(service, "status");
        int dot = field.indexOf('.');
        JsonElement v = element.get(dot > 0 ? field.substring(0, dot) : field);
        if (v != null && v.isJsonObject() && dot > 0) v = v.getAsJsonObject().get(field.substring(dot + 1));
        return v == null || v.isJsonNull() || !v.isJsonPrimitive() ? null : v.getAsString();
    }

    private static Api.Reply status(String service, String list, JsonObject element, String what) {
        service = service(service);
        if (PLAIN.contains(service) || ENTITY.get(service) == null && list.startsWith("/apiv2/employee")) {
            return new Api.Reply(200, one(element));
        }
        JsonObject s = new JsonObject();
        s.addProperty("successful", true);
        s.addProperty("message", MESSAGES.getOrDefault(what, "Выполнено"));
        s.addProperty("code", Store.keyOf(element));
        JsonElement st = element.get("status");
        String code = statusOf(service, element);
        if (STATUS_OBJECT.contains(service) && st != null && st.isJsonObject()) s.add("status", st);
        else s.addProperty("status", code == null ? what : code);
        String key = ENTITY.get(service);
        if (key != null && key.endsWith("[]")) {
            JsonArray a = new JsonArray();
            a.add(element);
            s.add(key.substring(0, key.length() - 2), a);
        } else if (key != null) {
            s.add(key, element);
        }
        return new Api.Reply(200, one(s));
    }
}
