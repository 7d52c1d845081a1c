package com.gardador.yonomy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.fragments.HomeFragment;
import com.gardador.yonomy.fragments.YCartFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The home and wallet jobs from their entry screens, as the app reaches them, against the server stand-in: the home
 * dashboard, the daily check-in, the wallet statements, the transaction history and buying silver.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndWalletJobsTest extends JobTest {

    @Before
    public void logInLearner() {
        logIn();
    }

    /** The home page opens the home fragment, which asks for the dashboard and shows its channels. */
    @Test
    public void homeShowsTheDashboardFromTheServer() throws Exception {
        ActivityHomePage home = Robolectric.buildActivity(ActivityHomePage.class).setup().get();
        settle();

        assertTrue(requested("/Registration/cashhomepage"));
        assertTrue(shows(home.getWindow().getDecorView(), "Channel title 1"));
    }

    /** The bottom bar's rewards tab shows the rewards store in the content frame, which asks for the store's mode, then for its rewards; its home tab the home fragment again. */
    @Test
    public void bottomTabsSwitchBetweenRewardsAndHome() throws Exception {
        ActivityHomePage home = Robolectric.buildActivity(ActivityHomePage.class).setup().get();
        settle();
        home.findViewById(R.id.relative_y_rewards).performClick();
        settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof YCartFragment);
        assertTrue(requested("/ycart/getycartmode"));
        assertTrue(requested("/ycart/getallrewards"));

        home.findViewById(R.id.relative_home).performClick();
        settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeFragment);
    }

    /** The user's data sets the alerts badge; opening the alerts clears it. */
    @Test
    public void openingTheAlertsClearsTheBadge() throws Exception {
        ActivityHomePage home = Robolectric.buildActivity(ActivityHomePage.class).setup().get();
        settle();
        TextView badge = home.findViewById(R.id.tv_notification_badge_new);
        assertEquals(View.VISIBLE, badge.getVisibility());

        home.findViewById(R.id.frame_notification).performClick();
        settle();
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** The drawer's daily task shows the week; a collected day takes no tap, the tap-to-collect day is collected. */
    @Test
    public void dailyCheckinCollectsTheTapToCollectDay() throws Exception {
        ActivityHomePage home = Robolectric.buildActivity(ActivityHomePage.class).setup().get();
        settle();
        ((NavigationView) home.findViewById(R.id.nvView)).getHeaderView(0).findViewById(R.id.ll_daily_task_drawer).performClick();
        settle();
        assertTrue(requested("/registration/dailyearningbonusdays"));
        assertEquals(View.VISIBLE, home.dailyBonusFrame.getVisibility());
        assertTrue(shows(home.getWindow().getDecorView(), "Reward title 3"));

        home.findViewById(R.id.ll_day_one_box).performClick();
        settle();
        assertTrue(!requested("/registration/collectdailyearningbonus"));

        home.findViewById(R.id.ll_day_three_box).performClick();
        settle();
        assertTrue(requested("/registration/collectdailyearningbonus"));
        assertEquals(View.GONE, home.dailyBonusFrame.getVisibility());
        assertTrue(session.isShowDailyCheckinBonusDot());
    }

    /** A logged-in user whose bonus of the day is not collected gets the daily check-in week on opening home. */
    @Test
    public void homeAsksForTheDailyCheckinOfALoggedInUser() throws Exception {
        Robolectric.buildActivity(ActivityHomePage.class).setup().get();
        settle();

        assertTrue(requested("/registration/dailyearningbonusdays"));
    }

    /** A booked-areas request refused as unauthorized is sent again, for the same tab, once the session is validated. */
    @Test
    public void refusedBookedAreasAreAskedAgainAfterValidation() throws Exception {
        ActivityEarnRupeeHomePage hub = Robolectric.buildActivity(ActivityEarnRupeeHomePage.class).setup().get();
        settle();
        new EarnRupeeCallback(hub, "PAST").onResult(false, "401");
        settle();

        assertTrue(requestJson(requestAfter("/Registration/validatesecurityhash", "/contest/bookedareas")).contains("\"ACTIVE_TAB\":\"PAST\""));
    }

    /** The photo chooser's gallery asks for storage; once it is granted, the gallery opens. */
    @Test
    public void galleryOpensOnceStorageIsGranted() throws Exception {
        ActivityHomePage home = Robolectric.buildActivity(ActivityHomePage.class).setup().get();
        settle();
        home.infoText.performClick();
        home.onRequestPermissionsResult(30, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});

        assertEquals(Intent.ACTION_PICK, org.robolectric.Shadows.shadowOf(home).getNextStartedActivityForResult().intent.getAction());
    }

    /** The rupee wallet label opens the statements on the rupee page, which shows the rupee details. */
    @Test
    public void rupeeWalletOpensTheStatementsWithTheRupeeDetails() throws Exception {
        ActivityHomePage home = Robolectric.buildActivity(ActivityHomePage.class).setup().get();
        settle();
        home.findViewById(R.id.cv_rupee_icon).performClick();
        settle();
        assertTrue(requested("/Registration/newlearneryupeetransaction"));
        Intent next = nextStarted(home, ActivityYupeeTransaction.class);

        ActivityYupeeTransaction wallet = Robolectric.buildActivity(ActivityYupeeTransaction.class, next).setup().get();
        settle();
        assertTrue(requested("/cash/rupeedetails"));
        assertEquals("10", ((TextView) wallet.findViewById(R.id.tv_total_earning_value)).getText().toString());
    }

    /** Once home has loaded the logged-in user's data, the requests that follow carry the user's GUID. */
    @Test
    public void homeSendsTheUsersGuidAfterLoadingTheUser() throws Exception {
        ActivityHomePage home = Robolectric.buildActivity(ActivityHomePage.class).setup().get();
        settle();
        assertTrue(requested("/Registration/newgetloggedinuserdata"));
        ((NavigationView) home.findViewById(R.id.nvView)).getHeaderView(0).findViewById(R.id.ll_daily_task_drawer).performClick();
        settle();

        StandInServer.Request days = null;
        for (StandInServer.Request request : server.requests()) {
            if (request.path.equals("/registration/dailyearningbonusdays")) {
                days = request;
            }
        }
        assertEquals("1", days.headers.get("GUID"));
    }

    /** The gold wallet label opens the bronze page also for a learner whose statement has no bronze part. */
    @Test
    public void bronzeWalletOpensWithoutABronzePart() throws Exception {
        serveChanged("\"bonze_transaction\": {", "\"bonze_transaction\": null, \"unused\": {", "Registration/newlearneryupeetransaction.json");
        ActivityHomePage home = Robolectric.buildActivity(ActivityHomePage.class).setup().get();
        settle();
        home.findViewById(R.id.cv_gold_icon).performClick();
        settle();
        Intent next = nextStarted(home, ActivityYupeeTransaction.class);

        ActivityYupeeTransaction wallet = Robolectric.buildActivity(ActivityYupeeTransaction.class, next).setup().get();
        settle();
        assertEquals(2, wallet.viewPager.getCurrentItem());
    }

    /** Turning from the silver statement to the rupee page shows the rupee page's link to the transaction history. */
    @Test
    public void rupeePageShowsTheTransactionHistoryLink() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityYupeeTransaction.class).putExtra("yupeeType", "Silver");
        ActivityYupeeTransaction wallet = Robolectric.buildActivity(ActivityYupeeTransaction.class, intent).setup().get();
        settle();
        wallet.viewPager.setCurrentItem(0);
        settle();
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.textview_transaction_history).getVisibility());
    }

    /** An enabler's green statement, opened before any of its transactions came, shows a zero balance. */
    @Test
    public void enablerStatementWithoutTransactionsShowsZero() throws Exception {
        session.setUserType("Enablers");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityYupeeTransaction.class).putExtra("yupeeType", "green");
        ActivityYupeeTransaction wallet = Robolectric.buildActivity(ActivityYupeeTransaction.class, intent).setup().get();
        settle();
        assertEquals("0", ((TextView) wallet.findViewById(R.id.tv_total_yupee_transaction)).getText().toString());
    }

    /** The bronze statement's bonus list comes from the server, and a bonus row opens what each relation earned for it. */
    @Test
    public void bonusStatementOpensTheBonusDetails() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BonusTransactionActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.text_yupee_type), "Bronze");
        BonusTransactionActivity bonuses = Robolectric.buildActivity(BonusTransactionActivity.class, intent).setup().get();
        settle();
        assertTrue(requested("/Registration/bonuslearneryupeetransaction"));
        ListView list = (ListView) bonuses.findViewById(R.id.listview_offers);
        assertTrue(shows(list, "Bonus name 1"));

        list.getChildAt(0).performClick();
        Intent next = nextStarted(bonuses, ActivityBonusTransactionDetails.class);
        ActivityBonusTransactionDetails details = Robolectric.buildActivity(ActivityBonusTransactionDetails.class, next).setup().get();
        settle();
        assertTrue(requested("/Registration/innerbonuslearneryupeetransaction"));
        assertTrue(shows(details.getWindow().getDecorView(), "Relation name 1"));
    }

    /** The history screen lists the transactions that the server sends. */
    @Test
    public void transactionHistoryListsTheTransactions() throws Exception {
        ActivityTransactionHistory history = Robolectric.buildActivity(ActivityTransactionHistory.class).setup().get();
        settle();
        assertTrue(requested("/cash/usertransactionhistory"));
        assertTrue(shows(history.getWindow().getDecorView(), "Transaction name 1"));
    }

    /** The presets come from the server; Buy without an amount orders nothing, with one it orders silver, Paytm answers not paid, the app reports the order back, the server confirms no payment, so the balance stays and the failed status shows. */
    @Test
    public void buyingSilverRunsTheUnpaidPath() throws Exception {
        ActivityBuySilverYupee buy = Robolectric.buildActivity(ActivityBuySilverYupee.class).setup().get();
        settle();
        assertTrue(requested("/cash/presetsilveroptions"));
        buy.buyButton.performClick();
        settle();
        assertTrue(!requested("/cash/buysilver"));
        assertEquals("10", ((TextView) buy.findViewById(R.id.textview_predefine_yupees_one)).getText().toString());

        buy.findViewById(R.id.ll_predefine_yupees_one).performClick();
        buy.buyButton.performClick();
        settle();
        assertTrue(requested("/cash/buysilver"));
        assertTrue(requested("/cash/updatesilver"));
        assertEquals("0", session.getSilverYupees());
        assertTrue(!nextStarted(buy, ActivityBuyingSilverTransactionStatus.class).hasExtra("show_sucess_page"));
    }
}
