package com.gardador.yonomy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.gardador.yonomy.PlayServicesDevice;
import com.gardador.yonomy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import app.session.AppPreferences;
import server.StandInServer;

/** J53 from its entry screen against the server stand-in: a feedback card's rating. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesDevice.class, instrumentedPackages = "com.google.android.gms.common")
public class FeedbackJobTest {

    private StandInServer server;

    @Before
    public void startServerAndLogIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        server = new StandInServer(app.getString(R.string.server_base_url), StandInServer.DEFAULT_REPLIES, null).start();
        new AppPreferences(app).setLanguageType(1);
        app.getSharedPreferences(app.getString(R.string.pref_shared), 0)
                .edit().putBoolean(app.getString(R.string.prefIsLoggedIn), true).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** J53: the feedback card shows the first question; a rating goes to the server and the next question shows. */
    @Test
    public void feedbackRatingMovesToTheNextQuestion() throws Exception {
        ActivityFeedbackCard card = Robolectric.buildActivity(ActivityFeedbackCard.class).setup().get();
        settle();
        assertTrue(requested("/User_setting/feedbackquestions"));
        assertEquals("Fbquestion 1", card.textview_feedback.getText().toString());
        card.findViewById(R.id.imageview_selection_one).performClick();
        settle();
        card.findViewById(R.id.imageview_feedback_done).performClick();
        settle();
        assertTrue(requested("/User_setting/userrating"));
        assertEquals("Fbquestion 2", card.textview_feedback.getText().toString());
    }

    private boolean requested(String path) {
        for (StandInServer.Request request : server.requests()) {
            if (request.path.equals(path)) {
                return true;
            }
        }
        return false;
    }

    /** Lets the main looper run with real time while the replies come in, until no request has come for a second. */
    private void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        long quietSince = System.currentTimeMillis();
        int seen = server.requests().size();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            if (server.requests().size() != seen) {
                seen = server.requests().size();
                quietSince = System.currentTimeMillis();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
