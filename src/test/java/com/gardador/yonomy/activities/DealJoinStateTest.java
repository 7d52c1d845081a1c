package com.gardador.yonomy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gardador.yonomy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DealJoinStateTest extends JobTest {

    private void idleUntilReceived(String path) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!requested(path) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Joining a deal without a stored state asks for one first, and only a state from the server's list is taken; then the join goes on. */
    @Test
    public void joinAsksForAStateAndTakesOnlyAListedOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDealDetails.class)
                .putExtra("contest_pool_id", "1");
        ActivityDealDetails details = Robolectric.buildActivity(ActivityDealDetails.class, intent).setup().get();
        idleUntilReceived("/deal/dealdetails");

        details.joinDealButton.performClick();
        idleUntilReceived("/Registration/getallstates");
        TextView state = (TextView) details.stateDialog.findViewById(R.id.auto_complete_location);
        View confirm = details.stateDialog.findViewById(R.id.textview_confirm);

        state.setText("Nowhere");
        confirm.performClick();
        assertEquals(View.VISIBLE, details.stateDialog.findViewById(R.id.tv_state_error).getVisibility());
        Thread.sleep(300);
        assertTrue(!requested("/Registration/UpdateUsersState"));

        state.setText("State name 2");
        confirm.performClick();
        idleUntilReceived("/Registration/UpdateUsersState");
        assertTrue(requested("/Registration/UpdateUsersState"));
        idleUntilReceived("/deal/joindeal");
        assertTrue(requested("/deal/joindeal"));
    }
}
