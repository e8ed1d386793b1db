/*
 * Each test runs a local HTTP server on a free loopback port. It serves the catalog, which is
 * whatever the catalog field holds at request time, and a preview image read from drawable a.png.
 * The app is pointed at the server through the DownloadUrls.CATALOG_URL_PROPERTY system property,
 * which is cleared again after each test. waitFor polls background work while draining the main
 * looper. With it, the tests check DashActivity's adapter, loader, empty message and store intent,
 * and the splash's cached catalog.
 */
package com.app.myapplication;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.theme.DownloadUrls;

import com.fashion.zipper.lock.screen.butterfly.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts catalog requests, so a test can show the app made none.
     */
    private final AtomicInteger catalogRequests = new AtomicInteger();
    private HttpServer server;
    private String base;
    /**
     * volatile because the test thread writes it while the server's threads read it.
     */
    private volatile String catalog;

    @Before
    public void serveCatalog() throws Exception {
        final byte[] preview = Files.readAllBytes(new File("src/main/res/drawable/a.png").toPath());
        // Port 0 lets the system pick a free port; the chosen port is read back to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A thread pool, so the slow catalog handler does not hold up preview requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/themes.json", exchange -> {
            catalogRequests.incrementAndGet();
            try {
                Thread.sleep(100); // long enough to see the loader
            } catch (InterruptedException e) {
                return;
            }
            // An empty catalog gives a length of 0, which HttpServer treats as a chunked body, so
            // the response ends empty when the exchange closes.
            byte[] body = catalog.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/preview.png", exchange -> {
            exchange.sendResponseHeaders(200, preview.length);
            exchange.getResponseBody().write(preview);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Points catalog downloads at the local server. stopServer clears the property so it does
        // not reach other tests.
        System.setProperty(DownloadUrls.CATALOG_URL_PROPERTY, base + "/themes.json");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty(DownloadUrls.CATALOG_URL_PROPERTY);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, so about 5 s before failing. Idling between checks
        // lets results that background threads post reach the UI. It is public and static because
        // NetworkLayerTest uses it too.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String theme(String id, String name) {
        // Values go in unescaped, so ids and names must not contain quotes or backslashes.
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"image\":\"" + base + "/preview.png\"}";
    }

    private DashActivity moreThemes() {
        return Robolectric.buildActivity(DashActivity.class).setup().get();
    }

    private void assertNoThemeMessage(final DashActivity dash) throws InterruptedException {
        // Waits for the message, then checks that it is the no-theme text, that the grid is empty
        // and that the loader is hidden.
        waitFor(() -> dash.emptyMessage.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.no_theme_msg), dash.emptyMessage.getText().toString());
        assertEquals(0, dash.adapter.getCount());
        assertFalse(dash.themeView.isShowing());
    }

    @Test
    public void moreThemesShowsTheCatalogLessInstalledThemesAndOpensTheirStorePage() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.fashion.zipper.lock.screen.rose";
        // Rose is installed, so of the three catalog themes only Gold and Jeans should be offered.
        shadowOf(app.getPackageManager()).installPackage(installed);
        catalog = "{\"statuscode\":1,\"data\":[" + theme("com.fashion.zipper.lock.screen.rose", "Rose") + ","
                + theme("com.fashion.zipper.lock.screen.gold", "Gold") + "," + theme("com.fashion.zipper.lock.screen.jeans", "Jeans") + "]}";

        PermissionIntructionActivity home = Robolectric.buildActivity(PermissionIntructionActivity.class).setup().get();
        // The More Themes click starts an intent, which is then used to build DashActivity as the
        // system would.
        home.findViewById(R.id.txt_moreApp).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        final DashActivity dash = Robolectric.buildActivity(DashActivity.class, open).setup().get();
        // The loader must show while the 100 ms response is pending, and be gone once the grid has
        // items.
        waitFor(() -> dash.themeView.isShowing());
        waitFor(() -> dash.adapter.getCount() > 0);
        assertFalse(dash.themeView.isShowing());
        assertEquals(View.GONE, dash.emptyMessage.getVisibility());
        assertEquals(2, dash.adapter.getCount());

        GridView grid = (GridView) dash.findViewById(R.id.gridview);
        // With Rose dropped, Gold is at 0 and Jeans at 1. The preview reaches the cell
        // asynchronously, hence the wait for a bitmap.
        final View cell = dash.adapter.getView(1, null, grid);
        assertEquals("Jeans", ((TextView) cell.findViewById(R.id.txt_theme_name)).getText().toString());
        waitFor(() -> ((ImageView) cell.findViewById(R.id.img_theme)).getDrawable() instanceof BitmapDrawable);

        // Clicking Jeans opens its store page by package id.
        grid.performItemClick(cell, 1, 1);
        Intent store = shadowOf(dash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.fashion.zipper.lock.screen.jeans", store.getDataString());
    }

    @Test
    public void withoutNetworkNothingIsDownloaded() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the message shows at once, without waiting, and the server never
        // sees a catalog request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DashActivity dash = moreThemes();
        assertEquals(View.VISIBLE, dash.emptyMessage.getVisibility());
        assertEquals(app.getString(R.string.check_internet_connection_download_theme), dash.emptyMessage.getText().toString());
        assertEquals(0, catalogRequests.get());
    }

    @Test
    public void failedOrEmptyCatalogShowsTheNoThemeMessage() throws Exception {
        // Each answer must end in the no-theme message: a statuscode of 0 even with data, no data
        // field, text that is not JSON, and an empty body.
        for (String answer : new String[] {"{\"statuscode\":0,\"data\":[" + theme("x", "X") + "]}", "{\"statuscode\":1}", "not json", ""}) {
            catalog = answer;
            assertNoThemeMessage(moreThemes());
        }
        // Swapping the port for 1 points the app at a loopback port where the connection is
        // expected to fail, the last failure case.
        System.setProperty(DownloadUrls.CATALOG_URL_PROPERTY, base.replace(String.valueOf(server.getAddress().getPort()), "1") + "/themes.json");
        assertNoThemeMessage(moreThemes());
    }

    @Test
    public void splashPrefetchesTheCatalogIntoTheCache() throws Exception {
        catalog = "{\"statuscode\":1,\"data\":[]}";
        // Starting the splash alone fetches the catalog and stores the exact response as
        // themes.json in the cache directory.
        Robolectric.buildActivity(SplashActivity.class).setup();
        final File cached = new File(app.getCacheDir(), "themes.json");
        waitFor(cached::exists);
        assertEquals(catalog, new String(Files.readAllBytes(cached.toPath()), "UTF-8"));
    }
}
