/*
 * Stand-in for the company's servers: the Socket.IO side of the stand-in (Engine.IO 4 over a WebSocket only, as
 * the app's booking screen connects: path /apiv2/socket.io/, transport websocket, auth {token}). It opens the
 * Engine.IO session, pings, admits namespace connections, answers acknowledged emits with what was sent, and
 * lets the stand-in's routes push events to every socket of a host's namespace ({@link #emit}).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SocketIo {

    private static final int PING_INTERVAL = 25000;

    private static final class Session {
        final String host;
        final String sid;
        final Set<String> namespaces = ConcurrentHashMap.newKeySet();

        Session(String host, String sid) {
            this.host = host;
            this.sid = sid;
        }
    }

    private final Map<WebSockets.Peer, Session> sessions = new ConcurrentHashMap<>();
    private final java.util.List<java.util.function.BiConsumer<String, String>> joined = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final ScheduledExecutorService pings = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-socketio-ping");
        t.setDaemon(true);
        return t;
    });

    SocketIo() {
        pings.scheduleAtFixedRate(() -> {
            for (WebSockets.Peer p : sessions.keySet()) send(p, "2");
        }, PING_INTERVAL, PING_INTERVAL, TimeUnit.MILLISECONDS);
    }

    private void send(WebSockets.Peer peer, String packet) {
        try {
            peer.send(1, packet.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            sessions.remove(peer);
        }
    }

    void open(String host, WebSockets.Peer peer) {
        Session s = new Session(host, Auth.random(15));
        sessions.put(peer, s);
        JsonObject open = new JsonObject();
        open.addProperty("sid", s.sid);
        open.add("upgrades", new JsonArray());
        open.addProperty("pingInterval", PING_INTERVAL);
        open.addProperty("pingTimeout", 20000);
        open.addProperty("maxPayload", 1000000);
        send(peer, "0" + open);
    }

    void stop() {
        pings.shutdownNow();
    }

    void close(WebSockets.Peer peer) {
        sessions.remove(peer);
    }

    /** One Engine.IO packet from the client. */
    void received(WebSockets.Peer peer, String packet) {
        Session s = sessions.get(peer);
        if (s == null || packet.isEmpty()) return;
        char type = packet.charAt(0);
        if (type == '2') send(peer, "3" + packet.substring(1)); // a client ping
        if (type == '1') sessions.remove(peer);
        if (type != '4' || packet.length() < 2) return;
        // a Socket.IO packet: type, then "/namespace," (absent for "/"), then an optional ack id, then JSON
        String body = packet.substring(2);
        char ioType = packet.charAt(1);
        String namespace = "/";
        if (body.startsWith("/")) {
            int comma = body.indexOf(',');
            namespace = comma < 0 ? body : body.substring(0, comma);
            body = comma < 0 ? "" : body.substring(comma + 1);
        }
        String prefix = namespace.equals("/") ? "" : namespace + ",";
        switch (ioType) {
            case '0': { // connect (the auth payload is taken as it is: the stand-in has one user)
                s.namespaces.add(namespace);
                JsonObject ok = new JsonObject();
                ok.addProperty("sid", s.sid + namespace.hashCode());
                send(peer, "40" + prefix + ok);
                for (java.util.function.BiConsumer<String, String> j : joined) j.accept(s.host, namespace);
                break;
            }
            case '1':
                s.namespaces.remove(namespace);
                break;
            case '2': { // an event; with an ack id, acknowledged with the event's arguments
                int i = 0;
                while (i < body.length() && Character.isDigit(body.charAt(i))) i++;
                if (i > 0) {
                    JsonElement args = com.google.gson.JsonParser.parseString(body.substring(i));
                    JsonArray ack = new JsonArray();
                    if (args.isJsonArray()) for (int k = 1; k < args.getAsJsonArray().size(); k++) ack.add(args.getAsJsonArray().get(k));
                    send(peer, "43" + prefix + body.substring(0, i) + ack);
                }
                break;
            }
            default:
                break;
        }
    }

    /** Tells the listener (host, namespace) each time a socket joins a namespace, after it is admitted. */
    void onConnect(java.util.function.BiConsumer<String, String> listener) {
        joined.add(listener);
    }

    /** Sends an event with one argument to every socket connected to the host's namespace. */
    public void emit(String host, String namespace, String event, JsonElement argument) {
        JsonArray packet = new JsonArray();
        packet.add(event);
        packet.add(argument);
        String prefix = namespace.equals("/") ? "" : namespace + ",";
        for (Map.Entry<WebSockets.Peer, Session> e : sessions.entrySet()) {
            if (e.getValue().host.equals(host) && e.getValue().namespaces.contains(namespace)) {
                send(e.getKey(), "42" + prefix + packet);
            }
        }
    }
}
