/*
 * Stand-in for the company's servers: the stand-in's data, in memory only. Seeded from ONE file
 * (stubs/server/seed.json: {"host": {"/path": json, ...}, ...}); every call that creates or changes something
 * changes this store, and the next call reads it. Paths are kept without a trailing slash.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** Fields an element of a list is found by, in this order. */
    static final String[] KEYS = {"id", "code", "uid", "uuid", "guid", "Id", "ID", "_id"};

    private final JsonObject root;
    private final AtomicLong ids = new AtomicLong(1000);

    private Store(JsonObject root) {
        this.root = root;
    }

    static Store load(File seed) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        JsonObject normalized = new JsonObject();
        for (Map.Entry<String, JsonElement> host : root.entrySet()) {
            if (host.getKey().startsWith("_")) continue; // comments
            JsonObject paths = new JsonObject();
            for (Map.Entry<String, JsonElement> p : host.getValue().getAsJsonObject().entrySet()) {
                paths.add(norm(p.getKey()), p.getValue());
            }
            normalized.add(host.getKey(), paths);
        }
        return new Store(normalized);
    }

    static String norm(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private JsonObject host(String host) {
        JsonObject h = root.getAsJsonObject(host);
        if (h == null) {
            h = new JsonObject();
            root.add(host, h);
        }
        return h;
    }

    /** The paths stored for a host. */
    public synchronized java.util.List<String> paths(String host) {
        return new java.util.ArrayList<>(host(host).keySet());
    }

    public synchronized String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** The value at host+path: a stored value, or the element of the parent list whose id/code is the last segment. */
    public synchronized JsonElement get(String host, String path) {
        path = norm(path);
        JsonElement v = host(host).get(path);
        if (v != null) return v.deepCopy();
        int slash = path.lastIndexOf('/');
        if (slash <= 0) return null;
        JsonElement parent = host(host).get(path.substring(0, slash));
        JsonObject element = find(parent, path.substring(slash + 1));
        return element == null ? null : element.deepCopy();
    }

    public synchronized void put(String host, String path, JsonElement value) {
        path = norm(path);
        int slash = path.lastIndexOf('/');
        if (!host(host).has(path) && slash > 0) {
            JsonElement parent = host(host).get(path.substring(0, slash));
            JsonObject element = find(parent, path.substring(slash + 1));
            if (element != null && value != null && value.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                    element.add(e.getKey(), e.getValue());
                }
                return;
            }
        }
        host(host).add(path, value == null ? JsonNull.INSTANCE : value);
    }

    /** Adds to the list at host+path (made if absent); an object without an id gets one. Returns what was stored. */
    public synchronized JsonElement add(String host, String path, JsonElement value) {
        path = norm(path);
        JsonElement list = host(host).get(path);
        if (list == null || !list.isJsonArray()) {
            list = new JsonArray();
            host(host).add(path, list);
        }
        if (value.isJsonObject() && keyOf(value.getAsJsonObject()) == null) {
            value.getAsJsonObject().addProperty("id", Long.parseLong(newId()));
        }
        list.getAsJsonArray().add(value);
        return value.deepCopy();
    }

    /** Removes the value at host+path, or the element of the parent list. Returns what was removed. */
    public synchronized JsonElement remove(String host, String path) {
        path = norm(path);
        JsonElement v = host(host).remove(path);
        if (v != null) return v;
        int slash = path.lastIndexOf('/');
        if (slash <= 0) return null;
        JsonElement parent = host(host).get(path.substring(0, slash));
        JsonObject element = find(parent, path.substring(slash + 1));
        if (element != null) parent.getAsJsonArray().remove(element);
        return element;
    }

    static JsonObject find(JsonElement list, String key) {
        if (list == null || !list.isJsonArray()) return null;
        for (JsonElement e : list.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            for (String k : KEYS) {
                JsonElement id = e.getAsJsonObject().get(k);
                if (id != null && id.isJsonPrimitive() && id.getAsString().equals(key)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String keyOf(JsonObject o) {
        for (String k : KEYS) {
            JsonElement id = o.get(k);
            if (id != null && id.isJsonPrimitive()) return id.getAsString();
        }
        return null;
    }
}
