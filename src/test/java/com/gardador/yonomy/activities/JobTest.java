package com.gardador.yonomy.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardador.yonomy.PlayServicesDevice;
import com.gardador.yonomy.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.math.BigInteger;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.session.AppPreferences;
import server.StandInServer;

/**
 * What the jobs' tests share: the server stand-in where R.string.server_base_url points, the session,
 * and waiting with real time for the app's replies and the screens it opens.
 */
@Config(shadows = PlayServicesDevice.class, instrumentedPackages = "com.google.android.gms.common")
public abstract class JobTest {

    StandInServer server;
    AppPreferences session;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(RuntimeEnvironment.getApplication().getString(R.string.server_base_url),
                StandInServer.DEFAULT_REPLIES, null).start();
        session = new AppPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        ProxySelector.setDefault(systemProxies);
        server.stop();
    }

    private final ProxySelector systemProxies = ProxySelector.getDefault();

    /** Makes a request from the main thread fail as on a device: OkHttp and HttpURLConnection ask the default proxy selector on the calling thread. */
    void refuseNetworkOnMainThread() {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (Looper.getMainLooper().isCurrentThread()) {
                    throw new NetworkOnMainThreadException();
                }
                return systemProxies.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** A learner who has logged in before, in English. */
    void logIn() {
        Context app = RuntimeEnvironment.getApplication();
        session.setLanguageType(1);
        session.setUserType("Learner");
        app.getSharedPreferences(app.getString(R.string.pref_shared), Context.MODE_PRIVATE).edit()
                .putBoolean(app.getString(R.string.prefIsLoggedIn), true).commit();
    }

    /** The device token that the splash registers before any log-in or sign-up. */
    void storeDeviceToken() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getString(R.string.pref_shared), Context.MODE_PRIVATE).edit()
                .putString(app.getString(R.string.pref_devicetoken), "token-1").apply();
    }

    /** The folder of replies that the stand-in answers from: its own, or the copy that serveChanged made last. */
    private Path replies = StandInServer.DEFAULT_REPLIES.toPath();

    /** From here on the stand-in answers from a copy of the replies it served so far, in which each of these files has its first `from` replaced by `to`. */
    void serveChanged(String from, String to, String... files) throws Exception {
        Path source = replies;
        replies = Files.createTempDirectory("replies");
        try (Stream<Path> all = Files.walk(source)) {
            for (Path file : all.collect(Collectors.<Path>toList())) {
                Path copy = replies.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy);
                }
            }
        }
        for (String name : files) {
            String reply = new String(Files.readAllBytes(replies.resolve(name)), StandardCharsets.UTF_8);
            int at = reply.indexOf(from);
            Files.write(replies.resolve(name), (reply.substring(0, at) + to + reply.substring(at + from.length())).getBytes(StandardCharsets.UTF_8));
        }
        server.stop();
        server = new StandInServer(RuntimeEnvironment.getApplication().getString(R.string.server_base_url), replies.toFile(), null).start();
    }

    boolean isLoggedIn() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getString(R.string.pref_shared), Context.MODE_PRIVATE)
                .getBoolean(app.getString(R.string.prefIsLoggedIn), false);
    }

    /** Lets the app run until the stand-in got a request on this path and its reply came back (at most 10 s). */
    StandInServer.Request awaitRequest(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            StandInServer.Request request = request(path);
            if (request != null) {
                settle();
                return request;
            }
            step();
        }
        throw new AssertionError("no request on " + path + "; the stand-in got " + server.requests());
    }

    /** The intent with which the activity started a screen of this class, waiting for it with real time (at most 10 s). */
    Intent startedScreen(Activity activity, Class<? extends Activity> screen) throws InterruptedException {
        List<String> started = new ArrayList<String>();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    return next;
                }
                started.add(String.valueOf(next));
            }
            step();
        }
        throw new AssertionError(screen.getSimpleName() + " was not started; started: " + started);
    }

    /** The first-started screen of this class that the activity has started by now, or null. */
    static Intent nextStarted(Activity activity, Class<? extends Activity> type) {
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    boolean requested(String path) {
        return request(path) != null;
    }

    /** The first request that the stand-in got on this path, or null. */
    private StandInServer.Request request(String path) {
        for (StandInServer.Request request : server.requests()) {
            if (request.path.equals(path)) {
                return request;
            }
        }
        return null;
    }

    /** The last request that the stand-in got on this path after its first request on the earlier path, or null. */
    StandInServer.Request requestAfter(String earlier, String path) {
        StandInServer.Request after = null;
        boolean seen = false;
        for (StandInServer.Request request : server.requests()) {
            seen |= request.path.equals(earlier);
            if (seen && request.path.equals(path)) {
                after = request;
            }
        }
        return after;
    }

    /** The JSON that the app sent in a request's requestParams: AES-CBC under the app's key, after the 16 characters of its random prefix. */
    static String requestJson(StandInServer.Request request) throws Exception {
        String key = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256")
                .digest("YOUR_ENCRYPTION_KEY".getBytes("UTF-8")))).substring(0, 32);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(new byte[16]));
        byte[] plain = aes.doFinal(Base64.decode(request.parameters.get("requestParams"), Base64.DEFAULT));
        return new String(plain, 16, plain.length - 16, "UTF-8");
    }

    /** Whether a visible view in this tree shows the text. */
    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the main looper go on with real time until no reply has come for a second (at most 10 s). */
    void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        int seen = server.requests().size();
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1000) {
            step();
            if (server.requests().size() != seen) {
                seen = server.requests().size();
                quietSince = System.currentTimeMillis();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void step() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
    }
}
