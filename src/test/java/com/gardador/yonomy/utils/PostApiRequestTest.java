/*
 * Sends PostApiRequest calls to a local HttpServer at the base URL's host and port, then checks
 * what the server received and what reached the callback. Each test sets status, reply and missing
 * for the handler's answer, and the handler records the method, URI and headers it saw. deliver
 * attaches the callback and polls the main looper for up to 10 s until a result arrives. It
 * records success, the body, and whether the callback ran on the main thread. The cases are a 200
 * reply, a 401 and a reply shorter than its declared length.
 */
package com.gardador.yonomy.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.gardador.yonomy.R;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PostApiRequestTest {

    private HttpServer server;
    private int status;
    private String reply;
    /**
     * Bytes promised in Content-Length beyond the body; any value above 0 makes the server declare
     * more than it writes.
     */
    private int missing;
    /**
     * volatile because the handler thread writes these and the test thread reads them after the
     * callback.
     */
    private volatile String method;
    private volatile URI uri;
    private volatile Headers headers;

    /** The test's server stands where the configured base URL points. */
    @Before
    public void startServer() throws IOException {
        URI base = URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_base_url));
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                method = exchange.getRequestMethod();
                uri = exchange.getRequestURI();
                headers = exchange.getRequestHeaders();
                byte[] out = reply.getBytes("UTF-8");
                exchange.sendResponseHeaders(status, out.length + missing);
                exchange.getResponseBody().write(out);
                exchange.close();
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Object[] deliver(PostApiRequest request) throws InterruptedException {
        final Object[] result = new Object[3];
        // The listener is attached to what send() returns, after sending has begun; the loop below
        // idles the main looper so that a posted result can reach it.
        request.send().setListener(new PostApiRequest.ResponseCallback() {
            @Override
            public void onResult(boolean success, String response) {
                result[0] = success;
                result[1] = response;
                result[2] = Looper.myLooper() == Looper.getMainLooper();
            }
        });
        long deadline = System.currentTimeMillis() + 10000;
        // result[0] stays null until the callback runs; after 10 s the loop gives up and the
        // assertions fail on the nulls.
        while (result[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }

    @Test
    public void replyReachesTheCallbackOnTheMainThreadAsTheBody() throws Exception {
        status = 200;
        reply = "{\"resultFlag\":true}";
        // Encrypts a small JSON body with CryptoHelper to get a real requestParams value to send
        // in the query.
        String params = new CryptoHelper().encrypt("{\"CARD_ID\":\"5\"}");

        // The API key, user id, security hash and device id given to configure return as the
        // X-API-KEY, USER-ID, GUID and DeviceID headers checked below.
        Object[] result = deliver(PostApiRequest.configure("/Trivia/getallquestions?requestParams=" + params, null,
                "key", "7", "hash", "uuid"));

        assertEquals(true, result[0]);
        assertEquals(reply, result[1]);
        assertEquals(true, result[2]);
        assertEquals("POST", method);
        // The path given to configure arrives after /API/V14/index.php.
        assertEquals("/API/V14/index.php/Trivia/getallquestions", uri.getPath());
        // the raw Base64 (+ / = and line breaks) arrives whole
        assertEquals("requestParams=" + params, URLDecoder.decode(uri.getRawQuery(), "UTF-8"));
        assertEquals("key", headers.getFirst("X-API-KEY"));
        assertEquals("7", headers.getFirst("USER-ID"));
        assertEquals("hash", headers.getFirst("GUID"));
        assertEquals("uuid", headers.getFirst("DeviceID"));
        // 223 is not among the arguments passed to configure, yet it must arrive in EDOCNOISREV.
        assertEquals("223", headers.getFirst("EDOCNOISREV"));
    }

    @Test
    public void unauthorizedReachesTheCallbackAsItsStatus() throws Exception {
        status = 401;
        reply = "{\"status\":false}";

        Object[] result = deliver(PostApiRequest.configure("/cash/rupeedetails", null, "key", "7", "hash", "uuid"));

        assertEquals(false, result[0]);
        // On a 401 the callback gets false and the status code as a string, not the body.
        assertEquals("401", result[1]);
        assertEquals(true, result[2]);
    }

    @Test
    public void aReplyCutShortReachesTheCallbackAsUnreachable() throws Exception {
        status = 200;
        reply = "{\"resultFlag\":";
        // The header promises 24 bytes but only the 14 of the partial JSON are sent, so the body
        // ends early; the callback must then get false and an empty string.
        missing = 10;

        Object[] result = deliver(PostApiRequest.configure("/cash/rupeedetails", null, "key", "7", "hash", "uuid"));

        assertEquals(false, result[0]);
        assertEquals("", result[1]);
    }
}
