/*
 * Robolectric tests drive the deal screens against the StandInServer that JobTest provides. The
 * first waits for the Bid & Earn home to fill its cards and bronze balance, checks that a local
 * broadcast updates the bonus bids, then follows a card into its active deals. The second makes
 * the device look offline before opening the claim screen. The third hands a tel: link to the
 * notes web view's client. Each wait idles the main looper and sleeps 10 ms until its condition
 * holds or 10 s pass.
 */
package com.gardador.yonomy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ListView;
import android.widget.TextView;

import com.gardador.yonomy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyDealsTest extends JobTest {

    /**
     * The Bid & Earn home lists my live deal cards from the server and shows the bronze balance and
     * the bonus bids that the bid center broadcasts; a card opens its active deals.
     */
    @Test
    public void myLiveDealCardOpensItsActiveDeals() throws Exception {
        ActivityBidAndEarnHomePage home = Robolectric.buildActivity(ActivityBidAndEarnHomePage.class).setup().get();
        // The adapter and the bronze text are set only once replies arrive, so the loop runs until
        // both are present or the deadline passes; on timeout the asserts below fail instead of
        // the test hanging.
        long deadline = System.currentTimeMillis() + 10000;
        TextView bronze = (TextView) home.findViewById(R.id.textview_bronze_balance);
        while ((home.dealCardsAdapter == null || bronze.getText().length() == 0) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ListView cards = (ListView) home.findViewById(R.id.listview_deals);
        assertEquals(2, cards.getAdapter().getCount());
        assertEquals("10", bronze.getText().toString());
        // The broadcast reaches the screen through the main looper, so the idle after it must run
        // before the bonus text is read.
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("refresh_bonus_bid").putExtra("bonus_bid", "7"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", ((TextView) home.findViewById(R.id.textview_bonus_bid)).getText().toString());

        // The click starts the next screen, which the shadow records instead of launching; card_id
        // "1" belongs to the first card.
        cards.getAdapter().getView(0, null, cards).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityMyDealActiveList.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("card_id"));

        ActivityMyDealActiveList active = Robolectric.buildActivity(ActivityMyDealActiveList.class, next).setup().get();
        deadline = System.currentTimeMillis() + 10000;
        while (active.dealsAdapter == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Both requests are looked for across the whole request log, so their order does not
        // matter.
        boolean booked = false, pools = false;
        for (StandInServer.Request request : server.requests()) {
            booked |= request.path.equals("/contest/bookedcards");
            pools |= request.path.equals("/deal/myactivepools");
        }
        assertTrue(booked && pools);
        assertTrue(active.dealsAdapter.getCount() > 0);
    }

    /** Offline, the claim screen has no product details, and a tap on claim does nothing. */
    @Test
    public void claimWithoutProductDetailsDoesNothing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the app see no connection, so the screen loads no product
        // details.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityProductDetailsForClaim claim = Robolectric.buildActivity(ActivityProductDetailsForClaim.class,
                new Intent(app, ActivityProductDetailsForClaim.class).putExtra("contest_pool_id", "1")).setup().get();
        claim.claimText.performClick();
        assertNull(shadowOf(claim).getNextStartedActivity());
        assertTrue(server.requests().isEmpty());
    }

    /** A phone link in a deal's break-up notes, on a device with no dialer, says so and leaves the screen up. */
    @Test
    public void phoneLinkWithoutDialerShowsAMessage() throws Exception {
        // With activity checks on, starting an intent that nothing resolves throws, as on a device
        // without a dialer.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ActivityActualRewardBreakUpPageDeal page = Robolectric.buildActivity(ActivityActualRewardBreakUpPageDeal.class).setup().get();
        WebView notes = (WebView) page.findViewById(R.id.webview_important_note);
        // The client's override is called directly, so the web view loads nothing itself.
        shadowOf(notes).getWebViewClient().shouldOverrideUrlLoading(notes, "tel:123");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(page.getWindow().getDecorView(), "There is no phone app installed."));
    }
}
