/*
 * Starts ActivitySplashYworld in Robolectric and checks where it leads: to the introduction when
 * no log-in is stored, and to the home page with isFromPreLogin true when the logged-in flag is in
 * the shared preferences. The splash opens its next screen from its own thread, so
 * screenAfterSplash sleeps and idles the main looper in a loop until a started activity has been
 * seen and the splash is finishing, giving up after 10 s. PlayServicesDevice is installed as a
 * shadow; the gms common package is instrumented so that Robolectric can apply it.
 */
package com.gardador.yonomy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.gardador.yonomy.PlayServicesDevice;
import com.gardador.yonomy.R;
import com.gardador.yonomy.temproryintro.IntroductionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class SplashRoutingTest {

    /** Starts the launcher from a clean start and waits for the screen that its thread opens after its 3 s. */
    private Intent screenAfterSplash() throws InterruptedException {
        ActivitySplashYworld splash = Robolectric.buildActivity(ActivitySplashYworld.class).setup().get();
        // A 10 s limit, well over the splash's own wait of about 3 s.
        long end = System.currentTimeMillis() + 10000;
        Intent next = null;
        // the splash's thread starts the next screen, then finishes the splash
        while ((next == null || !splash.isFinishing()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            // Runs whatever the splash's thread posted to the main looper before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            if (next == null) {
                // getNextStartedActivity consumes the intent it returns, so it is read only until
                // the first one is found; later passes just wait for the splash to finish.
                next = shadowOf(splash).getNextStartedActivity();
            }
        }
        // Gives a clear message instead of a null pointer later when the wait runs out.
        assertNotNull("the splash opened no screen", next);
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void loggedOutLeadsToTheIntroduction() throws Exception {
        Intent next = screenAfterSplash();

        assertEquals(IntroductionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedLoginLeadsToTheHomePage() throws Exception {
        // as the log-in (ActivityLoginWithOtp) stores it
        Context app = RuntimeEnvironment.getApplication();
        // Only the logged-in flag is written, in the preference file and under the key that the
        // log-in uses.
        app.getSharedPreferences(app.getString(R.string.pref_shared), Context.MODE_PRIVATE).edit()
                .putBoolean(app.getString(R.string.prefIsLoggedIn), true).apply();

        Intent next = screenAfterSplash();

        assertEquals(ActivityHomePage.class.getName(), next.getComponent().getClassName());
        // The false default makes a missing isFromPreLogin extra fail the check.
        assertTrue(next.getBooleanExtra("isFromPreLogin", false));
    }
}
