package com.gardador.yonomy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

    /** Joining a deal without a stored state asks for one first, and only a state from the server's list is taken; then the join goes on. */
    @Test
    public void joinAsksForAStateAndTakesOnlyAListedOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDealDetails.class)
                .putExtra("contest_pool_id", "1");
        ActivityDealDetails details = Robolectric.buildActivity(ActivityDealDetails.class, intent).setup().get();
        awaitRequest("/deal/dealdetails");

        // The state dialog is read only after getallstates has been requested, so its list of
        // states is in place before a name is typed.
        details.joinDealButton.performClick();
        awaitRequest("/Registration/getallstates");
        TextView state = (TextView) details.stateDialog.findViewById(R.id.auto_complete_location);
        View confirm = details.stateDialog.findViewById(R.id.textview_confirm);

        // A name missing from the server's list is refused on the spot with the error line shown.
        state.setText("Nowhere");
        confirm.performClick();
        assertEquals(View.VISIBLE, details.stateDialog.findViewById(R.id.tv_state_error).getVisibility());
        Thread.sleep(300);
        assertTrue(!requested("/Registration/UpdateUsersState"));

        state.setText("State name 2");
        confirm.performClick();
        awaitRequest("/Registration/UpdateUsersState");
        awaitRequest("/deal/joindeal");
    }

    /** A deal whose highest bid comes with a dot and no decimals still shows in full. */
    @Test
    public void aMaxBidEndingInADotStillShowsTheWholeDeal() throws Exception {
        // The served details reply is edited so the highest bid reads "149."; the screen is
        // expected to show 149, and the entries line checks that the rest of the deal was still
        // filled in.
        serveChanged("\"MAX_BID_AMOUNT\": \"10\"", "\"MAX_BID_AMOUNT\": \"149.\"", "deal/dealdetails.json");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDealDetails.class)
                .putExtra("contest_pool_id", "1");
        ActivityDealDetails details = Robolectric.buildActivity(ActivityDealDetails.class, intent).setup().get();
        awaitRequest("/deal/dealdetails");

        assertEquals("149", ((TextView) details.findViewById(R.id.tv_max_bid_amount)).getText().toString());
        assertEquals("10/100", ((TextView) details.findViewById(R.id.tv_entrires_details)).getText().toString());
    }
}
