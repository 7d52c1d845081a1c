package com.gardador.yonomy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.gardador.yonomy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DealContestsTest extends JobTest {

    /** A deal card opens its list of deal contests, fetched from the server, header and rows. */
    @Test
    public void dealCardShowsItsContestsFromTheServer() throws Exception {
        // The activity is given the card id and name it asks the server about.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDealContests.class)
                .putExtra("card_id", "1").putExtra("card_name", "Card");
        ActivityDealContests contests = Robolectric.buildActivity(ActivityDealContests.class, intent).setup().get();

        long deadline = System.currentTimeMillis() + 10000;
        // contestDetails is set once the first reply has been parsed; the 10 s cap lets a missing
        // reply fail at the asserts instead of hanging the test.
        while (contests.contestDetails == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        StandInServer.Request request = null;
        // Keeps the last matching request, since scrolling may already have sent more than one; if
        // none was sent, request stays null and the test fails on the next line.
        for (StandInServer.Request each : server.requests()) {
            request = each.path.equals("/deal/deallist") ? each : request;
        }
        assertTrue(request.parameters.containsKey("requestParams"));
        // the rows of the reply are the first rows shown (scrolling may have fetched the next page)
        assertEquals(10, contests.totalPages);
        // At least, not equal, because later pages may already have been appended to the adapter.
        assertTrue(contests.contestOuterAdapter.getCount() >= contests.contestDetails.getData().size());
        assertEquals(contests.contestDetails.getData().get(0).getCONTEST_NAME(),
                contests.contestOuterAdapter.getItem(0).getCONTEST_NAME());
    }

    /** Scrolling on through a card's deal contests goes on fetching the pages after the second. */
    @Test
    public void laterPagesLoadAsTheListScrolls() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDealContests.class)
                .putExtra("card_id", "1").putExtra("card_name", "Card");
        ActivityDealContests contests = Robolectric.buildActivity(ActivityDealContests.class, intent).setup().get();

        int pages = 0;
        // Each pass moves the selection to the last row, which is expected to ask for the next
        // page; the count is redone from scratch each pass, and three requests means the first
        // page plus two more.
        for (long end = System.currentTimeMillis() + 10000; pages < 3 && System.currentTimeMillis() < end; ) {
            ((ListView) contests.findViewById(R.id.list_view_contest_cards)).setSelection(contests.contestOuterAdapter.getCount() - 1);
            // Advancing looper time and sleeping for the same 20 ms lets the reply threads and the
            // UI updates they post move on together.
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            pages = 0;
            for (StandInServer.Request each : server.requests()) {
                pages += each.path.equals("/deal/deallist") ? 1 : 0;
            }
        }
        assertTrue("pages fetched: " + pages, pages >= 3);
    }
}
