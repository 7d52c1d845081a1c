package com.gardador.yonomy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.gardador.yonomy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** Registration with an invite code, and a guest completing the profile. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobsTest extends JobTest {

    /** The invite-code registration offers the server's states as suggestions. */
    @Test
    public void inviteCodeRegistrationOffersTheServersStates() throws Exception {
        ActivityPostInviteCode screen = Robolectric.buildActivity(ActivityPostInviteCode.class).setup().get();
        awaitRequest("/Registration/getallstates");

        ListAdapter states = ((AutoCompleteTextView) screen.findViewById(R.id.auto_complete_location)).getAdapter();
        assertEquals(2, states.getCount());
        assertEquals("State name 1", states.getItem(0));
    }

    /** A profile update refused as unauthorized is sent again, with the same names, once the session is validated. */
    @Test
    public void refusedProfileUpdateIsSentAgainAfterValidation() throws Exception {
        logIn();
        ActivityHomePage home = Robolectric.buildActivity(ActivityHomePage.class).setup().get();
        settle();
        new RegistrationResponseHandler(home, "Asha", "Rao").onResult(false, "401");
        settle();

        assertTrue(requestJson(requestAfter("/Registration/validatesecurityhash", "/Registration/profileupdatebonus")).contains("\"fname\":\"Asha\""));
    }

    /** The guest's names, email and location go to the server; its user details become the session and home opens. */
    @Test
    public void guestCompletesTheProfile() throws Exception {
        ActivityCompleteProfileScreen screen = Robolectric.buildActivity(ActivityCompleteProfileScreen.class).setup().get();
        awaitRequest("/Registration/getlocationlist");
        AutoCompleteTextView location = (AutoCompleteTextView) screen.findViewById(R.id.act_location);
        assertEquals("Location name 1", location.getAdapter().getItem(0));

        ((EditText) screen.findViewById(R.id.et_name)).setText("Asha");
        ((EditText) screen.findViewById(R.id.et_surname)).setText("Rao");
        ((EditText) screen.findViewById(R.id.et_new_mobile_number)).setText("asha@example.com");
        location.setText("Location name 1");
        screen.findViewById(R.id.tv_register).performClick();
        awaitRequest("/Registration/validateguestuser");

        startedScreen(screen, ActivityHomePage.class);
        assertEquals("1", session.getUserId());
        assertTrue(isLoggedIn());
    }
}
