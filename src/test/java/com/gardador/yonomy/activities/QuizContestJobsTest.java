package com.gardador.yonomy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gardador.yonomy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

/** The quiz contest jobs, each from its entry screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuizContestJobsTest extends JobTest {

    /** Lets the replies come in until the condition holds (at most 10 s). */
    private void await(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue("timed out; requests: " + server.requests(), condition.call());
    }

    private Intent nextScreen(Activity from, Class<?> expected) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The hub shows the server's first channel, the areas of its contest cards (keeping the area) and the cards; a card opens its contests. */
    @Test
    public void contestHubShowsChannelAndAreas() throws Exception {
        ActivityEarnRupeeHomePage hub = Robolectric.buildActivity(ActivityEarnRupeeHomePage.class).setup().get();
        await(() -> hub.areaPagerAdapter != null);

        assertTrue(requested("/cash/channels") && requested("/cash/contestcardsnew"));
        assertEquals("SHARE & EARN", hub.channelNameText.getText().toString());
        assertEquals(2, hub.areaPagerAdapter.getCount());
        assertEquals("Area name 1", hub.areaPagerAdapter.getPageTitle(0).toString());
        assertEquals("1", session.getAreaId());

        ListView cards = (ListView) hub.areaPagerAdapter.getFragment(0).getView().findViewById(R.id.list_view_contest_cards);
        await(() -> cards.getAdapter() != null);
        assertEquals(2, cards.getAdapter().getCount());
        cards.getAdapter().getView(0, null, cards).performClick();
        assertEquals("1", nextScreen(hub, ActivityContests.class).getStringExtra("card_id"));
    }

    /** A contest of the list opens its details; joining with a Paytm top-up goes unpaid to the transaction screen. */
    @Test
    public void joiningAContestUnpaidEndsOnTheTransactionScreen() throws Exception {
        session.setStateId("1");
        session.setContestAllowed("1");
        session.setSilverBalance("0");
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), ActivityContests.class).putExtra("card_id", "1");
        ActivityContests list = Robolectric.buildActivity(ActivityContests.class, listIntent).setup().get();
        await(() -> list.contestListAdapter.getCount() > 0);
        list.contestListAdapter.getView(0, null, new FrameLayout(list)).performClick();

        ActivityContestDetails details = Robolectric.buildActivity(ActivityContestDetails.class,
                nextScreen(list, ActivityContestDetails.class)).setup().get();
        await(() -> details.contestDetails != null && details.contestDetails.getData() != null);
        details.findViewById(R.id.textview_join_the_contest).performClick();
        await(() -> details.buyButton != null);
        details.buyButton.performClick();

        Intent transaction = nextScreen(details, ActivityContestTransaction.class);
        assertTrue(requested("/cash/joincontest") && requested("/cash/confirmpayment"));
        assertEquals("1", transaction.getStringExtra("contest_pool_id"));
        assertEquals("2", transaction.getStringExtra("status"));
        assertEquals("1", session.getJoinContestPoolId());
    }

    /** Going on from a paid contest whose reply had no live flag opens my contests. */
    @Test
    public void goingOnWithoutTheLiveFlagOpensMyContests() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityContestTransaction.class)
                .putExtra("status", "1").putExtra("msg", "Joined").putExtra("contest_id", "1").putExtra("contest_pool_id", "1");
        ActivityContestTransaction transaction = Robolectric.buildActivity(ActivityContestTransaction.class, intent).setup().get();
        transaction.findViewById(R.id.textview_start_earning).performClick();

        assertEquals("2", nextScreen(transaction, ActivityEarnRupeeHomePage.class).getStringExtra("redirection"));
    }

    /** A contest that comes without a joining button text is listed with its spots and no button; its row, reused for a contest that has one, shows that button. */
    @Test
    public void aContestWithoutButtonTextIsListedAndItsReusedRowShowsTheNextButton() throws Exception {
        serveChanged("\"JOINING_BUTTON_TEXT\": \"INVITE\",", "", "cash/contestlist.json", "cash/contestlistbytemplate.json");
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), ActivityContests.class).putExtra("card_id", "1");
        ActivityContests list = Robolectric.buildActivity(ActivityContests.class, listIntent).setup().get();
        await(() -> list.contestListAdapter.getCount() > 1);

        View row = list.contestListAdapter.getView(0, null, new FrameLayout(list));
        assertTrue(shows(row, "Max 100") && shows(row, "10 Joined"));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_joining_button).getVisibility());
        row = list.contestListAdapter.getView(1, row, new FrameLayout(list));
        assertTrue(shows(row, "INVITE"));
    }

    /** An empty reply to the contest list leaves the list up with the generic message. */
    @Test
    public void anEmptyContestListReplyShowsTheError() throws Exception {
        String reply = new String(Files.readAllBytes(new File(StandInServer.DEFAULT_REPLIES, "cash/contestlist.json").toPath()), "UTF-8");
        serveChanged(reply, "", "cash/contestlist.json");
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), ActivityContests.class).putExtra("card_id", "1");
        ActivityContests list = Robolectric.buildActivity(ActivityContests.class, listIntent).setup().get();
        awaitRequest("/cash/contestlist");

        assertTrue(shows(list.getWindow().getDecorView(), list.getString(R.string.msg_something_wrong)));
    }

    /** A contests page whose reply is not JSON takes the loader down instead of closing the app. */
    @Test
    public void brokenContestsPageReplyTakesTheLoaderDown() throws Exception {
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), ActivityContests.class).putExtra("card_id", "1");
        ActivityContests list = Robolectric.buildActivity(ActivityContests.class, listIntent).setup().get();
        await(() -> list.contestListAdapter.getCount() > 0);
        serveChanged("{", "", "cash/contestlistbytemplate.json");
        list.findViewById(R.id.imageview_refresh).performClick();
        awaitRequest("/cash/contestlistbytemplate");

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Starting a joined contest opens the cash trivia on the server's question; the answer brings the next one. */
    @Test
    public void cashTriviaShowsTheQuestionAndPostsTheAnswer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityContestDetails.class)
                .putExtra("contest_id", "1").putExtra("contest_pool_id", "1");
        ActivityContestDetails details = Robolectric.buildActivity(ActivityContestDetails.class, intent).setup().get();
        await(() -> details.contestDetails != null && details.contestDetails.getData() != null);
        details.findViewById(R.id.textview_join_the_contest).performClick();

        ActivityGameModeCashTrivia trivia = Robolectric.buildActivity(ActivityGameModeCashTrivia.class,
                nextScreen(details, ActivityGameModeCashTrivia.class)).setup().get();
        assertEquals("Question 1", ((TextView) trivia.findViewById(R.id.textview_game_image_question)).getText().toString());
        trivia.findViewById(R.id.relative_game_optionone).performClick();
        TextView next = (TextView) trivia.findViewById(R.id.textview_game_question);
        await(() -> next.getText().toString().equals("Question 2"));
        assertTrue(requested("/cash/startcontestmodule") && requested("/cash/submitanswer"));
    }

    /** The friends from the server are listed; inviting the chosen one posts the invitation. */
    @Test
    public void invitingAFriendPostsTheInvitation() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityContestInviteFriends.class)
                .putExtra("contest_id", "1").putExtra("contest_set_id", "1").putExtra("contest_pool_id", "1");
        ActivityContestInviteFriends invite = Robolectric.buildActivity(ActivityContestInviteFriends.class, intent).setup().get();
        await(() -> invite.friendsAdapter != null);
        RecyclerView list = (RecyclerView) invite.findViewById(R.id.recycler_select_frnd_to_inyt);
        RecyclerView.ViewHolder row = invite.friendsAdapter.onCreateViewHolder(list, 0);
        invite.friendsAdapter.onBindViewHolder((app.ui.FriendListAdapter.FriendViewHolder) row, 0);
        row.itemView.performClick();
        invite.findViewById(R.id.textview_select_frnd_to_inyt).performClick();

        await(() -> requested("/cash/sendjoininvitation"));
        assertEquals(1, invite.friendsAdapter.getCheckedFriends().size());
    }

    /** My live contests of a card list the server's pools. */
    @Test
    public void myLiveContestsListThePools() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMyContestLive.class)
                .putExtra("card_id", "1").putExtra("card_name", "Card name 1");
        ActivityMyContestLive live = Robolectric.buildActivity(ActivityMyContestLive.class, intent).setup().get();
        await(() -> live.contestAdapter != null);

        assertTrue(requested("/cash/myactivetemplates") && requested("/cash/myactivepools"));
        assertTrue(live.contestAdapter.getCount() > 0);
    }

    /** An upcoming contest's row, reused for one without a plus pool, leaves its message to the row and binds without redrawing the list. */
    @Test
    public void reusedUpcomingContestRowDropsTheOldMessageTap() throws Exception {
        serveChanged("\"JOIN_PLUS_POOL_ID\": \"2\"", "\"JOIN_PLUS_POOL_ID\": \"\"", "cash/myactivepools.json");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMyContestUpcoming.class).putExtra("card_id", "1");
        ActivityMyContestUpcoming upcoming = Robolectric.buildActivity(ActivityMyContestUpcoming.class, intent).setup().get();
        await(() -> upcoming.contestAdapter != null);
        int[] redraws = {0};
        upcoming.contestAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });

        View row = upcoming.contestAdapter.getView(0, null, new FrameLayout(upcoming));
        row = upcoming.contestAdapter.getView(1, row, new FrameLayout(upcoming));
        assertFalse(row.findViewById(R.id.tv_bottom_message).isClickable());
        assertEquals(0, redraws[0]);
    }

    /** Results go from the contest types to the dates to the contest pools of the first date. */
    @Test
    public void resultsShowThePoolsOfTheFirstDate() throws Exception {
        session.setContestTypeId(app.config.ContestConstants.ContestType.PLAY_EARN_CONTESTS.code);
        ActivityResultGeneric results = Robolectric.buildActivity(ActivityResultGeneric.class).setup().get();
        await(() -> results.quizPoolAdapter != null);

        assertTrue(requested("/contest/channels") && requested("/contest/resultdate") && requested("/contest/resultcontest"));
        assertTrue(results.quizPoolAdapter.getCount() > 0);
    }

    /** My earnings of a pool show the value of a second reward in my own row and in the lists of winners and the rest, as the bid and earn earnings show it in my row. */
    @Test
    public void myEarningsShowTheSecondReward() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMyEarning.class).putExtra("contest_pool_id", "1");
        ActivityMyEarning earning = Robolectric.buildActivity(ActivityMyEarning.class, intent).setup().get();
        awaitRequest("/cash/userearning");
        assertTrue(shows(earning.findViewById(R.id.layout_my_second_reward), "30"));

        for (Class<?> tab : new Class<?>[] {com.gardador.yonomy.fragments.EarningWinnersFragment.class, com.gardador.yonomy.fragments.WinnersRankingFragment.class}) {
            android.support.v4.app.Fragment page = earning.getSupportFragmentManager().getFragments().stream()
                    .filter(tab::isInstance).findFirst().get();
            RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.rv_my_ernig_winners_ranking);
            RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 0);
            ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(row, 0);
            assertTrue(tab.getSimpleName(), shows(row.itemView, "30"));
        }

        Intent deal = new Intent(RuntimeEnvironment.getApplication(), ActivityMyEarningBidAndEarn.class).putExtra("contest_pool_id", "1");
        ActivityMyEarningBidAndEarn dealEarning = Robolectric.buildActivity(ActivityMyEarningBidAndEarn.class, deal).setup().get();
        awaitRequest("/deal/userearning");
        assertTrue(shows(dealEarning.findViewById(R.id.layout_my_second_reward), "30"));
    }

    /** Claiming a failed payout posts the claim and closes the screen after the server's message. */
    @Test
    public void claimingAFailedPayoutPostsTheClaim() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPaytmTransactionErrorr.class)
                .putExtra("transaction_error_msg", "Paytm refused").putExtra("user_contest_pool_id", "1")
                .putExtra("user_contest_transaction_id", "7");
        ActivityPaytmTransactionErrorr claim = Robolectric.buildActivity(ActivityPaytmTransactionErrorr.class, intent).setup().get();
        claim.findViewById(R.id.textview_claim).performClick();

        await(() -> requested("/cash/contestclaimrequest"));
        await(claim::isFinishing);
    }
}
