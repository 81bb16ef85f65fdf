/*
 * Starts RegistrationService once per test JVM as a separate java process and sends the JVM's HTTP
 * and HTTPS traffic through it as a proxy, trusting the certificate it writes. The standIn.port
 * property marks a finished start, so any later start() returns at once.
 */
package info.galdavia.myandroidpos.freelanceandroidproject;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/* Starts the registration stand-in (stubs/) once for the test JVM, points its HTTP and HTTPS proxies at it and trusts its certificate. */
public class StandIn {

    static final File LOG = new File("target/stand-in.log");
    static final File KEY_STORE = new File("target/stand-in.p12");

    /**
     * synchronized so that concurrent callers launch only one process.
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty("standIn.port") != null)
            return;
        int port;
        // Port 0 makes the OS pick a free port, which is read and released for the child process
        // to bind.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        // Output and errors both go to LOG, which the loop below reads to tell when the service is
        // up.
        final Process process = new ProcessBuilder(java, "stubs/RegistrationService.java", String.valueOf(port), KEY_STORE.getPath())
                .redirectErrorStream(true).redirectOutput(LOG).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Polls the log every 100 ms for "listening", which the service prints once its proxy
        // socket is bound; gives up with the log's text if the process dies or 60 seconds pass.
        for (long end = System.currentTimeMillis() + 60000; !log().contains("listening"); Thread.sleep(100))
            if (!process.isAlive() || System.currentTimeMillis() > end)
                throw new IllegalStateException("The stand-in did not start: " + log());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
        // The service generates this key store with its own certificate, so using it as the trust
        // store lets HTTPS connections verify.
        System.setProperty("javax.net.ssl.trustStore", KEY_STORE.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
        // Set last, so a failed start leaves it unset and a later call tries again.
        System.setProperty("standIn.port", String.valueOf(port));
    }

    public static String log() throws Exception {
        // Returns an empty string until the child has created the file.
        return LOG.exists() ? new String(Files.readAllBytes(LOG.toPath()), StandardCharsets.UTF_8) : "";
    }
}
