/*
 * Stand-in for the company's servers: the ideas bank (app.company.example /api/v1/mobile/ideas...). Ideas are kept
 * whole (the app's Idea) in the list /api/v1/mobile/ideas; the dictionaries (companies, departments, divisions,
 * statuses, classificators) and the booklet are plain seed entries the generic store serves.
 *  - GET ideas?offset&limit&name&isPublished&filter&orgId&departmentId&divisionId&offerClassificatorIds: the ideas that
 *    match (name: a search text; isPublished: a status other than the draft's "0" or not; filter: the user's code,
 *    their own), newest first, paged;
 *  - GET ideas/{id}; POST ideas (CreateIdeaRequest): a new idea, status "0" (a draft), its ids turned into the
 *    dictionaries' {id, name}; PUT ideas/{id} (UpdateIdeaRequest) the same change; POST ideas/publish {ideaId}: status
 *    "1" (published). The statuses are the codes of the dictionary ideas/statuses; dates read yyyy-MM-ddTHH:mm:ss.SSS;
 *  - POST ideas/attachments {ideaId, name, contentType, content (base64)}, DELETE ideas/{id}/attachments/{fileId};
 *  - POST ideas/authors {ideaId, userTN (the user's code), partInProject}: an author named (fullName, positionName) as
 *    the employees' list has that user, PUT ideas/authors {ideaId, authorId, partInProject}, DELETE
 *    ideas/{id}/authors/{authorId}.
 * Each change answers the idea as it now is.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Locale;

final class Ideas implements Api.Route {

    private static final String HOST = Mobile.HOST;
    private static final String IDEAS = "/api/v1/mobile/ideas";
    private static final String DRAFT = "0";
    private static final String PUBLISHED = "1";

    @Override
    public Api.Reply answer(Api.Call call, Store store) {
        if (!call.host.equals(HOST)) return null;
        String path = Store.norm(call.path);
        if (!path.equals(IDEAS) && !path.startsWith(IDEAS + "/")) return null;
        String[] p = path.equals(IDEAS) ? new String[0] : path.substring(IDEAS.length() + 1).split("/");
        String m = call.method;
        JsonElement sentJson = call.json();
        JsonObject sent = sentJson.isJsonObject() ? sentJson.getAsJsonObject() : new JsonObject();
        if (p.length == 0 && m.equals("GET")) return list(call, store);
        if (p.length == 0 && m.equals("POST")) {
            JsonObject idea = new JsonObject();
            idea.addProperty("id", Integer.parseInt(store.newId()));
            idea.addProperty("dateCreated", now());
            idea.addProperty("status", DRAFT);
            JsonObject me = Mobile.user(call, store);
            if (me != null) idea.add("publisher", me.get("loginAd"));
            idea.add("authors", new JsonArray());
            idea.add("attachments", new JsonArray());
            idea.add("statusHistories", new JsonArray());
            fill(store, idea, sent);
            store.add(HOST, IDEAS, idea);
            return new Api.Reply(200, idea);
        }
        if (p.length == 1 && p[0].equals("publish") && m.equals("POST")) {
            JsonObject idea = idea(store, sent.get("ideaId"));
            if (idea == null) return Api.notFound(call);
            idea.addProperty("status", PUBLISHED);
            idea.addProperty("datePublish", now());
            return save(store, idea);
        }
        if (p.length == 1 && p[0].equals("attachments") && m.equals("POST")) {
            JsonObject idea = idea(store, sent.get("ideaId"));
            if (idea == null) return Api.notFound(call);
            JsonObject file = new JsonObject();
            file.addProperty("id", store.newId());
            file.add("name", sent.get("name"));
            file.add("contentType", sent.get("contentType"));
            String content = sent.has("content") && !sent.get("content").isJsonNull() ? sent.get("content").getAsString() : "";
            file.addProperty("contentSize", content.length() * 3L / 4);
            idea.getAsJsonArray("attachments").add(file);
            return save(store, idea);
        }
        if (p.length == 1 && p[0].equals("authors") && (m.equals("POST") || m.equals("PUT"))) {
            JsonObject idea = idea(store, sent.get("ideaId"));
            if (idea == null) return Api.notFound(call);
            JsonArray authors = idea.getAsJsonArray("authors");
            JsonObject author = m.equals("PUT") ? Store.find(authors, text(sent, "authorId")) : null;
            if (m.equals("PUT") && author == null) return Api.notFound(call);
            if (author == null) {
                author = new JsonObject();
                author.addProperty("id", Integer.parseInt(store.newId()));
                author.add("userTN", sent.get("userTN"));
                JsonObject person = Mobile.employee(store, text(sent, "userTN")); // the name the employees' list holds for that number
                if (person != null) {
                    author.addProperty("fullName", (text(person, "lastName") + " " + text(person, "firstName") + " " + text(person, "middleName")).trim());
                    author.add("positionName", person.get("positionName"));
                }
                authors.add(author);
            }
            for (String f : new String[]{"fullName", "positionName", "partInProject"}) if (sent.has(f)) author.add(f, sent.get(f));
            return save(store, idea);
        }
        if (p.length >= 1 && p[0].matches("\\d+")) {
            JsonObject idea = Store.find(store.get(HOST, IDEAS), p[0]);
            if (idea == null) return Api.notFound(call);
            if (p.length == 1 && m.equals("GET")) return new Api.Reply(200, idea);
            if (p.length == 1 && m.equals("PUT")) {
                fill(store, idea, sent);
                return save(store, idea);
            }
            if (p.length == 3 && m.equals("DELETE") && (p[1].equals("attachments") || p[1].equals("authors"))) {
                JsonArray list = idea.getAsJsonArray(p[1]);
                JsonObject gone = Store.find(list, p[2]);
                if (gone == null) return Api.notFound(call);
                list.remove(gone);
                return save(store, idea);
            }
        }
        return null;
    }

    private static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"));
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject idea(Store store, JsonElement id) {
        return id == null || id.isJsonNull() ? null : Store.find(store.get(HOST, IDEAS), id.getAsString());
    }

    private static Api.Reply save(Store store, JsonObject idea) {
        idea.addProperty("lastEdited", now());
        store.put(HOST, IDEAS + "/" + idea.get("id").getAsString(), idea);
        return new Api.Reply(200, Store.find(store.get(HOST, IDEAS), idea.get("id").getAsString()));
    }

    /** The request's texts as they are, its ids as the dictionaries' {id, name}. */
    private static void fill(Store store, JsonObject idea, JsonObject sent) {
        for (String f : new String[]{"name", "problem", "solution", "result", "comment", "rational", "paymentCurrencyId"}) {
            if (sent.has(f)) idea.add(f, sent.get(f));
        }
        String[][] refs = {{"orgId", "org", "companies"}, {"departmentId", "department", "departments"},
                {"divisionId", "division", "divisions"}, {"offerClassificatorId", "offerClassificator", "classificators"}};
        for (String[] r : refs) {
            if (!sent.has(r[0]) || sent.get(r[0]).isJsonNull()) continue;
            JsonObject entry = Store.find(store.get(HOST, IDEAS + "/" + r[2]), sent.get(r[0]).getAsString());
            if (entry != null) {
                JsonObject ref = new JsonObject();
                ref.add("id", entry.get("id"));
                ref.add("name", entry.get("name"));
                idea.add(r[1], ref);
            }
        }
    }

    private Api.Reply list(Api.Call call, Store store) {
        JsonElement all = store.get(HOST, IDEAS);
        JsonArray matches = new JsonArray();
        String name = call.query.getOrDefault("name", "").toLowerCase(Locale.ROOT);
        String published = call.query.getOrDefault("isPublished", "");
        String filter = call.query.getOrDefault("filter", ""); // the user's code: their own ideas only
        JsonObject me = filter.isEmpty() ? null : Mobile.user(call, store);
        String mine = me != null && filter.equals(text(me, "userCode")) ? text(me, "loginAd") : null;
        if (all != null && all.isJsonArray()) {
            for (int i = all.getAsJsonArray().size() - 1; i >= 0; i--) {
                JsonObject idea = all.getAsJsonArray().get(i).getAsJsonObject();
                if (!text(idea, "name").toLowerCase(Locale.ROOT).contains(name)) continue;
                if (!published.isEmpty() && Boolean.parseBoolean(published) == text(idea, "status").equals(DRAFT)) continue;
                if (!filter.isEmpty() && (mine == null || !mine.equals(text(idea, "publisher")))) continue;
                boolean keep = true;
                String[][] refs = {{"orgId", "org"}, {"departmentId", "department"}, {"divisionId", "division"},
                        {"offerClassificatorIds", "offerClassificator"}};
                for (String[] r : refs) {
                    String want = call.query.getOrDefault(r[0], "");
                    JsonElement ref = idea.get(r[1]);
                    String have = ref != null && ref.isJsonObject() ? text(ref.getAsJsonObject(), "id") : "";
                    if (!want.isEmpty() && !java.util.Arrays.asList(want.split(",")).contains(have)) keep = false;
                }
                if (keep) matches.add(idea);
            }
        }
        return new Api.Reply(200, Items.page(matches, call.query));
    }
}
