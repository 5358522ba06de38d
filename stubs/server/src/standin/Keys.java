/*
 * Stand-in for the company's servers: the stand-in's TLS identity. At start, when the keystore file is missing, the
 * JDK's keytool makes a fresh self-signed key pair whose subject alternative names cover every host the stand-in
 * answers (standin.hosts). The same file is the client's trust store (javax.net.ssl.trustStore), so the app's
 * plain clients trust the stand-in and nothing else changes. Nothing is fetched; the file is a build output.
 */
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class Keys {

    private static final String ALIAS = "standin";

    private Keys() {
    }

    static synchronized SSLContext serverContext(File file, char[] password, String[] hosts)
            throws IOException, GeneralSecurityException {
        if (!file.isFile()) generate(file, password, hosts);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, password);
        // the runtime's first TLS provider. Robolectric puts Conscrypt first, at the test's start (after @BeforeClass);
        // the JDK's own provider then fails on its first handshake unless its classes were set up before:
        // createSSLEngine() sets them up now.
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        ctx.createSSLEngine();
        return ctx;
    }

    private static void generate(File file, char[] password, String[] hosts) throws IOException {
        File dir = file.getAbsoluteFile().getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File tmp = File.createTempFile("standin", ".p12", dir);
        if (!tmp.delete()) throw new IOException("cannot use " + tmp);
        StringBuilder san = new StringBuilder();
        for (String h : hosts) {
            if (h.isEmpty()) continue;
            if (san.length() > 0) san.append(',');
            san.append("dns:").append(h);
        }
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        cmd.add("-genkeypair");
        cmd.add("-alias"); cmd.add(ALIAS);
        cmd.add("-keyalg"); cmd.add("RSA");
        cmd.add("-keysize"); cmd.add("2048");
        cmd.add("-validity"); cmd.add("3650");
        cmd.add("-dname"); cmd.add("CN=stand-in server");
        cmd.add("-ext"); cmd.add("SAN=" + san);
        cmd.add("-storetype"); cmd.add("PKCS12");
        cmd.add("-keystore"); cmd.add(tmp.getPath());
        cmd.add("-storepass"); cmd.add(new String(password));
        cmd.add("-keypass"); cmd.add(new String(password));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out;
        try (InputStream in = p.getInputStream()) {
            out = new String(in.readAllBytes());
        }
        try {
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) throw new IOException("keytool failed: " + out);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
    }
}
