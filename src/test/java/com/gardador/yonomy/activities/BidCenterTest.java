package com.gardador.yonomy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.gardador.yonomy.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BidCenterTest extends JobTest {

    /** The screen under test; destroyed after each test, so that its reload timers send nothing to the next test's server. */
    private ActivityController<ActivityBidCenter> controller;

    @After
    public void closeBidCenter() {
        controller.destroy();
    }

    /** Opens the bid center on deal pool 1 and lets the replies come in until its deal module is there (at most 10 s). */
    private ActivityBidCenter openBidCenter() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityBidCenter.class)
                .putExtra("contest_pool_id", "1");
        ActivityBidCenter center = (controller = Robolectric.buildActivity(ActivityBidCenter.class, intent).setup()).get();
        long deadline = System.currentTimeMillis() + 10000;
        while (center.dealModule == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return center;
    }

    /** The bid center shows the deal's module (rank, bids left), and a bid goes to the server and its answer shows. */
    @Test
    public void bidCenterShowsTheDealAndPlacesABid() throws Exception {
        ActivityBidCenter center = openBidCenter();
        assertTrue(requested("/deal/startdealmodule"));
        assertEquals("10", ((TextView) center.findViewById(R.id.tv_user_cureent_rank)).getText().toString());

        center.bidInput.setText("5");
        center.placeBidButton.performClick();
        long deadline = System.currentTimeMillis() + 10000;
        while (center.submitBid == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(requested("/deal/submitbid"));
        boolean shown = false;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
            shown |= message != null && message.getText().toString().equals(center.submitBid.getData().getBidConsumingMsg());
        }
        assertTrue(shown);
    }

    /** The deal module's maximum bid amount is the one shown as the maximum, not its minimum. */
    @Test
    public void maximumBidAmountShowsTheMaximum() throws Exception {
        serveChanged("\"MAX_BID_AMOUNT\": \"10\"", "\"MAX_BID_AMOUNT\": \"500\"", "deal/startdealmodule.json");
        ActivityBidCenter center = openBidCenter();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Max bid amount : 500", ((TextView) center.findViewById(R.id.tv_max_bid_amount)).getText().toString());
    }

    /** An empty bid is refused on the spot, with an error on the field, and nothing goes to the server. */
    @Test
    public void emptyBidIsRefusedWithoutARequest() throws Exception {
        ActivityBidCenter center = openBidCenter();

        center.bidInput.setText(" ");
        center.submitBid();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please Enter Bid Number...", center.bidInput.getError().toString());
        assertTrue(!requested("/deal/submitbid"));
    }

    /** After an empty bid is refused, the place-bid button still takes the next bid. */
    @Test
    public void placeBidButtonStaysUsableAfterAnEmptyBid() throws Exception {
        ActivityBidCenter center = openBidCenter();

        center.bidInput.setText("");
        center.placeBidButton.performClick();

        assertTrue(center.placeBidButton.isEnabled());
    }
}
