package com.cymefen.beatmouse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The update check and download against an HTTP server on 127.0.0.1, at the app's update address. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private final byte[] apk = "a stand-in package".getBytes(StandardCharsets.UTF_8);
    /**
     * Counts requests to the description path, so a test can tell that the check really ran even
     * when no dialog follows.
     */
    private final AtomicInteger checks = new AtomicInteger();
    private HttpServer server;
    private String description;

    @Before
    public void serve() throws Exception {
        // Only the port and path of update_url are used; the server's host is always 127.0.0.1.
        URL address = new URL(RuntimeEnvironment.getApplication().getString(R.string.update_url));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", address.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // description must be set by describe(...) before Play is built, or getBytes fails
            // inside the handler.
            byte[] body = path.equals(address.getPath()) ? description.getBytes(StandardCharsets.UTF_8)
                    : path.equals("/beatmouse.apk") ? apk : null;
            if (path.equals(address.getPath())) checks.incrementAndGet();
            // A length of -1 sends the 404 with no body, while body.length tells the client
            // exactly how many bytes follow the 200.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // stop(0) closes at once, freeing the port for the next test's serve().
        server.stop(0);
    }

    private void describe(int versionCode, String file) {
        description = "versionCode=" + versionCode + "\nupdateType=1\nupdateInfo=Faster moles\nfileSize="
                + apk.length + "\ndownloadUrl=http://127.0.0.1:" + server.getAddress().getPort() + file + "\n";
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 5000 ms (250 rounds), draining the main looper each round so
        // posted callbacks run; the final assertTrue fails the test if the condition never held.
        for (int waited = 0; waited < 5000 && !condition.getAsBoolean(); waited += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private AlertDialog updateDialog() throws InterruptedException {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aNewerVersionIsOfferedAndCanBePostponed() throws InterruptedException {
        describe(12, "/beatmouse.apk");
        // Constructing Play alone starts the update check; no further call is made.
        new Play();
        AlertDialog dialog = updateDialog();
        assertTrue(dialog.isShowing());
        // The expected message is a fixed prefix, a newline, then the updateInfo value from the
        // description.
        assertEquals("\u65b0\u7248\u672c\u53d1\u5e03.\nFaster moles", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Drains any work the click posted before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theSameVersionShowsNothing() throws InterruptedException {
        describe(11, "/beatmouse.apk");
        new Play();
        // Waiting for the served check first, then 300 ms more with a drained looper, gives a late
        // dialog time to appear, so assertNull means no dialog was shown for versionCode 11.
        await(() -> checks.get() == 1);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void updatingNowDownloadsAndInstallsThePackage() throws Exception {
        describe(12, "/beatmouse.apk");
        Play play = new Play();
        updateDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The install intent is started from play.game, so it is read from that activity's shadow.
        await(() -> shadowOf(play.game).peekNextStartedActivity() != null);
        Intent install = shadowOf(play.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent's data is a file path, and the file must hold exactly the served apk bytes.
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        // The progress dialog must also be dismissed after a successful download.
        await(() -> shadowOf(play.game.progressDialog).hasBeenDismissed());
    }

    @Test
    public void aMissingPackageReportsFailureAndClosesTheDialog() throws InterruptedException {
        // /missing.apk is answered with 404 by the server.
        describe(12, "/missing.apk");
        Play play = new Play();
        updateDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> shadowOf(play.game.progressDialog).hasBeenDismissed());
        // No install intent may start after the failed download.
        assertNull(shadowOf(play.game).peekNextStartedActivity());
    }
}
