/*
 * Stand-in for the company's servers (not their code): one small local server that answers every host the app
 * names (api.example, app.company.example, auth.company.example, backend.example, booking.example, portal.example,
 * ws:// and wss://app.example, ...). The app reaches it through the JVM's standard proxy settings
 * (http(s).proxyHost/Port, see stubs/server/standin.properties): https goes through CONNECT, then this server ends
 * the TLS itself with the certificate that the build makes (tools/standin-keystore.sh), whose names cover those hosts; plain http and ws come as
 * absolute-form requests. Every request is then handed, by its Host header and path, to {@link Api} (plain HTTP,
 * served by the JDK's com.sun.net.httpserver on an internal loopback port) or, for a WebSocket upgrade, to
 * {@link WebSockets}. Data lives in memory, seeded from stubs/server/seed.json ({@link Store}).
 * Listens on the loopback interface only.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class Server {

    private final int port;
    private final Store store;
    private final SSLContext tls;
    private final WebSockets webSockets;
    private ServerSocket front;
    private HttpServer inner;
    private ExecutorService pool;
    private volatile boolean running;
    private final java.util.Set<Socket> open = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private Server(int port, Store store, SSLContext tls) {
        this.port = port;
        this.store = store;
        this.tls = tls;
        this.webSockets = new WebSockets(store);
    }

    /** Starts a stand-in with the settings in the system properties (stubs/server/standin.properties). */
    public static Server start() {
        try {
            String portText = System.getProperty("standin.port", System.getProperty("https.proxyPort"));
            if (portText == null) throw new IllegalStateException("standin.port is not set (stubs/server/standin.properties)");
            String seed = System.getProperty("standin.seed", "stubs/server/seed.json");
            String keyStore = System.getProperty("standin.keystore", System.getProperty("javax.net.ssl.trustStore"));
            String password = System.getProperty("standin.password", System.getProperty("javax.net.ssl.trustStorePassword", "standin"));
            if (keyStore == null) throw new IllegalStateException("javax.net.ssl.trustStore (the stand-in's keystore) is not set");
            SSLContext tls = Keys.serverContext(new File(keyStore), password.toCharArray());
            Server server = new Server(Integer.parseInt(portText.trim()), Store.load(new File(seed)), tls);
            server.open();
            return server;
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public int port() {
        return front.getLocalPort();
    }

    public Store store() {
        return store;
    }

    /** Sends a text message to the app's WebSockets open on host+path (ws:// or wss://); answers how many got it. */
    public int push(String host, String path, String text) {
        return webSockets.push(host, path, text);
    }

    /** The canteen's payment provider (billing, answering unpaid) takes the order as paid: what a test's own payment does. */
    public void pay(String orderId) {
        Food.pay(store, orderId);
    }

    /** Pushes Socket.IO events to the app's sockets. */
    public SocketIo socketIo() {
        return webSockets.socketIo;
    }

    private void open() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        inner = HttpServer.create(new InetSocketAddress(loopback, 0), 50);
        inner.createContext("/", new Api(store, webSockets));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        });
        inner.setExecutor(pool);
        inner.start();
        front = new ServerSocket();
        front.setReuseAddress(true);
        front.bind(new InetSocketAddress(loopback, port), 100);
        // the proxy settings name the port taken (with standin.port=0, any free port)
        System.setProperty("http.proxyPort", String.valueOf(front.getLocalPort()));
        System.setProperty("https.proxyPort", String.valueOf(front.getLocalPort()));
        running = true;
        pool.execute(this::acceptLoop);
    }

    public void stop() {
        running = false;
        try {
            front.close();
        } catch (IOException ignored) {
        }
        webSockets.closeAll();
        webSockets.socketIo.stop();
        for (Socket s : open) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        inner.stop(0);
        pool.shutdownNow();
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = front.accept();
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    /** One proxy connection: a CONNECT tunnel (then TLS) or a plain absolute-form request. */
    private void serve(Socket socket) {
        open.add(socket);
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            Head head = Head.read(in);
            if (head == null) return;
            if (head.method.equals("CONNECT")) {
                String authority = head.target;
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                String host = authority.contains(":") ? authority.substring(0, authority.lastIndexOf(':')) : authority;
                try (SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, host, s.getPort(), true)) {
                    ssl.setUseClientMode(false);
                    ssl.startHandshake();
                    InputStream tin = ssl.getInputStream();
                    Head inner = Head.read(tin);
                    if (inner != null) exchange(inner, tin, ssl.getOutputStream(), "https");
                }
            } else {
                exchange(head, in, s.getOutputStream(), "http");
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            open.remove(socket);
        }
    }

    /** Hands one request (and the rest of its connection) to the WebSocket side or to the plain HTTP side. */
    private void exchange(Head head, InputStream in, OutputStream out, String scheme) throws IOException {
        head.toOriginForm();
        if ("websocket".equalsIgnoreCase(head.header("upgrade"))) {
            webSockets.serve(head, in, out, scheme);
            return;
        }
        // plain HTTP: relayed to the JDK server; each response closes its connection (Api sets Connection: close)
        try (Socket relay = new Socket(InetAddress.getLoopbackAddress(), inner.getAddress().getPort())) {
            OutputStream rout = relay.getOutputStream();
            head.headers.put("x-standin-scheme", scheme);
            rout.write(head.bytes());
            rout.flush();
            Thread up = new Thread(() -> {
                try {
                    in.transferTo(rout);
                } catch (IOException ignored) {
                }
            }, "standin-up");
            up.setDaemon(true);
            up.start();
            relay.getInputStream().transferTo(out);
            out.flush();
            // the client closes first (Connection: close): a close with its last bytes unread would reset it
            try {
                up.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Request line and headers of one HTTP/1.1 request. */
    static final class Head {
        String method;
        String target;
        String version;
        final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> names = new LinkedHashMap<>();

        static Head read(InputStream in) throws IOException {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            int state = 0;
            while (state < 4) {
                int b = in.read();
                if (b < 0) return null;
                buf.write(b);
                state = (b == '\r' && (state == 0 || state == 2)) || (b == '\n' && (state == 1 || state == 3)) ? state + 1 : (b == '\r' ? 1 : 0);
                if (buf.size() > 65536) throw new IOException("request head too long");
            }
            String[] lines = buf.toString(StandardCharsets.ISO_8859_1).split("\r\n");
            String[] first = lines[0].split(" ");
            if (first.length < 3) throw new IOException("bad request line");
            Head h = new Head();
            h.method = first[0];
            h.target = first[1];
            h.version = first[2];
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon <= 0) continue;
                String name = lines[i].substring(0, colon).trim();
                h.headers.put(name.toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
                h.names.put(name.toLowerCase(Locale.ROOT), name);
            }
            return h;
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** "GET http://host/path" (proxy form) becomes "GET /path" with Host: host. */
        void toOriginForm() {
            int scheme = target.indexOf("://");
            if (scheme > 0 && !target.startsWith("/")) {
                String rest = target.substring(scheme + 3);
                int slash = rest.indexOf('/');
                String authority = slash < 0 ? rest : rest.substring(0, slash);
                target = slash < 0 ? "/" : rest.substring(slash);
                if (!headers.containsKey("host")) headers.put("host", authority);
            }
            headers.remove("proxy-connection");
        }

        byte[] bytes() {
            StringBuilder sb = new StringBuilder();
            sb.append(method).append(' ').append(target).append(' ').append(version).append("\r\n");
            for (Map.Entry<String, String> e : headers.entrySet()) {
                sb.append(names.getOrDefault(e.getKey(), e.getKey())).append(": ").append(e.getValue()).append("\r\n");
            }
            sb.append("\r\n");
            return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
        }
    }

    /** Loads a settings file into the system properties (what is already set stays). */
    public static void loadSettings(File file) throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        }
        for (String name : p.stringPropertyNames()) {
            if (System.getProperty(name) == null) System.setProperty(name, p.getProperty(name));
        }
    }

    /** The start command: java -cp ... standin.Server [stubs/server/standin.properties] */
    public static void main(String[] args) throws Exception {
        loadSettings(new File(args.length > 0 ? args[0] : "stubs/server/standin.properties"));
        Server server = start();
        System.out.println("stand-in server on port " + server.port());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
