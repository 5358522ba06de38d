/*
 * Stand-in for the company's servers: the feed's posts (app.company.example /api/v1|v2/mobile/info/...): news, blog
 * posts and community posts, each a PostPreview kept in its list (seed: /api/v2/mobile/info/news,
 * /api/v2/mobile/info/blog/posts, /api/v2/mobile/info/community/posts) with its PostDetail under "data".
 *  - POST v2 .../news, .../blog/posts (bitrixUserId), .../community/posts (communityId), .../feed (all three):
 *    the posts older than the body's fromDate (all without one) that match its filter (searchText, rubricIds),
 *    newest first, a page of PAGE, each with isRubric from the user's subscription to its rubric;
 *  - GET .../news/details/?id, .../blog/post/?id, .../community/post/?id: the post's PostDetail (its fields with
 *    those of its "data"; the lists answer the fields without "data", with the first of its comments as firstComment);
 *  - PUT .../view/ {id}: counts the user's first view; PUT .../like/ {id, isLiked}: the like and its count;
 *    POST .../favorite/ {id, isFavorite}; GET v1/mobile/info/posts/favorites/: the favourites;
 *  - POST .../comment/ {id, text}: adds the user's comment (its sourceId its id), answers the PostDetail;
 *  - POST v1 rubric/ and appointment/rubric/ {id, isSubscribe}: the subscription, answered with the rubrics subscribed;
 *  - POST v1/mobile/info/blog/post/ and community/post/ (a new post, published by its isPublish or .../publish/ {id});
 *  - communities (seed /api/v2/mobile/info/community/list): GET community/details/?id, PUT community/user/
 *    {communityId, type: join|leave} (membership and its count), GET user/communities/?type=all|author|favorite
 *    (the user's: joined, authored (or bitrixUserId's), favourite), GET
 *    v1/mobile/community/documents/count?entityId (the community's documents in the seed's list), GET
 *    v1/mobile/community/documents?entityId&parentId&search (a folder's documents, the root's when parentId is empty);
 *  - blogs (seed /api/v2/mobile/info/blog/all): GET blog/details?bitrixUserId, POST blog/subscribe
 *    {authorId, isSubscribe}; PUT v2 news/like/comment/ {newsId, commentId, isLiked}: the like of a post's comment
 *    (the comment named by its sourceId, the post of any list), answered with the comment and its likes' users;
 *  - POST v2 blog/all and community/list {page, filter.searchText, subjectId}: a page of the blogs or communities
 *    matching; GET v1 user/blogs?type=all|subscription|favorite: the blogs the user follows or saved;
 *  - the employee picker: GET v1/mobile/departments/?departmentId the departments whose parentId it is;
 *  - event forms (seed /api/v2/mobile/info/form): GET v2 form/?id the form; POST v2 form keeps the answers.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Feed implements Api.Route {

    private static final String HOST = Mobile.HOST;
    private static final String NEWS = "/api/v2/mobile/info/news";
    private static final String BLOG = "/api/v2/mobile/info/blog/posts";
    private static final String COMMUNITY = "/api/v2/mobile/info/community/posts";
    private static final String COMMUNITIES = "/api/v2/mobile/info/community/list";
    private static final String BLOGS = "/api/v2/mobile/info/blog/all";
    private static final int PAGE = 20;

    @Override
    public Api.Reply answer(Api.Call call, Store store) {
        if (!call.host.equals(HOST)) return null;
        String path = Store.norm(call.path);
        String m = call.method;
        if (m.equals("POST") && path.equals(NEWS)) return page(call, store, NEWS);
        if (m.equals("POST") && path.equals(BLOG)) return page(call, store, BLOG);
        if (m.equals("POST") && path.equals(COMMUNITY)) return page(call, store, COMMUNITY);
        if (m.equals("POST") && path.equals("/api/v2/mobile/info/feed")) return page(call, store, NEWS, BLOG, COMMUNITY);
        if (m.equals("GET") && path.equals("/api/v1/mobile/info/posts/favorites")) { // older than ?fromDate
            long from = Long.parseLong(call.query.getOrDefault("fromDate", String.valueOf(Long.MAX_VALUE)));
            JsonArray out = new JsonArray();
            for (String list : new String[]{NEWS, BLOG, COMMUNITY}) {
                for (JsonElement p : posts(store, list)) {
                    if (flag(p.getAsJsonObject(), "isFavorite") && date(p.getAsJsonObject()) < from) out.add(preview(p.getAsJsonObject()));
                }
            }
            return new Api.Reply(200, out);
        }
        Api.Reply social = social(call, store, path);
        if (social != null) return social;
        String list = path.startsWith("/api/v1/mobile/info/news") ? NEWS
                : path.startsWith("/api/v1/mobile/info/blog/post") ? BLOG
                : path.startsWith("/api/v1/mobile/info/community/post") ? COMMUNITY : null;
        if (list == null) return null;
        String action = path.substring(path.lastIndexOf('/') + 1);
        if (m.equals("GET") && (action.equals("details") || action.equals("post"))) {
            JsonObject post = Store.find(store.get(HOST, list), call.query.getOrDefault("id", ""));
            return post == null ? Api.notFound(call) : new Api.Reply(200, detail(post));
        }
        if (m.equals("POST") && action.equals("post")) return create(call, store, list);
        JsonElement sentJson = call.json();
        JsonObject sent = sentJson.isJsonObject() ? sentJson.getAsJsonObject() : new JsonObject();
        String id = sent.has("id") && !sent.get("id").isJsonNull() ? sent.get("id").getAsString() : "";
        JsonObject post = Store.find(store.get(HOST, list), id);
        if (post == null) return null;
        JsonObject change = new JsonObject();
        switch (action) {
            case "view":
                if (!flag(post, "isView")) change.addProperty("countViews", post.get("countViews").getAsInt() + 1);
                change.addProperty("isView", true);
                break;
            case "like":
                boolean liked = flag(sent, "isLiked");
                if (liked != flag(post, "isLiked")) change.addProperty("countLikes", post.get("countLikes").getAsInt() + (liked ? 1 : -1));
                change.addProperty("isLiked", liked);
                break;
            case "favorite":
                change.addProperty("isFavorite", flag(sent, "isFavorite"));
                break;
            case "comment": {
                JsonObject data = post.getAsJsonObject("data");
                JsonObject comment = new JsonObject();
                comment.addProperty("id", store.newId());
                comment.add("sourceId", comment.get("id")); // the id a comment's like names
                comment.add("text", sent.get("text"));
                comment.addProperty("dateCreate", System.currentTimeMillis());
                JsonObject me = Mobile.user(call, store);
                if (me != null) comment.add("author", me);
                comment.addProperty("isLiked", false);
                data.getAsJsonArray("comments").add(comment);
                change.add("data", data);
                change.addProperty("countComments", post.get("countComments").getAsInt() + 1);
                break;
            }
            case "publish":
            case "draft":
                change.addProperty("isDraft", action.equals("draft"));
                break;
            default:
                return null;
        }
        store.put(HOST, list + "/" + id, change);
        post = Store.find(store.get(HOST, list), id);
        boolean detail = action.equals("comment") || action.equals("publish") || action.equals("draft");
        return new Api.Reply(200, detail ? detail(post) : preview(post));
    }

    /** Communities (membership), blogs (subscription) and comment likes. */
    private static Api.Reply social(Api.Call call, Store store, String path) {
        String m = call.method;
        JsonElement sentJson = call.json();
        JsonObject sent = sentJson.isJsonObject() ? sentJson.getAsJsonObject() : new JsonObject();
        if (m.equals("GET") && path.equals("/api/v1/mobile/info/community/details")) {
            JsonObject c = Store.find(store.get(HOST, COMMUNITIES), call.query.getOrDefault("id", ""));
            if (c == null) return Api.notFound(call);
            c.addProperty("isAvailableToCreatePost", flag(c, "userIsMember"));
            return new Api.Reply(200, c);
        }
        if (m.equals("PUT") && path.equals("/api/v1/mobile/info/community/user")) {
            String id = sent.has("communityId") ? sent.get("communityId").getAsString() : "";
            JsonObject c = Store.find(store.get(HOST, COMMUNITIES), id);
            if (c == null) return Api.notFound(call);
            boolean join = sent.has("type") && sent.get("type").getAsString().equals("join");
            JsonObject change = new JsonObject();
            if (join != flag(c, "userIsMember")) change.addProperty("countMembers", c.get("countMembers").getAsInt() + (join ? 1 : -1));
            change.addProperty("userIsMember", join);
            store.put(HOST, COMMUNITIES + "/" + id, change);
            c = Store.find(store.get(HOST, COMMUNITIES), id);
            c.addProperty("isAvailableToCreatePost", join);
            return new Api.Reply(200, c);
        }
        if (m.equals("GET") && path.equals("/api/v1/mobile/info/user/communities")) { // type: all | author | favorite
            String type = call.query.getOrDefault("type", "all");
            JsonObject me = Mobile.user(call, store);
            String author = call.query.getOrDefault("bitrixUserId", me == null ? "" : me.get("bitrixUserId").getAsString());
            JsonArray out = new JsonArray();
            for (JsonElement e : posts(store, COMMUNITIES)) {
                JsonObject c = e.getAsJsonObject();
                boolean mine = c.has("author") && c.get("author").isJsonObject()
                        && author.equals(c.getAsJsonObject("author").get("bitrixUserId").getAsString());
                if (type.equals("author") ? mine : type.equals("favorite") ? flag(c, "groupIsFavorite") : flag(c, "userIsMember")) out.add(c);
            }
            return new Api.Reply(200, out);
        }
        if (m.equals("POST") && (path.equals("/api/v1/mobile/info/rubric") || path.equals("/api/v1/mobile/info/appointment/rubric"))) {
            String list = path.contains("appointment") ? "/standin/appointment_rubrics" : "/api/v1/mobile/info/rubrics";
            String id = sent.has("id") && !sent.get("id").isJsonNull() ? sent.get("id").getAsString() : "";
            if (Store.find(store.get(HOST, list), id) == null) return Api.notFound(call);
            JsonObject change = new JsonObject();
            change.addProperty("isSubscribe", flag(sent, "isSubscribe"));
            store.put(HOST, list + "/" + id, change);
            JsonArray subscribed = new JsonArray();
            for (JsonElement r : posts(store, list)) if (flag(r.getAsJsonObject(), "isSubscribe")) subscribed.add(r);
            return new Api.Reply(200, subscribed);
        }
        if (m.equals("GET") && path.equals("/api/v2/mobile/info/form")) { // an event registration form by its id
            JsonObject form = Store.find(store.get(HOST, "/api/v2/mobile/info/form"), call.query.getOrDefault("id", ""));
            return form == null ? Api.notFound(call) : new Api.Reply(200, form);
        }
        if (m.equals("POST") && path.equals("/api/v2/mobile/info/form")) { // an event registration form filled in
            JsonObject answer = sent.deepCopy();
            answer.addProperty("id", Long.parseLong(store.newId()));
            store.add(HOST, "/standin/form_answers", answer);
            JsonObject reply = new JsonObject();
            reply.add("id", answer.get("id"));
            reply.add("iblock_id", sent.get("iblockId"));
            return new Api.Reply(200, reply);
        }
        if (m.equals("GET") && path.equals("/api/v1/mobile/community/documents/count")) {
            int n = 0;
            for (JsonElement d : posts(store, "/api/v1/mobile/community/documents")) {
                JsonElement entity = d.getAsJsonObject().get("entityId");
                if (entity != null && entity.getAsString().equals(call.query.getOrDefault("entityId", ""))) n++;
            }
            return new Api.Reply(200, new com.google.gson.JsonPrimitive(n));
        }
        if (m.equals("GET") && path.equals("/api/v1/mobile/community/documents")) { // ?entityId&parentId (empty: the root, 0)&search
            String parent = call.query.getOrDefault("parentId", "");
            String search = call.query.getOrDefault("search", "").toLowerCase();
            JsonArray out = new JsonArray();
            for (JsonElement e : posts(store, "/api/v1/mobile/community/documents")) {
                JsonObject d = e.getAsJsonObject();
                if (!d.get("entityId").getAsString().equals(call.query.getOrDefault("entityId", ""))) continue;
                if (search.isEmpty() ? !d.get("parentId").getAsString().equals(parent.isEmpty() ? "0" : parent)
                        : !d.get("name").getAsString().toLowerCase().contains(search)) continue;
                out.add(d);
            }
            return new Api.Reply(200, out);
        }
        if (m.equals("GET") && path.equals("/api/v1/mobile/info/blog/details")) {
            JsonObject b = Store.find(store.get(HOST, BLOGS), call.query.getOrDefault("bitrixUserId", ""));
            return b == null ? Api.notFound(call) : new Api.Reply(200, b);
        }
        if (m.equals("POST") && path.equals("/api/v1/mobile/info/blog/subscribe")) {
            String id = sent.has("authorId") && !sent.get("authorId").isJsonNull() ? sent.get("authorId").getAsString() : "";
            JsonObject b = Store.find(store.get(HOST, BLOGS), id);
            if (b == null) return Api.notFound(call);
            boolean on = flag(sent, "isSubscribe");
            JsonObject change = new JsonObject();
            if (on != flag(b, "isSubscription")) change.addProperty("countSubscriptions", b.get("countSubscriptions").getAsInt() + (on ? 1 : -1));
            change.addProperty("isSubscription", on);
            store.put(HOST, BLOGS + "/" + id, change);
            return new Api.Reply(200, Store.find(store.get(HOST, BLOGS), id));
        }
        if (m.equals("GET") && path.equals("/api/v1/mobile/departments")) { // the departments under ?departmentId (a company's)
            String parent = call.query.getOrDefault("departmentId", "");
            JsonArray out = new JsonArray();
            for (JsonElement d : posts(store, "/api/v1/mobile/departments")) {
                JsonElement p = d.getAsJsonObject().get("parentId");
                if (p != null && !p.isJsonNull() && p.getAsString().equals(parent)) out.add(d);
            }
            return new Api.Reply(200, out);
        }
        if (m.equals("GET") && path.equals("/api/v1/mobile/info/user/blogs")) { // type: all | subscription | favorite
            String type = call.query.getOrDefault("type", "all");
            JsonArray out = new JsonArray();
            for (JsonElement b : posts(store, BLOGS)) {
                JsonObject blog = b.getAsJsonObject();
                if (type.equals("all") || (type.equals("subscription") && flag(blog, "isSubscription"))
                        || (type.equals("favorite") && flag(blog, "isFavorite"))) out.add(blog);
            }
            return new Api.Reply(200, out);
        }
        if (m.equals("POST") && (path.equals(BLOGS) || path.equals(COMMUNITIES))) { // a search: {page, filter, subjectId}
            String subject = sent.has("subjectId") && !sent.get("subjectId").isJsonNull() ? sent.get("subjectId").getAsString() : null;
            JsonObject filter = sent.has("filter") && sent.get("filter").isJsonObject() ? sent.getAsJsonObject("filter") : new JsonObject();
            String text = filter.has("searchText") && !filter.get("searchText").isJsonNull() ? filter.get("searchText").getAsString().toLowerCase() : "";
            int page = sent.has("page") && !sent.get("page").isJsonNull() ? sent.get("page").getAsInt() : 1;
            List<JsonElement> hits = new ArrayList<>();
            for (JsonElement e : posts(store, path)) {
                JsonObject o = e.getAsJsonObject();
                if (subject != null && !(o.has("subject") && o.get("subject").isJsonObject()
                        && o.getAsJsonObject("subject").get("id").getAsString().equals(subject))) continue;
                String where = (o.has("name") ? o.get("name").toString() : "") + (o.has("description") ? o.get("description").toString() : "")
                        + (o.has("author") ? o.get("author").toString() : "");
                if (!text.isEmpty() && !where.toLowerCase().contains(text)) continue;
                hits.add(e);
            }
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(page * PAGE, hits.size()); i++) out.add(hits.get(i));
            return new Api.Reply(200, out);
        }
        if (m.equals("PUT") && path.equals("/api/v2/mobile/info/news/like/comment")) { // any post's comment, by its sourceId
            String postId = sent.has("newsId") ? sent.get("newsId").getAsString() : "";
            String list = null;
            JsonObject post = null;
            for (String l : new String[]{NEWS, BLOG, COMMUNITY}) if (post == null && (post = Store.find(store.get(HOST, l), postId)) != null) list = l;
            if (post == null) return Api.notFound(call);
            JsonObject data = post.getAsJsonObject("data");
            String commentId = sent.has("commentId") ? sent.get("commentId").getAsString() : "";
            JsonObject comment = null;
            for (JsonElement c : data.getAsJsonArray("comments")) {
                JsonElement source = c.getAsJsonObject().get("sourceId");
                if (source != null && !source.isJsonNull() && source.getAsString().equals(commentId)) comment = c.getAsJsonObject();
            }
            if (comment == null) return Api.notFound(call);
            boolean liked = flag(sent, "isLiked");
            JsonObject likes = comment.has("likes") && comment.get("likes").isJsonObject() ? comment.getAsJsonObject("likes") : new JsonObject();
            int count = likes.has("count") && !likes.get("count").isJsonNull() ? likes.get("count").getAsInt() : 0;
            if (liked != flag(comment, "isLiked")) likes.addProperty("count", count + (liked ? 1 : -1));
            else likes.addProperty("count", count);
            // the users who liked it: the app reads its own like from them
            JsonObject me = Mobile.user(call, store);
            JsonArray users = new JsonArray();
            if (likes.has("users") && likes.get("users").isJsonArray()) for (JsonElement u : likes.getAsJsonArray("users")) {
                if (me == null || !u.getAsJsonObject().get("bitrixUserId").getAsString().equals(me.get("bitrixUserId").getAsString())) users.add(u);
            }
            if (liked && me != null) users.add(me);
            likes.add("users", users);
            comment.add("likes", likes);
            comment.addProperty("isLiked", liked);
            JsonObject change = new JsonObject();
            change.add("data", data);
            store.put(HOST, list + "/" + post.get("id").getAsString(), change);
            return new Api.Reply(200, comment);
        }
        return null;
    }

    /** A post as the lists show it: its fields without the PostDetail kept under "data". */
    private static JsonObject preview(JsonObject post) {
        JsonObject out = post.deepCopy();
        JsonElement data = out.remove("data");
        JsonElement comments = data != null && data.isJsonObject() ? data.getAsJsonObject().get("comments") : null;
        if (comments != null && comments.isJsonArray() && comments.getAsJsonArray().size() > 0) out.add("firstComment", comments.getAsJsonArray().get(0));
        return out;
    }

    /** A post as its detail call answers it (PostDetail): its fields with those of its "data". */
    private static JsonObject detail(JsonObject post) {
        JsonObject out = preview(post);
        JsonElement data = post.get("data");
        if (data != null && data.isJsonObject()) for (String f : data.getAsJsonObject().keySet()) out.add(f, data.getAsJsonObject().get(f));
        return out;
    }

    private static boolean flag(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static JsonArray posts(Store store, String list) {
        JsonElement v = store.get(HOST, list);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    private static long date(JsonObject post) {
        JsonElement d = post.get("dateCreated");
        return d == null || d.isJsonNull() ? 0 : d.getAsLong();
    }

    private Api.Reply page(Api.Call call, Store store, String... lists) {
        JsonElement sentJson = call.json();
        JsonObject sent = sentJson.isJsonObject() ? sentJson.getAsJsonObject() : new JsonObject();
        long from = sent.has("fromDate") && !sent.get("fromDate").isJsonNull() ? sent.get("fromDate").getAsLong() : Long.MAX_VALUE;
        List<JsonObject> all = new ArrayList<>();
        for (String list : lists) {
            for (JsonElement p : posts(store, list)) {
                JsonObject post = p.getAsJsonObject();
                if (flag(post, "isDraft") || date(post) >= from) continue;
                boolean keep = true;
                for (String f : new String[]{"communityId", "bitrixUserId"}) {
                    if (sent.has(f) && !sent.get(f).isJsonNull() && post.has(f) && !post.get(f).getAsString().equals(sent.get(f).getAsString())) keep = false;
                }
                if (!matches(post, sent.has("filter") && sent.get("filter").isJsonObject() ? sent.getAsJsonObject("filter") : new JsonObject())) keep = false;
                if (keep) all.add(post);
            }
        }
        all.sort((a, b) -> Long.compare(date(b), date(a)));
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(PAGE, all.size()); i++) {
            JsonObject post = preview(all.get(i));
            JsonElement rubric = post.get("rubric");
            if (rubric != null && rubric.isJsonObject()) { // isRubric: the user subscribed to the post's rubric
                JsonElement type = post.get("type");
                boolean appointment = type != null && !type.isJsonNull() && type.getAsString().equals("appointment");
                String rubrics = appointment ? "/standin/appointment_rubrics" : "/api/v1/mobile/info/rubrics";
                JsonObject r = Store.find(store.get(HOST, rubrics), rubric.getAsJsonObject().get("id").getAsString());
                post.addProperty("isRubric", r != null && flag(r, "isSubscribe"));
            }
            out.add(post);
        }
        return new Api.Reply(200, out);
    }

    /** The body's filter: its searchText in the title or description, its rubricIds holding the post's rubric. */
    private static boolean matches(JsonObject post, JsonObject filter) {
        JsonElement text = filter.get("searchText");
        if (text != null && !text.isJsonNull() && !text.getAsString().isEmpty()) {
            String where = (post.has("title") ? post.get("title").toString() : "") + (post.has("description") ? post.get("description").toString() : "");
            if (!where.toLowerCase().contains(text.getAsString().toLowerCase())) return false;
        }
        JsonElement rubrics = filter.get("rubricIds");
        if (rubrics != null && rubrics.isJsonArray() && rubrics.getAsJsonArray().size() > 0) {
            JsonElement rubric = post.get("rubric");
            if (rubric == null || !rubric.isJsonObject()) return false;
            boolean in = false;
            for (JsonElement r : rubrics.getAsJsonArray()) in |= r.getAsString().equals(rubric.getAsJsonObject().get("id").getAsString());
            return in;
        }
        return true;
    }

    /** A new post of the user's (a draft unless the body's isPublish): its text in one description. */
    private Api.Reply create(Api.Call call, Store store, String list) {
        JsonElement sentJson = call.json();
        JsonObject sent = sentJson.isJsonObject() ? sentJson.getAsJsonObject() : new JsonObject();
        JsonObject post = new JsonObject();
        post.addProperty("id", store.newId());
        for (String f : new String[]{"title", "communityId"}) if (sent.has(f)) post.add(f, sent.get(f));
        post.addProperty("type", list.equals(BLOG) ? "blog" : "community");
        post.addProperty("dateCreated", System.currentTimeMillis());
        post.addProperty("isDraft", !flag(sent, "isPublish"));
        post.addProperty("isFavorite", false);
        post.addProperty("isLiked", false);
        post.addProperty("countLikes", 0);
        post.addProperty("countViews", 0);
        post.addProperty("countComments", 0);
        post.addProperty("canComment", true);
        JsonObject me = Mobile.user(call, store);
        if (me != null) post.add("bitrixUserId", me.get("bitrixUserId"));
        JsonObject data = new JsonObject();
        JsonArray descriptions = new JsonArray();
        JsonObject text = new JsonObject();
        text.addProperty("type", "text");
        text.add("html", sent.has("text") ? sent.get("text") : sent.get("description"));
        descriptions.add(text);
        data.add("descriptions", descriptions);
        data.add("files", new JsonArray());
        data.add("comments", new JsonArray());
        data.add("votes", new JsonArray());
        data.add("calendarEvents", new JsonArray());
        post.add("data", data);
        store.add(HOST, list, post);
        return new Api.Reply(200, detail(post));
    }
}
