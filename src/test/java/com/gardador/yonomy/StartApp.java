package com.gardador.yonomy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

/**
 * The README's start command (mvn -q test -Dtest=StartApp; the default test run leaves it out): starts
 * the server stand-in where R.string.server_base_url points, launches the manifest's launcher activity
 * in the manifest's Application and lets the app go on by itself. For each screen that comes up it
 * prints the activity's class and its visible views (id, class, text) and writes target/start/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PlayServicesDevice.class,
        instrumentedPackages = "com.google.android.gms.common")
public class StartApp {

    /**
     * Caps the walk at four screens; the loop also ends earlier when no next activity is started
     * within waitForNextScreen's 10 s.
     */
    private static final int MAX_SCREENS = 4;
    /**
     * Created fresh in startServer before each test and stopped in stopServer after it.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        new File("target/start").mkdirs();
        server = new StandInServer(RuntimeEnvironment.getApplication().getString(R.string.server_base_url),
                StandInServer.DEFAULT_REPLIES, new File("target/start/server.log")).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage returns null when the manifest has no launcher activity; the
        // loop then runs zero times and only the request summary prints.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            // The target class is loaded by name; asSubclass throws ClassCastException if it is
            // not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, so its views
            // exist before settle and show run.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            show(screen, activity);
            // A null intent, meaning nothing was started within 10 s, ends the walk.
            intent = waitForNextScreen(activity);
        }
        System.out.println("\nserver stand-in: " + server.requests().size() + " requests");
        for (StandInServer.Request request : server.requests()) {
            System.out.println("  " + request.method + " " + request.path + " -> " + request.status);
        }
    }

    /** Lets the main looper's clock go on with real time while the app's replies come in, until it is quiet for a second (at most 15 s). */
    private void settle() throws InterruptedException {
        // Worked example: requests arriving at 0.3 s and 0.9 s move quietSince to 0.9 s, so the
        // loop ends near 1.9 s; a steady stream of requests is cut off at 15 s.
        long end = System.currentTimeMillis() + 15000;
        long quietSince = System.currentTimeMillis();
        int seen = server.requests().size();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1000) {
            step();
            if (server.requests().size() != seen) {
                seen = server.requests().size();
                quietSince = System.currentTimeMillis();
            }
        }
        // A last idle runs whatever is already due on the main looper, so the screen shows the
        // final reply before it is printed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the app starts by itself; the splash starts it from its own thread after its wait. */
    private Intent waitForNextScreen(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            step();
            // getNextStartedActivity takes the intent off the shadow's queue, so each started
            // intent is returned once; checking every ~50 ms catches a start from the splash's own
            // thread.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private void step() throws InterruptedException {
        // The real sleep lets network and app threads run, and idleFor moves the paused main
        // looper's clock by the same 50 ms, so delayed posts such as timers fire in step with
        // them.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
    }

    private void show(int screen, Activity activity) throws Exception {
        System.out.println("\n=== screen " + screen + ": " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  --- dialog over it:");
            print(dialog.getWindow().getDecorView(), "    ");
        }
        // 720 by 1280 pixels is 360dp by 640dp at xhdpi's factor of 2, matching the @Config
        // qualifiers; an explicit measure and layout gives the view tree that full size before it
        // is drawn into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, screen 2 showing ActivityHomePage is written to
        // target/start/02-ActivityHomePage.png.
        String file = String.format("target/start/%02d-%s.png", screen, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (picture: " + file + ")");
    }

    private void print(View view, String indent) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Prints the id's resource name; ids that have no resource entry throw
                // NotFoundException, and then the raw number is printed instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines are escaped so each view stays on one output line.
            line.append(" \"").append(((TextView) view).getText().toString().replace("\n", "\\n")).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces of indent, so nesting depth shows in the printout.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
