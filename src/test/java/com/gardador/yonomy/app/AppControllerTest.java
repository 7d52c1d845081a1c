/*
 * Checks AppController.validateSecurityHash against a local HttpServer at the host and port of
 * server_base_url, which answers every path with status 200 and the reply field. Before each test,
 * start fills the session with a user id, API key, security hash and device id; after it, stop
 * frees the port. The test serves resultFlag false, then polls the main looper for a started
 * activity. It expects the login screen, a listener that was never called and an empty user id.
 */
package com.gardador.yonomy.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import app.session.AppPreferences;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityLoginWithOtp;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;

/** Runs with the manifest's Application, AppController, against a server at the configured base URL. */
@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    private HttpServer server;
    /**
     * volatile because the server's handler thread reads it after the test thread sets it; a test
     * must set it before any request arrives.
     */
    private volatile String reply;
    private AppController app;

    @Before
    public void start() throws IOException {
        // The cast holds because this class runs with the manifest's Application, unlike the utils
        // tests, which set a plain Application.
        app = (AppController) RuntimeEnvironment.getApplication();
        AppPreferences session = new AppPreferences(app);
        session.setUserIdNew("7");
        session.setAuthorizationKeyNew("key");
        session.setSecurityHashNew("hash");
        session.setUuidNew("uuid");
        URI base = URI.create(app.getString(R.string.server_base_url));
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] out = reply.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, out.length);
                exchange.getResponseBody().write(out);
                exchange.close();
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** A refused security hash ends the session and opens the login screen instead of retrying. */
    @Test
    public void refusedSecurityHashLogsOut() throws Exception {
        reply = "{\"resultFlag\":false,\"errorMessage\":\"Session expired\"}";
        // A one-element array lets the anonymous listener record a call, since a captured local
        // must be final.
        final boolean[] retried = {false};
        app.setListener(new AppController.ResultListener() {
            @Override
            public void onResult() {
                retried[0] = true;
            }
        });

        app.validateSecurityHash();
        Intent next = null;
        long deadline = System.currentTimeMillis() + 10000;
        // Checks every 10 ms for at most 10 s. Each pass idles the main looper so that work posted
        // after the reply runs before the next check.
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(10);
        }

        assertEquals(ActivityLoginWithOtp.class.getName(), next.getComponent().getClassName());
        // The listener staying silent shows that no retry followed, and the empty user id shows
        // that the session was ended.
        assertEquals(false, retried[0]);
        assertEquals(true, TextUtils.isEmpty(new AppPreferences(app).getUserIdNew()));
    }
}
