/*
 * Stand-in for the company's servers: the plain HTTP side, by Host header and path. Calls with their own rules
 * (the sign-in server, ...) are in the routes below; every other call is answered from the Store as a plain
 * resource: GET reads what is stored at the path (or the element of the parent list with that id/code, a list
 * filtered by the query's fields), POST adds to the list at the path, PUT/PATCH change it, DELETE removes it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Api implements HttpHandler {

    /** One call as the routes see it. */
    static final class Call {
        final String method;
        final String host;
        final String path;
        final Map<String, String> query;
        final Map<String, String> headers = new LinkedHashMap<>();
        final String body;
        final String scheme;

        Call(String method, String host, String path, Map<String, String> query, String body, String scheme) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.body = body;
            this.scheme = scheme;
        }

        /** The body as JSON: a JSON body as it is, a form as an object of its fields, else a string. */
        JsonElement json() {
            String type = header("content-type");
            if (body.isEmpty()) return JsonNull.INSTANCE;
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                JsonObject o = new JsonObject();
                for (String pair : body.split("&")) { // a repeated field (ids[]=1&ids[]=2) becomes an array
                    if (pair.isEmpty()) continue;
                    Map.Entry<String, String> e = parseQuery(pair).entrySet().iterator().next();
                    JsonElement had = o.get(e.getKey());
                    if (had == null) {
                        o.addProperty(e.getKey(), e.getValue());
                    } else {
                        JsonArray values = had.isJsonArray() ? had.getAsJsonArray() : new JsonArray();
                        if (!had.isJsonArray()) values.add(had);
                        values.add(e.getValue());
                        o.add(e.getKey(), values);
                    }
                }
                return o;
            }
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) return multipart(type);
            try {
                return JsonParser.parseString(body);
            } catch (RuntimeException e) {
                return new JsonPrimitive(body);
            }
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** A multipart body as an object: text parts by name (a JSON part as its JSON), file parts as their file names. */
        private JsonObject multipart(String type) {
            JsonObject o = new JsonObject();
            int b = type.indexOf("boundary=");
            if (b < 0) return o;
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                String head = part.substring(0, end);
                String value = part.substring(end + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                JsonElement v;
                if (file.find()) {
                    v = new JsonPrimitive(file.group(1));
                } else {
                    try {
                        v = JsonParser.parseString(value);
                        if (!v.isJsonObject() && !v.isJsonArray()) v = new JsonPrimitive(value);
                    } catch (RuntimeException e) {
                        v = new JsonPrimitive(value);
                    }
                }
                String key = name.group(1);
                if (key.endsWith("[]")) {
                    key = key.substring(0, key.length() - 2);
                    if (!o.has(key)) o.add(key, new JsonArray());
                    o.getAsJsonArray(key).add(v);
                } else {
                    o.add(key, v);
                }
            }
            return o;
        }
    }

    /** An answer: status, JSON (or text) body, extra headers. */
    static final class Reply {
        final int status;
        final String body;
        final String type;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, JsonElement json) {
            this(status, json == null ? "" : Store.GSON.toJson(json), "application/json; charset=utf-8");
        }

        Reply(int status, String body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    interface Route {
        /** The answer, or null when the call is not this route's. */
        Reply answer(Call call, Store store);
    }

    private final Store store;
    private final Route[] routes;

    Api(Store store, WebSockets webSockets) {
        this.store = store;
        this.routes = new Route[]{new Auth(), new Mobile(), new Ai(webSockets), new Booking(store, webSockets.socketIo), new Jira(),
                new Items(), new Docs(), new Food(), new Defects(), new Feed(), new Ideas(), new Queries()};
    }

    static String hostOf(String hostHeader) {
        if (hostHeader == null) return "";
        String h = hostHeader.trim().toLowerCase(Locale.ROOT);
        int colon = h.lastIndexOf(':');
        return colon > 0 && !h.endsWith("]") ? h.substring(0, colon) : h;
    }

    static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.put(k, v);
        }
        return m;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String scheme = ex.getRequestHeaders().getFirst("x-standin-scheme");
            Call call = new Call(ex.getRequestMethod().toUpperCase(Locale.ROOT),
                    hostOf(ex.getRequestHeaders().getFirst("Host")),
                    ex.getRequestURI().getRawPath(),
                    parseQuery(ex.getRequestURI().getRawQuery()), body, scheme == null ? "http" : scheme);
            for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) call.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
            Reply reply = null;
            for (Route r : routes) {
                reply = r.answer(call, store);
                if (reply != null) break;
            }
            if (reply == null) reply = resource(call);
            send(ex, reply);
        } catch (RuntimeException e) {
            e.printStackTrace(); // for whoever runs the stand-in; the user gets the servers' words
            JsonObject error = new JsonObject();
            error.addProperty("message", "Ошибка сервера, попробуйте позже");
            send(ex, new Reply(500, error));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        // an image (a floor plan) is carried in the body one byte a char
        byte[] bytes = reply.body.getBytes(reply.type.startsWith("image/") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.getResponseHeaders().set("Connection", "close");
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        boolean empty = bytes.length == 0 || ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(reply.status, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Nothing at the call's path: the servers' error, its message for the user. */
    static Reply notFound(Call call) {
        JsonObject error = new JsonObject();
        error.addProperty("message", "Не найдено");
        return new Reply(404, error);
    }

    /** The generic resource answer. */
    private Reply resource(Call call) {
        switch (call.method) {
            case "GET":
            case "HEAD": {
                JsonElement v = store.get(call.host, call.path);
                if (v == null) return notFound(call);
                return new Reply(200, filter(v, call.query));
            }
            case "POST": {
                JsonElement sent = call.json();
                JsonElement current = store.get(call.host, call.path);
                if (sent.isJsonNull()) {
                    return current == null ? notFound(call) : new Reply(200, current);
                }
                if (current == null || current.isJsonArray()) return new Reply(201, store.add(call.host, call.path, sent));
                store.put(call.host, call.path, sent);
                return new Reply(200, store.get(call.host, call.path));
            }
            case "PUT":
            case "PATCH": {
                JsonElement sent = call.json();
                if (call.method.equals("PATCH") || store.get(call.host, call.path) != null && sent.isJsonObject()) {
                    JsonElement current = store.get(call.host, call.path);
                    if (current != null && current.isJsonObject() && sent.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : sent.getAsJsonObject().entrySet()) {
                            current.getAsJsonObject().add(e.getKey(), e.getValue());
                        }
                        sent = current;
                    }
                }
                store.put(call.host, call.path, sent);
                return new Reply(200, store.get(call.host, call.path));
            }
            case "DELETE": {
                JsonElement removed = store.remove(call.host, call.path);
                return removed == null ? notFound(call) : new Reply(200, removed);
            }
            default:
                return new Reply(405, (JsonElement) null);
        }
    }

    /** Query parameters that carry a search text. */
    private static final java.util.Set<String> SEARCH = java.util.Set.of("search", "query", "searchString");

    /**
     * A list narrowed to the elements whose fields equal the query's values (fields the elements don't have are
     * ignored) and that contain the search text (search, query, searchString) where one is given.
     */
    private static JsonElement filter(JsonElement v, Map<String, String> query) {
        if (!v.isJsonArray() || query.isEmpty()) return v;
        JsonArray out = new JsonArray();
        for (JsonElement e : v.getAsJsonArray()) {
            boolean keep = true;
            if (e.isJsonObject()) {
                for (Map.Entry<String, String> q : query.entrySet()) {
                    if (SEARCH.contains(q.getKey()) && !e.getAsJsonObject().has(q.getKey())
                            && !e.toString().toLowerCase(Locale.ROOT).contains(q.getValue().toLowerCase(Locale.ROOT))) keep = false;
                    JsonElement f = e.getAsJsonObject().get(q.getKey());
                    if (f != null && f.isJsonPrimitive() && !f.getAsString().equals(q.getValue())) keep = false;
                }
            }
            if (keep) out.add(e);
        }
        return out;
    }
}
