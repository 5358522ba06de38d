/*
 * Stand-in for the company's servers: the change requests (portal.example /apiv2/jira/...), the calls whose answers
 * are not the {"items"} envelope of the other apiv2 services or that read the issues in another way ({@link Items}
 * serves the rest: one issue or story by its code):
 *  - GET issues/my and user_stories/my?isCompleted&isAssessed: the user's issues (stories), narrowed to the completed
 *    ones (a compliteDate) or not and to the assessed ones (an assessment kept) or not where the query asks, paged by
 *    offset and limit, in the envelope;
 *  - GET auth: the user's Jira token (seed /standin/jira/auth), as it is;
 *  - GET projects/access?key&issueId: keeps the access request (/standin/jira/access_requests), answers {};
 *  - GET issues/my/assessed and issues/my/not_assessed: the user's issues waiting for an assessment or not
 *    (waitingForAssess), narrowed by title, paged by offset and limit, in the envelope;
 *  - POST issues/{code}/assessment {timeAssessment, qualityAssessment, costAssessment, userRole}: keeps the role's
 *    assessment on the issue, which then waits for none; answers {ratingModel: [{zniModel: the issue}]};
 *  - POST issues/{code}/comment {textBody, htmlBody, ...}: adds the comment to the issue; answers
 *    {success, success_comment, success_notify}.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class Jira implements Api.Route {

    private static final String HOST = "portal.example";
    private static final String BASE = "/apiv2/jira";
    private static final String MY = BASE + "/issues/my";

    @Override
    public Api.Reply answer(Api.Call call, Store store) {
        if (!call.host.equals(HOST)) return null;
        String path = Store.norm(call.path);
        if (!path.startsWith(BASE + "/")) return null;
        String m = call.method;
        if (m.equals("GET") && path.equals(BASE + "/auth")) {
            JsonElement auth = store.get(HOST, "/standin/jira/auth");
            return auth == null ? Api.notFound(call) : new Api.Reply(200, auth);
        }
        if (m.equals("GET") && path.equals(BASE + "/projects/access")) {
            JsonObject request = new JsonObject();
            request.addProperty("key", call.query.getOrDefault("key", ""));
            request.addProperty("issueId", call.query.getOrDefault("issueId", ""));
            store.add(HOST, "/standin/jira/access_requests", request);
            return new Api.Reply(200, new JsonObject());
        }
        if (m.equals("GET") && (path.equals(MY) || path.equals(BASE + "/user_stories/my"))) {
            JsonElement all = store.get(HOST, path);
            if (all == null || !all.isJsonArray()) return null;
            JsonArray matches = new JsonArray();
            for (JsonElement e : all.getAsJsonArray()) {
                JsonObject fields = e.getAsJsonObject().has("fields") && e.getAsJsonObject().get("fields").isJsonObject()
                        ? e.getAsJsonObject().getAsJsonObject("fields") : new JsonObject();
                boolean completed = kept(fields, "compliteDate");
                boolean assessed = kept(fields, "timeAssessment") || kept(fields, "qualityAssessment") || kept(fields, "costAssessment");
                if (asked(call, "isCompleted", completed) && asked(call, "isAssessed", assessed)) matches.add(e);
            }
            return new Api.Reply(200, Items.envelope(Items.page(matches, call.query), matches.size()));
        }
        if (m.equals("GET") && (path.equals(MY + "/assessed") || path.equals(MY + "/not_assessed"))) {
            boolean waiting = path.endsWith("/not_assessed");
            String title = call.query.getOrDefault("title", "").toLowerCase(Locale.ROOT);
            JsonArray matches = new JsonArray();
            JsonElement all = store.get(HOST, MY);
            if (all != null && all.isJsonArray()) {
                for (JsonElement e : all.getAsJsonArray()) {
                    JsonObject issue = e.getAsJsonObject();
                    boolean w = issue.has("waitingForAssess") && issue.get("waitingForAssess").getAsBoolean();
                    JsonElement fields = issue.get("fields");
                    String t = fields != null && fields.isJsonObject() && fields.getAsJsonObject().has("title")
                            ? fields.getAsJsonObject().get("title").getAsString().toLowerCase(Locale.ROOT) : "";
                    if (w == waiting && t.contains(title)) matches.add(issue);
                }
            }
            return new Api.Reply(200, Items.envelope(Items.page(matches, call.query), matches.size()));
        }
        if (m.equals("POST") && path.startsWith(BASE + "/issues/")) {
            String[] p = path.substring((BASE + "/issues/").length()).split("/");
            if (p.length != 2) return null;
            JsonObject issue = Store.find(store.get(HOST, MY), p[0]);
            if (issue == null) return Api.notFound(call);
            JsonElement sent = call.json();
            JsonObject change = new JsonObject();
            if (p[1].equals("assessment") && sent.isJsonObject()) {
                JsonObject fields = issue.has("fields") && issue.get("fields").isJsonObject() ? issue.getAsJsonObject("fields") : new JsonObject();
                for (String a : new String[]{"timeAssessment", "qualityAssessment", "costAssessment"}) {
                    if (sent.getAsJsonObject().has(a)) fields.add(a, sent.getAsJsonObject().get(a));
                }
                change.add("fields", fields);
                change.addProperty("waitingForAssess", false);
                store.put(HOST, MY + "/" + p[0], change);
                JsonObject rated = new JsonObject();
                rated.add("zniModel", Store.find(store.get(HOST, MY), p[0]));
                JsonArray ratingModel = new JsonArray();
                ratingModel.add(rated);
                JsonObject answer = new JsonObject();
                answer.add("ratingModel", ratingModel);
                return new Api.Reply(200, answer);
            }
            if (p[1].equals("comment")) {
                JsonArray comments = issue.has("comments") && issue.get("comments").isJsonArray() ? issue.getAsJsonArray("comments") : new JsonArray();
                comments.add(sent);
                change.add("comments", comments);
                store.put(HOST, MY + "/" + p[0], change);
                JsonObject answer = new JsonObject();
                answer.addProperty("success", true);
                answer.addProperty("success_comment", true);
                answer.addProperty("success_notify", true);
                return new Api.Reply(200, answer);
            }
        }
        return null;
    }

    private static boolean kept(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    /** Whether a value is what the query's flag asks for; any value where the query has no such flag. */
    private static boolean asked(Api.Call call, String flag, boolean value) {
        String q = call.query.get(flag);
        return q == null || q.isEmpty() || Boolean.parseBoolean(q) == value;
    }
}
