/*
 * Drives three session flows through Robolectric screens against the server that JobTest supplies:
 * log-out from the home drawer, the update check's maintenance answer, and a 401 that is followed
 * by a security-hash check and a resend. Each test sets up its state, builds an activity, clicks
 * its views, then checks the requested paths, the screen that was started and what the session
 * holds. The third test swaps the inherited server for its own HttpServer on the same host and
 * port. Its finally block then starts a new StandInServer with DEFAULT_REPLIES at the base URL, so
 * later tests find a server there again.
 */
package com.gardador.yonomy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import com.gardador.yonomy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.StandInServer;

/** Log-out from home, a request that the server refuses until the session is validated again, and the update that the server asks for. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest extends JobTest {

    /**
     * Adds a device token, user id "1" and a first name to the session before the inherited log-in
     * step runs; the log-out test later expects that id to be back to an empty string.
     */
    @Override
    void logIn() {
        storeDeviceToken();
        session.setUserIdNew("1");
        session.setFirstName("Asha");
        super.logIn();
    }

    /** The drawer's log-out ends the session on the server and here, and the log-in opens. */
    @Test
    public void drawerLogOutEndsTheSession() throws Exception {
        logIn();
        ActivityHomePage home = Robolectric.buildActivity(ActivityHomePage.class).setup().get();
        settle();

        // One click must lead to two requests, loggedinlogout and then logout, which are awaited
        // in that order.
        home.logoutDrawer.performClick();
        awaitRequest("/Registration/loggedinlogout");
        awaitRequest("/Registration/logout");

        startedScreen(home, ActivityLoginWithOtp.class);
        assertFalse(isLoggedIn());
        assertEquals("", session.getUserIdNew());
    }

    /** The server's maintenance answer to the update check opens the update screen with its message; OK closes it. */
    @Test
    public void serverMaintenanceOpensTheUpdateScreen() throws Exception {
        // Both calls edit the served ApplicationUpdate.json before the home page reads it, turning
        // update_type 1 into 3 and replacing the message text that the update screen later shows.
        serveChanged("\"update_type\": \"1\"", "\"update_type\": \"3\"", "ApplicationUpdate.json");
        serveChanged("\"Message 1\"", "\"Back after maintenance\"", "ApplicationUpdate.json");
        logIn();
        session.setShowAppRater(true);

        ActivityHomePage home = Robolectric.buildActivity(ActivityHomePage.class).setup().get();
        awaitRequest("/ApplicationUpdate.json");
        // The intent that the home page started is used to build the update screen, so that screen
        // gets the extras the home page put in it.
        Intent start = startedScreen(home, ActivityForceUpdate.class);

        ActivityForceUpdate screen = Robolectric.buildActivity(ActivityForceUpdate.class, start).setup().get();
        assertEquals("Back after maintenance", ((TextView) screen.findViewById(R.id.text_message_update)).getText().toString());
        screen.findViewById(R.id.textview_update).performClick();
        assertTrue(screen.isFinishing());
    }

    /** A 401 makes the app validate its security hash with the server and send the refused request again. */
    @Test
    public void refusedRequestIsSentAgainAfterTheSessionIsValidated() throws Exception {
        // The inherited server must stop first, because the replacement binds the same host and
        // port taken from server_base_url.
        server.stop();
        URI base = URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_base_url));
        // Synchronized because the handler adds to the list on the HttpServer's threads while the
        // test thread reads it in the assertion.
        final List<String> paths = Collections.synchronizedList(new ArrayList<String>());
        HttpServer refusing = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        refusing.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                // Keeps only the last path segment, so the expected list can name calls like
                // updateuserslanguage without the API prefix.
                paths.add(path.substring(path.lastIndexOf('/') + 1));
                // The path is added before counting, so the first updateuserslanguage counts 1 and
                // gets 401, and the resend counts 2 and gets 200. Every other path,
                // validatesecurityhash included, gets 200.
                boolean refuse = path.endsWith("/updateuserslanguage") && Collections.frequency(paths, "updateuserslanguage") == 1;
                // One success body answers every path, so the hash check and the resend both read
                // resultFlag true.
                byte[] reply = "{\"resultFlag\":true,\"successMessage\":\"Done\",\"errorMessage\":\"\"}".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(refuse ? 401 : 200, reply.length);
                exchange.getResponseBody().write(reply);
                exchange.close();
            }
        });
        refusing.start();
        try {
            ActivityLanguageSelection screen = Robolectric.buildActivity(ActivityLanguageSelection.class).setup().get();
            // Picking Hindi and saving sends updateuserslanguage; language type 2 in the session
            // after the resend shows that the save went through.
            screen.findViewById(R.id.rb_hindi).performClick();
            screen.findViewById(R.id.btn_save_changes).performClick();

            startedScreen(screen, ActivityHomePage.class);
            assertEquals(Arrays.asList("updateuserslanguage", "validatesecurityhash", "updateuserslanguage"), paths);
            assertEquals(2, session.getLanguageType());
        } finally {
            refusing.stop(0);
            // Runs even when an assertion fails, freeing the port and putting a server back at the
            // base URL for the tests that follow.
            server = new StandInServer(base.toString(), StandInServer.DEFAULT_REPLIES, null).start();
        }
    }
}
