/*
 * Stand-in for the company's servers: documents to approve and sign (api.example /api/v1|v2/doc/...). The user's
 * tasks are kept in /standin/doc/tasks (seed), each a task of the list (DocTaskItem fields: workflow_id,
 * workflow_subworkflow_id, workflow_subworkflow_task_id, doc_name, status, opened_by_user, ...) with its
 * details under "details" ({attachments, doc_info, task_info, signing_methods}).
 *  - GET v2 tasks/list?sort&search: {ok, warning, value: {assignments, new_tasks_amount (not yet opened)}};
 *    GET v1 tasks/list?sort&limit&page&search: {data, pagination}; only open tasks, soonest due first;
 *  - GET v1|v2 tasks/detail/{work}/{subwork}/{task}: {ok, warning, value: details}; the task counts as opened;
 *  - POST v2 tasks/signing/...: the signing method chosen; POST v1 contract_v2/signing/... (sign) and
 *    .../reject: a confirmation by SMS is needed: {ok, value: {need_sms_confirm, confirm_key, expiresIn}}, for a
 *    rejection with valueCache {cacheId, data: Base64 of the windows-1251 sheet (doc_name, the comment sent)}. The SMS
 *    is a device the stand-in lacks: the code sent is kept in the Store at /standin/doc/sms_codes/{confirm_key}
 *    (a test reads it there);
 *  - POST .../confirm (confirm_key, confirm_code, confirm_reject, ...): with the right code the task is signed
 *    (or rejected) and leaves the list, answered {ok, warning, message}; a wrong code is refused (400, "Неверный код подтверждения");
 *  - PUT v1 tasks/close/... (disposition, comment): the task is closed, keeping both, and leaves the list; GET v1 contract/rejections: the seed's reasons;
 *  - GET api/v1/doc/attachment/download/{id} (on portal.example, docs.example and docs-service.example, the hosts the
 *    app downloads from): the file of an attachment of one of the user's tasks, its content kept in
 *    /standin/doc/files ({id, content}) and sent with the attachment's mimetype.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Locale;

final class Docs implements Api.Route {

    private static final String HOST = "api.example";
    private static final String TASKS = "/standin/doc/tasks";
    private static final String CODES = "/standin/doc/sms_codes";
    private static final String FILES = "/standin/doc/files";
    private static final String DOWNLOAD = "/api/v1/doc/attachment/download/";
    private static final java.util.Set<String> FILE_HOSTS = java.util.Set.of("portal.example", "docs.example", "docs-service.example");
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public Api.Reply answer(Api.Call call, Store store) {
        if (FILE_HOSTS.contains(call.host) && call.method.equals("GET") && Store.norm(call.path).startsWith(DOWNLOAD)) {
            return download(call, store, Store.norm(call.path).substring(DOWNLOAD.length()));
        }
        if (!call.host.equals(HOST)) return null;
        String path = Store.norm(call.path);
        String m = call.method;
        if (m.equals("GET") && path.equals("/api/v2/doc/tasks/list")) {
            JsonArray open = open(store, call.query.getOrDefault("search", ""));
            int unseen = 0;
            for (JsonElement t : open) if (!t.getAsJsonObject().get("opened_by_user").getAsBoolean()) unseen++;
            JsonObject value = new JsonObject();
            value.add("assignments", open);
            value.addProperty("new_tasks_amount", unseen);
            return new Api.Reply(200, ok(value));
        }
        if (m.equals("GET") && path.equals("/api/v1/doc/tasks/list")) {
            JsonArray open = open(store, call.query.getOrDefault("search", ""));
            int limit = Math.max(1, Items.number(call.query.get("limit"), 20));
            int page = Math.max(1, Items.number(call.query.get("page"), 1)); // pages from 1
            JsonObject o = new JsonObject();
            o.add("data", Items.page(open, java.util.Map.of("limit", String.valueOf(limit), "page", String.valueOf(page - 1))));
            JsonObject pagination = new JsonObject();
            pagination.addProperty("currentPage", page);
            pagination.addProperty("itemsPerPage", limit);
            pagination.addProperty("totalItems", open.size());
            pagination.addProperty("totalPages", (open.size() + limit - 1) / limit);
            o.add("pagination", pagination);
            return new Api.Reply(200, o);
        }
        if (m.equals("GET") && path.equals("/api/v1/doc/contract/rejections")) return null; // the seed's list
        String[] ids = ids(path);
        if (ids == null) return null;
        String key = ids[0] + "_" + ids[1] + "_" + ids[2];
        JsonObject task = Store.find(store.get(HOST, TASKS), key);
        if (task == null) return Api.notFound(call);
        JsonElement sentJson = call.json();
        JsonObject sent = sentJson.isJsonObject() ? sentJson.getAsJsonObject() : new JsonObject();
        JsonObject change = new JsonObject();
        if (m.equals("GET") && path.contains("/tasks/detail/")) {
            change.addProperty("opened_by_user", true);
            store.put(HOST, TASKS + "/" + key, change);
            return new Api.Reply(200, ok(task.get("details")));
        }
        if (m.equals("POST") && path.startsWith("/api/v2/doc/tasks/signing/")) {
            change.add("sign_method", sent.get("sign_method"));
            store.put(HOST, TASKS + "/" + key, change);
            return new Api.Reply(200, new JsonObject());
        }
        if (m.equals("PUT") && path.startsWith("/api/v1/doc/tasks/close/")) {
            change.add("status", status("closed", "Закрыта"));
            change.add("disposition", sent.get("disposition"));
            change.add("comment", sent.get("comment"));
            store.put(HOST, TASKS + "/" + key, change);
            return new Api.Reply(200, new JsonObject());
        }
        if (m.equals("POST") && path.startsWith("/api/v1/doc/contract_v2/signing/")) {
            if (path.endsWith("/confirm")) {
                String expected = "";
                JsonElement code = store.get(HOST, CODES + "/" + text(sent, "confirm_key"));
                if (code != null && code.isJsonObject()) expected = text(code.getAsJsonObject(), "code");
                if (expected.isEmpty() || !expected.equals(text(sent, "confirm_code"))) {
                    JsonObject wrong = new JsonObject();
                    wrong.addProperty("message", "Неверный код подтверждения");
                    return new Api.Reply(400, wrong);
                }
                store.remove(HOST, CODES + "/" + text(sent, "confirm_key"));
                boolean reject = text(sent, "confirm_reject").equals("1");
                change.add("status", reject ? status("rejected", "Отклонено") : status("signed", "Подписано"));
                change.add("comment", sent.get("comment"));
                store.put(HOST, TASKS + "/" + key, change);
                JsonObject done = ok(null);
                done.remove("value");
                done.addProperty("message", reject ? "rejected" : "signed");
                return new Api.Reply(200, done);
            }
            // sign (no further segment) or reject: an SMS code to confirm with
            int confirmKey = 100000 + RANDOM.nextInt(900000);
            JsonObject code = new JsonObject();
            code.addProperty("code", String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000)));
            code.addProperty("task", key);
            store.put(HOST, CODES + "/" + confirmKey, code);
            JsonObject value = new JsonObject();
            value.addProperty("need_sms_confirm", true);
            value.addProperty("confirm_key", confirmKey);
            value.addProperty("expiresIn", 300);
            JsonObject reply = ok(value);
            if (path.endsWith("/reject")) {
                // the rejection sheet to be confirmed: Base64 of its windows-1251 text, made from what was sent
                String sheet = text(task, "doc_name") + "\n" + text(sent, "comment");
                JsonObject cache = new JsonObject();
                cache.addProperty("cacheId", String.valueOf(confirmKey));
                cache.addProperty("data", java.util.Base64.getEncoder().encodeToString(sheet.getBytes(java.nio.charset.Charset.forName("windows-1251"))));
                reply.add("valueCache", cache);
            }
            return new Api.Reply(200, reply);
        }
        return null;
    }

    /** An attachment's file: found among the user's tasks' attachments (or their children), its content from FILES. */
    private static Api.Reply download(Api.Call call, Store store, String id) {
        JsonElement all = store.get(HOST, TASKS);
        JsonObject attachment = null;
        if (all != null && all.isJsonArray()) {
            for (JsonElement t : all.getAsJsonArray()) {
                JsonElement details = t.getAsJsonObject().get("details");
                if (details == null || !details.isJsonObject() || !details.getAsJsonObject().has("attachments")) continue;
                for (JsonElement a : details.getAsJsonObject().getAsJsonArray("attachments")) {
                    if (text(a.getAsJsonObject(), "id").equals(id)) attachment = a.getAsJsonObject();
                    JsonElement children = a.getAsJsonObject().get("children");
                    JsonObject child = children == null ? null : Store.find(children, id);
                    if (child != null) attachment = child;
                }
            }
        }
        JsonObject file = attachment == null ? null : Store.find(store.get(HOST, FILES), id);
        if (file == null) return Api.notFound(call);
        return new Api.Reply(200, text(file, "content"), text(attachment, "mimetype"));
    }

    private static JsonObject ok(JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("ok", true);
        o.addProperty("warning", false);
        o.add("value", value);
        return o;
    }

    private static JsonObject status(String code, String name) {
        JsonObject s = new JsonObject();
        s.addProperty("code", code);
        s.addProperty("name", name);
        return s;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The {work, subwork, task} ids at the end of a task's path (before a trailing /confirm or /reject). */
    private static String[] ids(String path) {
        String[] p = path.split("/");
        int end = p.length;
        if (p[end - 1].equals("confirm") || p[end - 1].equals("reject")) end--;
        if (end < 3) return null;
        for (int i = end - 3; i < end; i++) if (!p[i].matches("\\d+")) return null;
        return new String[]{p[end - 3], p[end - 2], p[end - 1]};
    }

    /** The tasks still to do (not signed, rejected or closed), matching the search text, by due date. */
    private static JsonArray open(Store store, String search) {
        JsonElement all = store.get(HOST, TASKS);
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        if (all != null && all.isJsonArray()) {
            for (JsonElement e : all.getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                String status = t.get("status").getAsJsonObject().get("code").getAsString();
                if (status.equals("signed") || status.equals("rejected") || status.equals("closed")) continue;
                if (!text(t, "doc_name").toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) continue;
                JsonObject item = t.deepCopy();
                item.remove("details");
                item.remove("id");
                list.add(item);
            }
        }
        list.sort((a, b) -> text(a, "date_due").compareTo(text(b, "date_due")));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }
}
