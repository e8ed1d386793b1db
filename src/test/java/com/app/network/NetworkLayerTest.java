/*
 * Checks ThemeDownloader against a local server: a plain download whose handle reports finished,
 * cancelling a slow download by context, resuming a partial file with a Range request, and
 * fetching over HTTPS with a self-signed certificate. serve puts the same two handlers on either
 * an HTTP or an HTTPS server and makes that server the one @After stops. Recorder keeps what the
 * response handler is told, so the test thread can assert on it after waitFor.
 */
package com.app.network;

import static com.app.myapplication.ThemesTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import cz.msebera.android.httpclient.Header;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    /**
     * 36 bytes, the whole resource /file serves.
     */
    private static final byte[] RESOURCE = "0123456789abcdefghijklmnopqrstuvwxyz".getBytes();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;
    /**
     * The Range header of the last /file request, or null. volatile because a server thread writes
     * it.
     */
    private volatile String range;

    /** Records what the client's handler is told. */
    static class Recorder extends AsyncHttpResponseHandler {
        /**
         * volatile so values a callback sets on any thread are seen by the polling test thread.
         */
        volatile int status;
        volatile byte[] body;
        volatile Throwable failure;

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            status = statusCode;
            body = responseBody;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            failure = error;
        }
    }

    private void serve(HttpServer server) {
        // Stored so @After stops whichever server is current; the HTTPS test replaces the plain
        // one through here.
        this.server = server;
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/slow", exchange -> {
            try {
                // Half a second gives a cancel issued after 100 ms time to land before any answer.
                // On interruption or a write error the exchange is just closed.
                Thread.sleep(500);
                send(exchange, 200, RESOURCE);
            } catch (InterruptedException | IOException e) {
                exchange.close();
            }
        });
        server.createContext("/file", exchange -> {
            range = exchange.getRequestHeaders().getFirst("Range");
            // Reads the open form bytes=N-: the digits of bytes=10- give 10, and bytes 10 to 35 go
            // back with 206. With no header the whole resource goes back with 200.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            send(exchange, range == null ? 200 : 206, Arrays.copyOfRange(RESOURCE, from, RESOURCE.length));
        });
        server.start();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 picks a free port.
        serve(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void downloadRunsOnItsOwnThreadAndReportsFinished() throws Exception {
        final Recorder recorder = new Recorder();
        final TaskHandle handle = new ThemeDownloader().download(app, base + "/file", recorder);
        waitFor(handle::isFinished);
        // waitFor idles only while still waiting, so one more idle delivers whatever was posted
        // when the task finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200, recorder.status);
        assertArrayEquals(RESOURCE, recorder.body);
        assertFalse(handle.isStopped());
    }

    @Test
    public void cancelStopsTheContextsDownloads() throws Exception {
        Recorder recorder = new Recorder();
        ThemeDownloader downloader = new ThemeDownloader();
        TaskHandle handle = downloader.download(app, base + "/slow", recorder);
        // Lets the request reach the server before cancelling.
        Thread.sleep(100);
        downloader.cancel(app, true);
        assertTrue(handle.isStopped());
        // Waits past the 500 ms the server takes, then drains the main looper. No success arrived,
        // so status stays 0 and body null.
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, recorder.status);
        assertNull(recorder.body);
    }

    @Test
    public void resumableDownloadCompletesAPartialFile() throws Exception {
        final File file = folder.newFile("part");
        // The file already holds the first 10 bytes, so the download should ask for bytes=10- and
        // add the remaining 26.
        Files.write(file.toPath(), Arrays.copyOf(RESOURCE, 10));
        final boolean[] done = new boolean[1];
        new ThemeDownloader().download(app, base + "/file", new ResumableDownload(file) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File response) {
                done[0] = true;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, File response) {
                fail(String.valueOf(error));
            }
        });
        waitFor(() -> done[0]);
        assertEquals("bytes=10-", range);
        assertArrayEquals(RESOURCE, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void httpsGoesThroughTheAppsTlsFactory() throws Exception {
        // A self-signed certificate, which no default trust store accepts.
        File keys = new File(folder.getRoot(), "keys.p12");
        // keytool from the running JDK writes a PKCS12 store with an RSA key pair for
        // CN=localhost, valid for two days.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "server",
                "-keyalg", "RSA", "-dname", "CN=localhost", "-validity", "2", "-storetype", "PKCS12", "-keystore", keys.getPath(),
                "-storepass", "secret", "-keypass", "secret").inheritIO().start();
        // Exit code 0 means the store was written.
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new FileInputStream(keys), "secret".toCharArray());
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, "secret".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        // The server side needs only key managers; null trust managers and randomness take the
        // defaults.
        context.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context));
        // The plain server is stopped before serve replaces it, since @After stops only the
        // current one.
        server.stop(0);
        serve(https);

        final Recorder recorder = new Recorder();
        ThemeDownloader downloader = new ThemeDownloader();
        downloader.download(app, "https://127.0.0.1:" + https.getAddress().getPort() + "/file", recorder);
        // Waits for either callback; the test passes only if the downloader's TLS setup accepts
        // this certificate.
        waitFor(() -> recorder.body != null || recorder.failure != null);
        assertNull(recorder.failure);
        assertArrayEquals(RESOURCE, recorder.body);
    }
}
