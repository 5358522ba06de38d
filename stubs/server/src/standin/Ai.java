/*
 * Stand-in for the company's servers: the AI assistant (app.company.example /api/v1/ai/...). The assistant's model
 * is a host that isn't rebuilt here, so its "answer" is a plain transformation of the question: the question
 * echoed back in sentences (what was asked, how many words it has). Nothing else is generated.
 *  - POST v1/ai/messages/start {socketId, content}: a new dialogue; POST v1/ai/messages {dialogId, socketId,
 *    content}: a message in a dialogue. Both answer 200 with an empty object (the app reads no body) and stream the
 *    answer over the app's socket wss://app.example/ai/socket/{socketId} (waiting a little for it to open), one
 *    chunk per word: {"event": "message", "data": {"isAssistant": true, "modelTitle", "dialogId",
 *    "message": {"finishReason": null, "index": i, "delta": {"role": "assistant", "content": chunk}}}}, then the
 *    end marker, a chunk with finishReason "stop" and empty content.
 *  - POST v1/ai/dialogues {dialogId, socketId, content}: the same, answered with {event, data: [the user's message]}.
 *  - GET v1/ai/dialogues?size&page: the dialogues, newest first, as {totalElements, totalPages, size, content}.
 *  - GET v1/ai/dialogues/{id}/messages: the dialogue's messages (a plain stored list, kept by the calls above).
 *  - GET v1/ai/users/limit: the seed's remaining token count, less one token per word of every answer given.
 *  - GET v1/ai/messages/popular, v1/ai/dialogues/warning: as seeded.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

public final class Ai implements Api.Route {

    private static final String HOST = Mobile.HOST;
    private static final String BASE = "/api/v1/ai";
    private static final String DIALOGUES = BASE + "/dialogues";
    private static final String LIMIT = BASE + "/users/limit";
    static final String SOCKET_HOST = "app.example";
    static final String MODEL = "stand-in echo";

    private final WebSockets webSockets;

    Ai(WebSockets webSockets) {
        this.webSockets = webSockets;
    }

    @Override
    public Api.Reply answer(Api.Call call, Store store) {
        if (!call.host.equals(HOST)) return null;
        String path = Store.norm(call.path);
        if (!path.startsWith(BASE + "/")) return null;
        if (call.method.equals("GET") && path.equals(DIALOGUES)) return dialogues(call, store);
        if (call.method.equals("POST") && (path.equals(BASE + "/messages") || path.equals(BASE + "/messages/start")
                || path.equals(DIALOGUES))) {
            JsonElement sent = call.json();
            if (!sent.isJsonObject() || text(sent.getAsJsonObject(), "socketId").isEmpty()) {
                return new Api.Reply(400, Mobile.result("socketId and content are needed"));
            }
            JsonObject request = sent.getAsJsonObject();
            JsonObject question = ask(store, path.endsWith("/start") ? "" : text(request, "dialogId"),
                    text(request, "socketId"), text(request, "content"));
            if (!path.equals(DIALOGUES)) return new Api.Reply(200, new JsonObject());
            JsonObject reply = new JsonObject();
            reply.addProperty("event", "message");
            JsonArray data = new JsonArray();
            data.add(chunk(text(question, "dialogId"), 0, "USER", text(question, "content"), false));
            reply.add("data", data);
            return new Api.Reply(200, reply);
        }
        return null;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** The dialogues, newest first, one page of them. */
    private Api.Reply dialogues(Api.Call call, Store store) {
        JsonElement all = store.get(HOST, DIALOGUES);
        JsonArray list = new JsonArray();
        if (all != null && all.isJsonArray()) for (int i = all.getAsJsonArray().size() - 1; i >= 0; i--) list.add(all.getAsJsonArray().get(i));
        int size = Math.max(1, Items.number(call.query.get("size"), 20));
        JsonArray page = Items.page(list, java.util.Map.of("limit", String.valueOf(size), "page", call.query.getOrDefault("page", "0")));
        JsonObject o = new JsonObject();
        o.addProperty("totalElements", list.size());
        o.addProperty("totalPages", (list.size() + size - 1) / size);
        o.addProperty("size", size);
        o.add("content", page);
        return new Api.Reply(200, o);
    }

    /** Keeps the question (in a new dialogue when none is given) and streams the answer; answers the kept question. */
    private JsonObject ask(Store store, String dialogId, String socketId, String content) {
        if (dialogId.isEmpty() || store.get(HOST, DIALOGUES + "/" + dialogId) == null) {
            dialogId = UUID.randomUUID().toString();
            JsonObject dialogue = new JsonObject();
            dialogue.addProperty("id", dialogId);
            dialogue.addProperty("dialogId", dialogId);
            dialogue.addProperty("initialMessage", content);
            dialogue.addProperty("model", MODEL);
            dialogue.addProperty("createdAt", now());
            store.add(HOST, DIALOGUES, dialogue);
        }
        String messages = DIALOGUES + "/" + dialogId + "/messages";
        JsonObject question = message("user", content);
        store.add(HOST, messages, question);
        question.addProperty("dialogId", dialogId);
        String answer = answerTo(content);
        store.add(HOST, messages, message("assistant", answer));
        JsonElement limit = store.get(HOST, LIMIT);
        if (limit != null && limit.isJsonObject() && limit.getAsJsonObject().get("remainingTokenCount") != null
                && !limit.getAsJsonObject().get("remainingTokenCount").isJsonNull()) {
            JsonObject left = limit.getAsJsonObject();
            left.addProperty("remainingTokenCount", Math.max(0,
                    left.get("remainingTokenCount").getAsInt() - answer.split("\\s+").length));
            store.put(HOST, LIMIT, left);
        }
        stream(dialogId, socketId, answer);
        return question;
    }

    private static JsonObject message(String role, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", UUID.randomUUID().toString());
        m.addProperty("role", role);
        m.addProperty("content", content);
        m.addProperty("createdAt", now());
        return m;
    }

    /** The stand-in's answer: the question echoed back in sentences (public: the chat's test waits for it whole). */
    public static String answerTo(String question) {
        String q = question.trim();
        int words = q.isEmpty() ? 0 : q.split("\\s+").length;
        return "Вы спросили: «" + q + "». В вопросе " + words + " сл. Это ответ заглушки: она повторяет вопрос.";
    }

    /** One socket message; the app's MessageData reads data.message.delta.content. */
    private static JsonObject chunk(String dialogId, int index, String role, String content, boolean last) {
        JsonObject delta = new JsonObject();
        delta.addProperty("role", role);
        delta.addProperty("content", content);
        JsonObject message = new JsonObject();
        if (last) message.addProperty("finishReason", "stop");
        else message.add("finishReason", JsonNull.INSTANCE);
        message.addProperty("index", index);
        message.add("delta", delta);
        JsonObject data = new JsonObject();
        data.addProperty("isAssistant", !role.equals("USER"));
        data.addProperty("modelTitle", MODEL);
        data.addProperty("dialogId", dialogId);
        data.add("message", message);
        JsonObject o = new JsonObject();
        o.addProperty("event", "message");
        o.add("data", data);
        return o;
    }

    /** Sends the answer word by word to the socket of socketId, once the app has it open (up to 10 s). */
    private void stream(String dialogId, String socketId, String answer) {
        String path = "/ai/socket/" + socketId;
        Thread t = new Thread(() -> {
            try {
                for (int i = 0; i < 100 && webSockets.count(SOCKET_HOST, path) == 0; i++) Thread.sleep(100);
                String[] words = answer.split("(?<= )");
                for (int i = 0; i < words.length; i++) {
                    webSockets.push(SOCKET_HOST, path, Store.GSON.toJson(chunk(dialogId, i, "assistant", words[i], false)));
                    Thread.sleep(20);
                }
                webSockets.push(SOCKET_HOST, path, Store.GSON.toJson(chunk(dialogId, words.length, "assistant", "", true)));
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }, "standin-ai");
        t.setDaemon(true);
        t.start();
    }
}
