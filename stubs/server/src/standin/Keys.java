/*
 * Stand-in for the company's servers: the stand-in's TLS identity, the self-signed key pair that the build makes with
 * the JDK's keytool before the tests (tools/standin-keystore.sh), whose subject alternative names cover every host the
 * stand-in answers (standin.hosts). The same file is the client's trust store (javax.net.ssl.trustStore), so the
 * app's plain clients trust the stand-in and nothing else changes. Nothing is fetched; the file is a build output.
 */
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class Keys {

    private Keys() {
    }

    static synchronized SSLContext serverContext(File file, char[] password)
            throws IOException, GeneralSecurityException {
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
}
