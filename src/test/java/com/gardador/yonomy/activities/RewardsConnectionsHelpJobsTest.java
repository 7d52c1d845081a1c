package com.gardador.yonomy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.dialog.AdminControlPopUp;
import com.gardador.yonomy.gcm.MyFirebaseInstanceIDService;
import com.gardador.yonomy.gcm.MyFirebaseMessagingService;
import com.gardador.yonomy.gcm.RegistrationIntentService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/**
 * The rewards, connections and help jobs from their entry screens, as the app reaches them, against the server
 * stand-in: the rewards store, a reward's details, an offer, my rewards, a promo code, invites,
 * connections, another user's profile, notifications, push, help, tutorials and the admin popup.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsConnectionsHelpJobsTest extends JobTest {

    private Context app;

    @Before
    public void logInLearner() {
        app = RuntimeEnvironment.getApplication();
        logIn();
    }

    /** The earning network, which goes on loading by itself, closed after its test. */
    private ActivityController<ActivityYourEarningNetwork> controller;

    @After
    public void closeScreen() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** A reward's page shows its title; its delivery page lists the user's addresses. */
    @Test
    public void rewardDetailsAndDeliveryAddresses() throws Exception {
        Intent intent = new Intent(app, ActivityLeaderboardRewardsDetails.class).putExtra(app.getString(R.string.bundle_reward_id), "1");
        ActivityLeaderboardRewardsDetails details = Robolectric.buildActivity(ActivityLeaderboardRewardsDetails.class, intent).setup().get();
        settle();
        assertTrue(requested("/ycart/getrewarddetails"));
        assertEquals("Reward title 1", ((TextView) details.findViewById(R.id.tv_product_name)).getText().toString());

        ActivityAddressForVouchersDelivery delivery = Robolectric.buildActivity(ActivityAddressForVouchersDelivery.class, intent).setup().get();
        settle();
        assertTrue(requested("/ycart/getshippingdetails"));
        assertEquals(2, delivery.addresses.size());
    }

    /** An offer's page asks for the reward's details and shows them. */
    @Test
    public void offerPageShowsTheOffer() throws Exception {
        Intent intent = new Intent(app, ActivityRevealOnlineCodeVouchers.class).putExtra(app.getString(R.string.bundle_reward_id), "1");
        ActivityRevealOnlineCodeVouchers offer = Robolectric.buildActivity(ActivityRevealOnlineCodeVouchers.class, intent).setup().get();
        settle();
        assertTrue(requested("/ycart/getrewarddetails"));
        assertEquals(View.VISIBLE, offer.linearRevealCodeMain.getVisibility());
    }

    /** A contest's reward break-up shows, in its rest tab, a bronze reward by its value. */
    @Test
    public void rewardBreakUpShowsABronzeRewardsValue() throws Exception {
        serveChanged("\"REST\": [", "\"REST\": [{\"START_RANK\": \"11\", \"DETAILS\": [{\"REWARD_TYPE_NAME\": \"BRONZE YUPEES\", "
                + "\"REWARD_VALUE\": \"30\", \"REWARD_RUPEE_VALUE\": \"\"}]},", "cash/actualrewardbreak.json");
        Intent intent = new Intent(app, ActivityActualRewardBreakUpPage.class).putExtra("contest_pool_id", "1");
        ActivityActualRewardBreakUpPage page = Robolectric.buildActivity(ActivityActualRewardBreakUpPage.class, intent).setup().get();
        settle();
        layOut(page);
        assertTrue(shows(page.getWindow().getDecorView(), "30"));
    }

    /** My rewards asks for the store's modes, then lists the redeemed rewards. */
    @Test
    public void myRewardsListsTheRedeemedRewards() throws Exception {
        ActivityMyRewards rewards = Robolectric.buildActivity(ActivityMyRewards.class).setup().get();
        settle();
        assertTrue(requested("/ycart/getycartmode"));
        assertTrue(requested("/ycart/getmyreward"));
        assertTrue(shows(rewards.getWindow().getDecorView(), "Reward title 1"));
    }

    /** My rewards whose view is made again, as on a return from the back stack, loads the rewards again and lists each once. */
    @Test
    public void myRewardsListEachRewardOnceWhenTheViewIsMadeAgain() throws Exception {
        ActivityMyRewards rewards = Robolectric.buildActivity(ActivityMyRewards.class).setup().get();
        settle();
        Fragment offers = makeOffersViewAgain(rewards);
        settle();
        assertEquals(2, ((ListView) offers.getView().findViewById(R.id.listview_myoffers)).getAdapter().getCount());
    }

    /** My rewards that can't reach the server when it loads again says that something went wrong. */
    @Test
    public void myRewardsTellWhenTheServerCantBeReached() throws Exception {
        ActivityMyRewards rewards = Robolectric.buildActivity(ActivityMyRewards.class).setup().get();
        settle();
        server.stop();
        try {
            makeOffersViewAgain(rewards);
            settle();
            assertTrue(shows(rewards.getWindow().getDecorView(), app.getString(R.string.msg_something_wrong)));
        } finally {
            server = new StandInServer(app.getString(R.string.server_base_url), StandInServer.DEFAULT_REPLIES, null).start();
        }
    }

    /** My rewards and its lucky charms tab ask off the main thread, where a device refuses network calls, and list what the server sent. */
    @Test
    public void myRewardsLoadOffTheMainThread() throws Exception {
        refuseNetworkOnMainThread();
        ActivityMyRewards rewards = Robolectric.buildActivity(ActivityMyRewards.class).setup().get();
        settle();
        assertTrue(shows(rewards.getWindow().getDecorView(), "Redeemed On : 2026-12-31 18:00:00"));
        assertTrue(shows(rewards.getWindow().getDecorView(), "1 luckY charm(s) booked"));
    }

    /** The bottom bar's rewards tab opens the store on its lucky charms, which ask off the main thread too and list the vouchers. */
    @Test
    public void luckyCharmsTabLoadsOffTheMainThread() throws Exception {
        ActivityHomePage home = Robolectric.buildActivity(ActivityHomePage.class).setup().get();
        settle();
        refuseNetworkOnMainThread();
        home.findViewById(R.id.relative_y_rewards).performClick();
        settle();
        GridView vouchers = home.findViewById(R.id.gridview_lucky_charms);
        assertTrue(vouchers.getAdapter() != null && vouchers.getAdapter().getCount() == 2);
    }

    /** A 401 on my rewards makes the app validate its security hash, then ask for the rewards again. */
    @Test
    public void myRewardsAreAskedAgainAfterTheSessionIsValidated() throws Exception {
        server.stop();
        final URI base = URI.create(app.getString(R.string.server_base_url));
        final List<String> paths = Collections.synchronizedList(new ArrayList<String>());
        HttpServer refusing = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        refusing.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath().substring(base.getPath().length());
                paths.add(path);
                boolean refuse = path.equals("/ycart/getmyreward") && Collections.frequency(paths, path) == 1;
                byte[] reply = Files.readAllBytes(new File(StandInServer.DEFAULT_REPLIES, path + ".json").toPath());
                exchange.sendResponseHeaders(refuse ? 401 : 200, reply.length);
                exchange.getResponseBody().write(reply);
                exchange.close();
            }
        });
        refusing.start();
        try {
            ActivityMyRewards rewards = Robolectric.buildActivity(ActivityMyRewards.class).setup().get();
            settle();
            assertTrue(paths.contains("/Registration/validatesecurityhash") && Collections.frequency(paths, "/ycart/getmyreward") == 2);
            assertTrue(shows(rewards.getWindow().getDecorView(), "Redeemed On : 2026-12-31 18:00:00"));
        } finally {
            refusing.stop(0);
            server = new StandInServer(base.toString(), StandInServer.DEFAULT_REPLIES, null).start();
        }
    }

    /** A promo code goes to the server, and its success shows in a dialog. */
    @Test
    public void promoCodeIsRedeemed() throws Exception {
        ActivityPromoCode promo = Robolectric.buildActivity(ActivityPromoCode.class).setup().get();
        ((EditText) promo.findViewById(R.id.edittext_promo_code)).setText("CODE1");
        promo.findViewById(R.id.textview_redeem).performClick();
        settle();
        assertTrue(requested("/ycart/newredeemedvoucher"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }

    /** Invite and earn shows the earnings from the referral network. */
    @Test
    public void inviteAndEarnShowsTheReferralEarnings() throws Exception {
        ActivityInviteAndEarn invite = Robolectric.buildActivity(ActivityInviteAndEarn.class).setup().get();
        settle();
        assertTrue(requested("/referralNetwork/userreferralearning"));
        assertEquals("Earnings from YEN: 10", ((TextView) invite.findViewById(R.id.tv_earning_from_yen)).getText().toString());
    }

    /** The earning network loads its next page each time its list reaches the end. */
    @Test
    public void earningNetworkLoadsPageAfterPage() throws Exception {
        Intent intent = new Intent(app, ActivityYourEarningNetwork.class).putExtra("total_earning", "0").putExtra("level", "Level 1")
                .putExtra("total_earning_from", "Total YEN Earnings:").putExtra("top_level_user_id", "1");
        ActivityYourEarningNetwork network = (controller = Robolectric.buildActivity(ActivityYourEarningNetwork.class, intent).setup()).get();
        network.pageDelay = 0;
        for (int i = 0; i < 3; i++) {
            settle();
            layOut(network);
        }
        int pages = 0;
        for (StandInServer.Request request : server.requests()) {
            pages += request.path.equals("/referralNetwork/userearningdetails") ? 1 : 0;
        }
        assertTrue("pages asked: " + pages, pages >= 3);
    }

    /** Connections shows the pending requests and the connections; "view pending" lists them all. */
    @Test
    public void connectionsShowPendingAndActive() throws Exception {
        ActivityConnection connections = Robolectric.buildActivity(ActivityConnection.class).setup().get();
        settle();
        assertTrue(requested("/Registration/allpendingconnections"));
        assertTrue(requested("/Registration/activeconnection"));
        assertTrue(shows(connections.findViewById(R.id.ll_pending_connection_items), "Name 1"));
        assertEquals(2, connections.activeConnectionAdapter.getItemCount());

        connections.findViewById(R.id.tv_view_pending_requests).performClick();
        settle();
        Intent next = nextStarted(connections, ActivityPendingRequestConnection.class);
        ActivityPendingRequestConnection pending = Robolectric.buildActivity(ActivityPendingRequestConnection.class, next).setup().get();
        assertEquals(2, ((RecyclerView) pending.findViewById(R.id.rv_pending_requests)).getAdapter().getItemCount());
    }

    /** Accepted requests leave the list one by one, each tapped row its own; the rows that scroll in show. */
    @Test
    public void acceptedRequestsLeaveThePendingList() throws Exception {
        ArrayList<HashMap<String, String>> requests = new ArrayList<HashMap<String, String>>();
        for (int i = 1; i <= 30; i++) {
            HashMap<String, String> request = new HashMap<String, String>();
            request.put("user_name", "Name " + i);
            request.put("user_relationship", "Friend");
            request.put("user_connection_id", String.valueOf(i));
            requests.add(request);
        }
        Intent intent = new Intent(app, ActivityPendingRequestConnection.class).putExtra("al_pending_requests_list", requests);
        ActivityPendingRequestConnection pending = Robolectric.buildActivity(ActivityPendingRequestConnection.class, intent).setup().get();
        RecyclerView list = pending.findViewById(R.id.rv_pending_requests);
        for (String name : new String[] {"Name 1", "Name 2"}) {
            layOut(pending);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), name)) {
                    list.getChildAt(i).findViewById(R.id.btn_accept_request).performClick();
                }
            }
            settle();
        }

        list.scrollToPosition(27);
        layOut(pending);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).getVisibility());
        }
        list.scrollToPosition(0);
        layOut(pending);
        assertEquals(28, list.getAdapter().getItemCount());
        assertTrue(shows(list.getChildAt(0), "Name 3"));
    }

    /** A connection's photo opens that user's profile with the details from the server. */
    @Test
    public void connectionOpensTheUsersProfile() throws Exception {
        ActivityConnection connections = Robolectric.buildActivity(ActivityConnection.class).setup().get();
        settle();
        layOut(connections);
        RecyclerView list = connections.findViewById(R.id.recyclerview_active_connection);
        list.getChildAt(1).findViewById(R.id.riv_item_profile_photo).performClick();
        settle();
        assertTrue(requested("/Registration/searchuserdetails"));
        Intent next = shadowOf(connections).getNextStartedActivity();
        assertNotNull(next);
        Activity profile = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle();
        assertEquals("Name 2", ((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString());
    }

    /** The alerts tab shows the counts per category; general alerts lists the notifications. */
    @Test
    public void alertsShowCountsAndGeneralNotifications() throws Exception {
        ActivityHomePage home = Robolectric.buildActivity(ActivityHomePage.class).setup().get();
        settle();
        home.findViewById(R.id.frame_notification).performClick();
        settle();
        assertTrue(requested("/Registration/notificationcount"));
        assertEquals("10", ((TextView) home.findViewById(R.id.tv_reward_notification_count)).getText().toString());

        home.findViewById(R.id.ll_general_notification).performClick();
        Intent next = nextStarted(home, ActivityGeneralNotification.class);
        ActivityGeneralNotification general = Robolectric.buildActivity(ActivityGeneralNotification.class, next).setup().get();
        settle();
        assertTrue(requested("/Registration/learnernotification"));
        assertEquals(2, ((RecyclerView) general.findViewById(R.id.rv_general_notifications)).getAdapter().getItemCount());
    }

    /** A tapped alert whose redirect stays on the screen (here a key that no branch knows) leaves accept working. */
    @Test
    public void alertThatStaysOnTheScreenLeavesAcceptWorking() throws Exception {
        ActivityGeneralNotification general = Robolectric.buildActivity(ActivityGeneralNotification.class).setup().get();
        settle();
        layOut(general);
        RecyclerView list = general.findViewById(R.id.rv_general_notifications);
        list.getChildAt(0).performClick();
        list.getChildAt(1).findViewById(R.id.textview_notification_accept).performClick();
        settle();
        assertTrue(requested("/Registration/acceptrequest"));
    }

    /** A pushed reward alert posts a notification that opens the reward alerts; a new token is stored. */
    @Test
    public void pushOpensItsScreenAndTheTokenIsStored() throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Title 1");
        data.put("body", "Body 1");
        data.put("Identifier", "REWARD_NOTIFICATION");
        data.put("NotificationID", "1");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ActivityRewardNotification.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(ActivityRewardNotification.class, opened).setup();
        settle();
        assertTrue(requested("/Registration/learnernotification"));

        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        Intent registration = nextService(RegistrationIntentService.class);
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
        assertEquals(FirebaseInstanceId.getInstance().getToken(), app.getSharedPreferences(app.getString(R.string.pref_shared), 0)
                .getString(app.getString(R.string.pref_devicetoken), null));
    }

    /** A category push with only channel and area opens the rupee page; a later push with no target opens the alerts. */
    @Test
    public void pushWithFewerFieldsOrNoTargetOpensAScreen() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("title", "Title 1");
        data.put("Identifier", "Category");
        data.put("extra_fields", "4,12");
        service.onMessageReceived(new RemoteMessage(data));
        data.put("Identifier", "Contest");
        data.put("CONTEST_TYPE_ID", "2");
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(ActivityEarnRupeeHomePage.class.getName(), shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(ActivityGeneralNotification.class.getName(), shadowOf(shadowOf(manager).getNotification(2).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** FAQs lists the questions; a posted query reaches the server. */
    @Test
    public void faqsListAndAQueryIsPosted() throws Exception {
        ActivityFAQs faqs = Robolectric.buildActivity(ActivityFAQs.class).setup().get();
        settle();
        assertTrue(requested("/User_setting/userhelp"));
        assertEquals(2, faqs.recyclerview_faq.getAdapter().getItemCount());

        faqs.findViewById(R.id.image_button_message).performClick();
        Intent next = nextStarted(faqs, ActivityPostQuery.class);
        ActivityPostQuery query = Robolectric.buildActivity(ActivityPostQuery.class, next).setup().get();
        ((EditText) query.findViewById(R.id.edittext_enter_question)).setText("A question");
        query.findViewById(R.id.button_send_query).performClick();
        settle();
        assertTrue(requested("/User_setting/userquery"));
    }

    /** With one answer open, tapping another question opens that question's answer. */
    @Test
    public void faqAnswerOpensOnTheNextTappedQuestion() throws Exception {
        ActivityFAQs faqs = Robolectric.buildActivity(ActivityFAQs.class).setup().get();
        settle();
        android.support.v7.widget.RecyclerView list = faqs.recyclerview_faq;
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);

        list.findViewHolderForLayoutPosition(0).itemView.findViewById(R.id.textview_faq_question).performClick();
        android.view.View second = list.findViewHolderForLayoutPosition(1).itemView;
        second.findViewById(R.id.textview_faq_question).performClick();

        assertEquals(android.view.View.VISIBLE, second.findViewById(R.id.textview_faq_answer).getVisibility());
    }

    /** Tutorials pages through the server's pictures. */
    @Test
    public void tutorialsShowTheServersPages() throws Exception {
        ActivityTutorials tutorials = Robolectric.buildActivity(ActivityTutorials.class).setup().get();
        settle();
        assertTrue(requested("/Registration/gettutorialslist"));
        assertEquals(2, ((android.support.v4.view.ViewPager) tutorials.findViewById(R.id.viewpager_tutorial)).getAdapter().getCount());
    }

    /** The server's popup for a screen opens the admin popup with its button text. */
    @Test
    public void adminPopupShowsTheServersPopup() throws Exception {
        ActivityHelp help = Robolectric.buildActivity(ActivityHelp.class).setup().get();
        ((AppController) app).fetchPopup(help, "1");
        settle();
        assertTrue(requested("/Registration/getpopup"));
        Intent next = nextStarted(help, AdminControlPopUp.class);
        AdminControlPopUp popup = Robolectric.buildActivity(AdminControlPopUp.class, next).setup().get();
        assertTrue(shows(popup.getWindow().getDecorView(), "INVITE"));
    }

    /** Makes the view of my rewards' first page again, as a return from the back stack does; the page loads its rewards again. */
    private static Fragment makeOffersViewAgain(ActivityMyRewards rewards) {
        Fragment offers = rewards.getSupportFragmentManager().getFragments().get(0);
        rewards.getSupportFragmentManager().beginTransaction().detach(offers).commitNow();
        rewards.getSupportFragmentManager().beginTransaction().attach(offers).commitNow();
        return offers;
    }

    /** Lays the screen out at a phone's size, so that lists and pagers make their items. */
    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private Intent nextService(Class<?> type) {
        for (Intent intent; (intent = shadowOf((android.app.Application) app).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }
}
