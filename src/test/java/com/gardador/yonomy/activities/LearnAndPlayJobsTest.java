package com.gardador.yonomy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The learn-and-play jobs from their entry screens, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnAndPlayJobsTest extends JobTest {

    private AppController app;

    @Before
    public void signIn() {
        // Frames come only as the clock goes on, so screens that animate for ever (the channel bar's bounce) settle.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        app = (AppController) RuntimeEnvironment.getApplication();
        logIn();
        session.setUserIdNew("1");
        session.setAuthorizationKeyNew("key");
        session.setSecurityHashNew("hash");
        session.setUuidNew("uuid");
        session.setDateOfBirth("2000-01-01");
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The Play & Earn landing page lists the areas and the contests of the first area. */
    @Test
    public void playEarnLandingPageShowsTheContestsOfTheArea() throws Exception {
        ActivityPlayEarnLandingPage page = open(ActivityPlayEarnLandingPage.class, new Intent(app, ActivityPlayEarnLandingPage.class));

        assertTrue(requested("/cash/getactiveareas"));
        assertEquals("1", page.selectedAreaId);
        assertTrue(requested("/cash/contestlist"));
        ListView contests = (ListView) page.findViewById(R.id.listview_contests_play_earn);
        assertNotNull(contests.getAdapter());
        assertTrue(contests.getAdapter().getCount() > 0);
    }

    /** A push or banner for one area opens the landing page on that area rather than the first. */
    @Test
    public void playEarnLandingPageOpensOnTheAreaAskedFor() throws Exception {
        ActivityPlayEarnLandingPage page = open(ActivityPlayEarnLandingPage.class, new Intent(app, ActivityPlayEarnLandingPage.class)
                .putExtra("redirection_rupee", "PARTICULAR_AREA").putExtra("area_id", "2"));

        assertEquals("2", page.selectedAreaId);
        assertEquals(0, page.areaList.get(0).getIsDefaultActive());
        assertEquals(1, page.areaList.get(1).getIsDefaultActive());
    }

    /** When the server fails the areas, the loader goes and the page says that something went wrong. */
    @Test
    public void playEarnLandingPageTellsWhenTheAreasFail() throws Exception {
        server.stop();
        server = new StandInServer(app.getString(R.string.server_base_url), Files.createTempDirectory("none").toFile(), null).start();
        open(ActivityPlayEarnLandingPage.class, new Intent(app, ActivityPlayEarnLandingPage.class));

        assertTrue(requested("/cash/getactiveareas"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.msg_something_wrong), ShadowToast.getTextOfLatestToast());
    }

    /** The Earn-Yupee home loads the channels and opens the first one. */
    @Test
    public void earnYupeeHomeShowsTheChannels() throws Exception {
        ActivityEarnYupeeHomePage home = open(ActivityEarnYupeeHomePage.class, new Intent(app, ActivityEarnYupeeHomePage.class));

        assertTrue(requested("/yupee/channels"));
        assertEquals("SHARE & EARN", ((TextView) home.findViewById(R.id.textview_header_channel)).getText().toString());
    }

    /** A card locked until a time that the server left out still opens its notice. */
    @Test
    public void lockedCardWithoutUnlockTimeShowsItsNotice() throws Exception {
        ActivityEarnYupeeHomePage home = open(ActivityEarnYupeeHomePage.class, new Intent(app, ActivityEarnYupeeHomePage.class));
        home.cardsCategoryHelper.onCardClick(new Gson().fromJson("{\"cardLocked\": true, \"lockType\": \"cardNotActive\", \"CardName\": \"Maths\"}",
                PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard.class));

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Finding cards loads the filtered learning cards and keeps them for the tabs. */
    @Test
    public void selectCategoryKeepsTheFilteredCards() throws Exception {
        open(ActivitySelectCategory.class, new Intent(app, ActivitySelectCategory.class));

        assertTrue(requested("/Trivia/getfilteredlearingcards"));
        assertNotNull(app.filteredCards);
        assertTrue(app.filteredCards.getCards().size() > 0);
    }

    /** A card's details are loaded and its name heads the screen, with its settings asked off the main thread, where a device refuses network calls. */
    @Test
    public void cardDetailsShowTheCard() throws Exception {
        refuseNetworkOnMainThread();
        ActivityCardDetails details = open(ActivityCardDetails.class,
                new Intent(app, ActivityCardDetails.class).putExtra(app.getString(R.string.bundleCard_Id), "1"));

        assertTrue(requested("/Trivia/newgetcarddetails"));
        assertEquals("Card name 1", ((TextView) details.findViewById(R.id.textview_card_details_header)).getText().toString());
    }

    /** A closed card screen no longer reloads its card when the learning cards are refreshed. */
    @Test
    public void closedCardDetailsNoLongerReload() throws Exception {
        Robolectric.buildActivity(ActivityCardDetails.class,
                new Intent(app, ActivityCardDetails.class).putExtra(app.getString(R.string.bundleCard_Id), "1")).setup().destroy();
        settle();
        int loads = server.requests().size();
        app.getBroadcastManager().sendBroadcast(new Intent(app.getString(R.string.broadcastRefreshLearningCards)));
        settle();

        assertEquals(loads, server.requests().size());
    }

    /** A topic push fetches the topic, its mode screen opens, and solo with silver yupees goes to the bonus round. */
    @Test
    public void topicOpensTheModeScreenAndSoloGoesToTheBonusRound() throws Exception {
        ActivityNewTopicLaunch launch = open(ActivityNewTopicLaunch.class, new Intent(app, ActivityNewTopicLaunch.class)
                .putExtra("notification_type", "GAME_MODE").putExtra("topic_id", "1"));
        assertTrue(requested("/Trivia/gettopicsdetails"));
        Intent selectMode = startedScreen(launch, ActivityGameSelectMode.class);

        ActivityGameSelectMode mode = open(ActivityGameSelectMode.class, selectMode);
        mode.findViewById(R.id.textview_solo_silver).performClick();
        settle();

        assertTrue(requested("/Registration/checklearningenabled"));
        assertEquals(app.getString(R.string.text_silver_constant), session.getYupeesType());
        startedScreen(mode, ActivityBonusRoundSplash.class);
    }

    /** The bonus round shows the server's image item, and Continue stores its questions and starts the solo game. */
    @Test
    public void bonusImageItemContinuesToTheGame() throws Exception {
        ActivityLearningAd bonus = open(ActivityLearningAd.class, new Intent(app, ActivityLearningAd.class));
        assertTrue(requested("/Trivia/getbonuslearningmodule"));
        // Its own executor, so that a task that an earlier test left running doesn't hold this one back.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(java.util.concurrent.Executors.newSingleThreadExecutor());
        bonus.findViewById(R.id.textview_continue_learning).performClick();
        settle();

        startedScreen(bonus, ActivityGameMode.class);
    }

    /** A quit that the server answers with the challenge's summary, not the plain quit message, keeps that summary for the result screen. */
    @Test
    public void quitAnsweredWithASummaryKeepsItForTheResult() throws Exception {
        ActivityLearningAd bonus = open(ActivityLearningAd.class, new Intent(app, ActivityLearningAd.class));
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(java.util.concurrent.Executors.newSingleThreadExecutor());
        bonus.findViewById(R.id.textview_continue_learning).performClick();
        settle();
        ActivityGameMode game = open(ActivityGameMode.class, startedScreen(bonus, ActivityGameMode.class));
        String reply = new String(Files.readAllBytes(new File(StandInServer.DEFAULT_REPLIES, "Trivia/quitchallenge.json").toPath()), "UTF-8");
        game.handleQuitChallengeResponse(reply.replace("Challenge Quit Successfully", "Opponent wins"));

        assertEquals("User name 1", app.challengeSummary.getUserData().getUserName());
        assertEquals("1", app.challengeSummary.getUserData().getUserRound().getRound3());
        assertEquals("Opponent name 1", app.challengeSummary.getOpponentData().getOpponentName());
        assertEquals("0", app.challengeSummary.getOpponentData().getOpponentRound().getRound2().getYupeesEarned());
    }

    /** An image match whose last answer's picture is not among the pictures to drag still opens, with each answer in its place. */
    @Test
    public void imageMatchWithAnUnlistedPictureOpens() throws Exception {
        String picture = "\"" + app.getString(R.string.server_base_url) + "/ApplicationUpdate.json?";
        // Later keys win, so the first question becomes this image match.
        serveChanged("\"Four pic one answer 1\"", "\"Four pic one answer 1\", \"questionType\": \"ImageMatchTrivia\""
                + ", \"match1\": [" + picture + "1\", " + picture + "2\", " + picture + "3\", " + picture + "5\"]"
                + ", \"match2\": [\"Description 1\", \"Description 2\", \"Description 3\", \"Description 4\"]"
                + ", \"imageMatch\": [{\"Description\": \"Description 1\", \"imagePath\": " + picture + "1\"}, {\"Description\": \"Description 2\", \"imagePath\": " + picture + "2\"}"
                + ", {\"Description\": \"Description 3\", \"imagePath\": " + picture + "3\"}, {\"Description\": \"Description 4\", \"imagePath\": " + picture + "4\"}]",
                "Trivia/getbonuslearningmodule.json");
        ActivityLearningAd bonus = open(ActivityLearningAd.class, new Intent(app, ActivityLearningAd.class));
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(java.util.concurrent.Executors.newSingleThreadExecutor());
        bonus.findViewById(R.id.textview_continue_learning).performClick();
        settle();
        ActivityGameMode game = open(ActivityGameMode.class, startedScreen(bonus, ActivityGameMode.class));
        // the type's hint shows for 4 s before the question
        org.robolectric.shadows.ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);

        assertEquals("Description 4", ((TextView) game.findViewById(R.id.textview_game_ans_four_correct)).getText().toString());
    }

    /** Once the bonus round's item has come, the loader that its request showed is gone. */
    @Test
    public void bonusItemHidesTheLoader() throws Exception {
        open(ActivityLearningAd.class, new Intent(app, ActivityLearningAd.class));
        assertTrue(requested("/Trivia/getbonuslearningmodule"));

        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** Challenging an opponent lists the opponents to pick from. */
    @Test
    public void selectOpponentListsTheOpponents() throws Exception {
        ActivityGameModeSelectOpponent opponents = open(ActivityGameModeSelectOpponent.class, new Intent(app, ActivityGameModeSelectOpponent.class));

        assertTrue(requested("/Registration/challengeoppenent"));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) opponents.findViewById(R.id.recycler_chall_select_opponent);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    /** The opponent challenged is the one on the tapped row, in the full list (under the section titles) and in a search. */
    @Test
    public void selectOpponentChallengesTheTappedOpponent() throws Exception {
        ActivityGameModeSelectOpponent opponents = open(ActivityGameModeSelectOpponent.class, new Intent(app, ActivityGameModeSelectOpponent.class));
        RecyclerView list = (RecyclerView) opponents.findViewById(R.id.recycler_chall_select_opponent);

        assertEquals(shownName(list, 1), tapOpponent(list, 1));

        opponents.onQueryTextChange("name");
        assertEquals(shownName(list, 4), tapOpponent(list, 4));
    }

    private static void layOut(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    private static String shownName(RecyclerView list, int position) {
        layOut(list);
        return ((TextView) list.findViewHolderForLayoutPosition(position).itemView
                .findViewById(R.id.textview_chall_select_opponent_name)).getText().toString();
    }

    /** Taps the row and gives the name of the opponent that the challenge was set up with. */
    private String tapOpponent(RecyclerView list, int position) {
        layOut(list);
        list.findViewHolderForLayoutPosition(position).itemView.performClick();
        return app.challengeUsers.get(1).getName();
    }

    /** A random pick that finds no opponent takes the loader down again. */
    @Test
    public void randomPickWithoutAnOpponentTakesTheLoaderDown() throws Exception {
        ActivityGameModeSelectOpponent opponents = open(ActivityGameModeSelectOpponent.class, new Intent(app, ActivityGameModeSelectOpponent.class));
        opponents.requestRandomOpponent();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        opponents.onRandomOpponentResponse("{\"resultFlag\":true,\"ChalengeRandom\":[]}");
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** The challenge requests are listed to accept or reject. */
    @Test
    public void challengeNotificationsAreListed() throws Exception {
        ActivityChallengeNotification notifications = open(ActivityChallengeNotification.class, new Intent(app, ActivityChallengeNotification.class));

        assertTrue(requested("/Registration/learnernotification"));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) notifications.findViewById(R.id.recyclerview_challenge_notification);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    /** A failed list that comes without a message shows the empty state. */
    @Test
    public void challengeNotificationsShowTheEmptyStateOnAFailureWithoutMessage() throws Exception {
        ActivityChallengeNotification notifications = open(ActivityChallengeNotification.class, new Intent(app, ActivityChallengeNotification.class));
        notifications.handleNotificationsResponse("{\"resultFlag\":false}");

        assertEquals(android.view.View.VISIBLE, notifications.noRecordText.getVisibility());
    }

    /** After a game, proceeding from the congratulations lists the causes to give YTax to. */
    @Test
    public void ytaxCongratsLeadsToTheCauses() throws Exception {
        ActivityYtaxContributionCongrats congrats = open(ActivityYtaxContributionCongrats.class, new Intent(app, ActivityYtaxContributionCongrats.class)
                .putExtra(app.getString(R.string.bundle_typeofgame), "Solo"));
        congrats.findViewById(R.id.btn_proceed).performClick();
        Intent next = startedScreen(congrats, ActivityYtaxContribution.class);

        ActivityYtaxContribution contribution = open(ActivityYtaxContribution.class, next);
        assertTrue(requested("/Ytax/getallytaxcategory"));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) contribution.findViewById(R.id.recyclerview_ytax);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** A second visit to the causes lists each cause once. */
    @Test
    public void ytaxCausesAreListedOnceOnASecondVisit() throws Exception {
        Intent intent = new Intent(app, ActivityYtaxContribution.class).putExtra(app.getString(R.string.bundle_typeofgame), "Solo");
        open(ActivityYtaxContribution.class, intent);
        ActivityYtaxContribution again = open(ActivityYtaxContribution.class, intent);
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) again.findViewById(R.id.recyclerview_ytax);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The YTax screen shows the user's contribution and rank. */
    @Test
    public void ytaxShowsTheContribution() throws Exception {
        ActivityYtax ytax = open(ActivityYtax.class, new Intent(app, ActivityYtax.class));

        assertTrue(requested("/Ytax/ytaxcontribution"));
        assertEquals("20", ((TextView) ytax.findViewById(R.id.tv_overall_rank)).getText().toString());
    }

    /** A cause that took the whole YTax (100 percent) is listed. */
    @Test
    public void areaOfContributionListsACauseWithTheWholeShare() throws Exception {
        java.util.ArrayList<com.gardador.yonomy.item.YtaxCategoryAreaOfContribution> causes = new java.util.ArrayList<>();
        causes.add(new com.gardador.yonomy.item.YtaxCategoryAreaOfContribution("1", "Cause 1", "", "50", "100"));
        app.areaOfContribution = new com.gardador.yonomy.item.YtaxAreaOfContribution("50", causes);
        ActivityYTaxAreaOfCotribution page = open(ActivityYTaxAreaOfCotribution.class, new Intent(app, ActivityYTaxAreaOfCotribution.class));

        RecyclerView rows = page.findViewById(R.id.recyclerview_area_of_contribution);
        assertEquals("Cause 1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_ytax_area)).getText().toString());
    }

    /** My dashboard loads and shows the YXP earned. */
    @Test
    public void dashboardShowsTheYxp() throws Exception {
        com.gardador.yonomy.fragments.Fragment_Dashboard dashboard = open(com.gardador.yonomy.fragments.Fragment_Dashboard.class,
                new Intent(app, com.gardador.yonomy.fragments.Fragment_Dashboard.class));

        assertTrue(requested("/Registration/dashboard"));
        assertEquals("1", ((TextView) dashboard.findViewById(R.id.textview_yxp_earned)).getText().toString());
    }

    /** An empty reply to the dashboard request leaves the screen up with the generic message. */
    @Test
    public void dashboardShowsTheErrorOnAnEmptyReply() throws Exception {
        String reply = new String(Files.readAllBytes(new File(StandInServer.DEFAULT_REPLIES, "Registration/dashboard.json").toPath()), "UTF-8");
        serveChanged(reply, "", "Registration/dashboard.json");
        com.gardador.yonomy.fragments.Fragment_Dashboard dashboard = open(com.gardador.yonomy.fragments.Fragment_Dashboard.class,
                new Intent(app, com.gardador.yonomy.fragments.Fragment_Dashboard.class));

        assertTrue(requested("/Registration/dashboard"));
        assertTrue(shows(dashboard.getWindow().getDecorView(), app.getString(R.string.msg_something_wrong)));
    }

    /** A hall of fame card for which the server sends no badges keeps its header. */
    @Test
    public void hallOfFameCardWithoutBadgesKeepsItsHeader() throws Exception {
        ActivityCardDetailsHallOfFame card = open(ActivityCardDetailsHallOfFame.class, new Intent(app, ActivityCardDetailsHallOfFame.class).putExtra("cardId", "1"));
        TextView header = (TextView) card.findViewById(R.id.textview_card_details_header);
        String shown = header.getText().toString();
        card.handleResponse("{\"resultFlag\":true}");

        assertEquals(shown, header.getText().toString());
    }

    /** A leaderboard push fetches the ranking, keeps it and opens the monthly ranking, which, when the server shows the boards, heads each with its first learner and lists the others with their YXP. */
    @Test
    public void leaderboardPushOpensTheMonthlyRanking() throws Exception {
        ActivityNewTopicLaunch launch = open(ActivityNewTopicLaunch.class, new Intent(app, ActivityNewTopicLaunch.class)
                .putExtra("notification_type", "YXP_LEADERBOARD").putExtra("common_name", "Card name 1"));

        assertTrue(requested("/Registration/rankingdashboard"));
        assertTrue(app.connectionsLeaderboard.size() > 0);
        Intent shown = startedScreen(launch, ActivityMonthlyRanking.class).putExtra(app.getString(R.string.bundleLeaderboardVisiblity), true);
        ActivityMonthlyRanking ranking = open(ActivityMonthlyRanking.class, shown);

        assertEquals("User name 1", ((TextView) ranking.findViewById(R.id.tv_ranking_local_name_first)).getText().toString());
        // the rows after the podium show each learner's YXP
        RecyclerView rows = ranking.findViewById(R.id.rv_ranking_local);
        assertEquals(" 40", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_ranking_xp)).getText().toString());
    }

    /** Home's top-earners tab puts the first earner on the podium. */
    @Test
    public void topEarnersShowTheFirstEarner() throws Exception {
        ActivityHomePage home = open(ActivityHomePage.class, new Intent(app, ActivityHomePage.class));
        home.findViewById(R.id.ll_dashboard).performClick();
        settle();

        assertTrue(requested("/cash/topearnerrupee"));
        assertEquals("User name 1", ((TextView) home.findViewById(R.id.tv_ranking_local_name_first)).getText().toString());
    }
}
