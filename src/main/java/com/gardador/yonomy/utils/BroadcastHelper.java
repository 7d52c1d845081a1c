/*
 * Routes in-app events between activities through the process-wide LocalBroadcastManager. Each
 * send method broadcasts an Intent that carries only an action string. Each register method
 * subscribes one public receiver field of a given activity to that same action, and a matching
 * unregister method detaches it. A sender and its receiver are linked by nothing but the exact
 * action text, so a send method and its register method must keep identical strings. One action,
 * refresh_silver_on_contest_purchase, reaches two activities at once, and the last few methods are
 * aliases that forward to earlier ones.
 */
package com.gardador.yonomy.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.gardador.yonomy.activities.ActivityBidAndEarnHomePage;
import com.gardador.yonomy.activities.ActivityContests;
import com.gardador.yonomy.activities.ActivityEarnRupeeHomePage;
import com.gardador.yonomy.activities.ActivityHomePage;
import com.gardador.yonomy.activities.ActivityMyContestPast;
import com.gardador.yonomy.activities.ActivityMyContestUpcoming;
import com.gardador.yonomy.activities.ActivityMyDealActiveList;
import com.gardador.yonomy.activities.ActivityMyDealPastList;
import com.gardador.yonomy.activities.ActivityProductDetailsForClaim;
import com.gardador.yonomy.activities.ActivityYupeeTransaction;

/**
 * Holds no fields, so any instance behaves the same and a new one can be created wherever a call
 * is needed.
 */
public class BroadcastHelper {

    /**
     * LocalBroadcastManager removes this receiver from every action it was subscribed to. Call it
     * at the lifecycle point that mirrors the register call, so the manager stops holding and
     * calling the receiver of a finished page.
     */
    public void unregisterHomeFragmentReceiver(ActivityHomePage activityHomePage){
        LocalBroadcastManager.getInstance(activityHomePage).unregisterReceiver(activityHomePage.showHomeFragmentReceiver);
    }

    public void unregisterYRewardsReceiver(ActivityHomePage activityHomePage){
        LocalBroadcastManager.getInstance(activityHomePage).unregisterReceiver(activityHomePage.showYRewardsReceiver);
    }

    /**
     * Reaches ActivityEarnRupeeHomePage.clearBackStackReceiver once
     * registerClearBackStackEarnRupeeHomeReceiver has run. sendBroadcast only queues the Intent,
     * and matching receivers run later on the main thread, not inside this call.
     */
    public void sendClearBackStackEarnRupeeHome(Context context){
        Intent intent = new Intent("clear_back_stack_earn_rupee_home");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Pairs with sendShowYRewards; the filter's action has to match that method's string exactly
     * or nothing is delivered.
     */
    public void registerYRewardsReceiver(ActivityHomePage activityHomePage){
        LocalBroadcastManager.getInstance(activityHomePage).registerReceiver(activityHomePage.showYRewardsReceiver,new IntentFilter("show_y_rewards"));
    }

    /**
     * Received by ActivityYupeeTransaction.receiver after registerYupeeTransactionReceiver. If no
     * receiver is registered at send time, the broadcast is simply dropped.
     */
    public void sendClearBackStackYupeeTransaction(Context context){
        Intent intent = new Intent("clear_back_stack_activity_yupee_transaction");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Subscribes clearBackStackReceiver to the action sent by sendClearBackStackEarnRupeeHome.
     * registerClearBackStackReceiver and registerFinishReceiver both end up here as well.
     */
    public void registerClearBackStackEarnRupeeHomeReceiver(ActivityEarnRupeeHomePage activityEarnRupeeHomePage){
        LocalBroadcastManager.getInstance(activityEarnRupeeHomePage).registerReceiver(activityEarnRupeeHomePage.clearBackStackReceiver,new IntentFilter("clear_back_stack_earn_rupee_home"));
    }

    /**
     * Reaches ActivityMyDealPastList.connectivityReceiver, which
     * registerRefreshPastContestsDealReceiver subscribes to this action.
     */
    public void sendRefreshPastContestsDeal(Context context){
        Intent intent = new Intent("refresh_past_contests_deal");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Fans out to two receivers, ActivityEarnRupeeHomePage.refreshSilverReceiver and
     * ActivityContests.walletReceiver, whichever of them is registered at the time.
     */
    public void sendRefreshSilverOnContestPurchase(Context context){
        Intent intent = new Intent("refresh_silver_on_contest_purchase");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Received by ActivityHomePage.showHomeFragmentReceiver via registerShowHomeFragmentReceiver.
     */
    public void sendShowHomeFragment(Context context){
        Intent intent = new Intent("show_home_fragment");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Received by ActivityHomePage.showYRewardsReceiver via registerYRewardsReceiver.
     */
    public void sendShowYRewards(Context context){
        Intent intent = new Intent("show_y_rewards");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void unregisterYupeeTransactionReceiver(ActivityYupeeTransaction activityYupeeTransaction){
        LocalBroadcastManager.getInstance(activityYupeeTransaction).unregisterReceiver(activityYupeeTransaction.receiver);
    }

    /**
     * Listens for the action sent by sendClearBackStackYupeeTransaction.
     */
    public void registerYupeeTransactionReceiver(ActivityYupeeTransaction activityYupeeTransaction){
        LocalBroadcastManager.getInstance(activityYupeeTransaction).registerReceiver(activityYupeeTransaction.receiver,new IntentFilter("clear_back_stack_activity_yupee_transaction"));
    }

    public void registerRefreshActiveTabReceiver(ActivityEarnRupeeHomePage activityEarnRupeeHomePage){
        LocalBroadcastManager.getInstance(activityEarnRupeeHomePage).registerReceiver(activityEarnRupeeHomePage.activeTabReceiver,new IntentFilter("refresh_active_tab"));
    }

    /**
     * This action is distinct from the one in sendRefreshPastContestsDeal; it reaches only
     * ActivityMyContestPast.refreshReceiver.
     */
    public void sendRefreshPastContests(Context context){
        Intent intent = new Intent("refresh_past_contests");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void unregisterRefreshActiveTabReceiver(ActivityEarnRupeeHomePage activityEarnRupeeHomePage){
        LocalBroadcastManager.getInstance(activityEarnRupeeHomePage).unregisterReceiver(activityEarnRupeeHomePage.activeTabReceiver);
    }

    /**
     * Pairs with sendRefreshPastContests. Undo it with unregisterRefreshPastContestsReceiver.
     */
    public void registerRefreshPastContestsReceiver(ActivityMyContestPast activityMyContestPast){
        LocalBroadcastManager.getInstance(activityMyContestPast).registerReceiver(activityMyContestPast.refreshReceiver,new IntentFilter("refresh_past_contests"));
    }

    public void unregisterClearBackStackEarnRupeeHomeReceiver(ActivityEarnRupeeHomePage activityEarnRupeeHomePage){
        LocalBroadcastManager.getInstance(activityEarnRupeeHomePage).unregisterReceiver(activityEarnRupeeHomePage.clearBackStackReceiver);
    }

    /**
     * Pairs with sendClearBackStackContestScreen.
     */
    public void registerClearBackStackContestScreenReceiver(ActivityContests activityContests){
        LocalBroadcastManager.getInstance(activityContests).registerReceiver(activityContests.contestReceiver,new IntentFilter("clear_back_stack_contest_screen"));
    }

    /**
     * Shares its action with registerRefreshSilverOnContestPurchaseReceiver, so one
     * sendRefreshSilverOnContestPurchase call reaches both pages.
     */
    public void registerRefreshSilverReceiver(ActivityEarnRupeeHomePage activityEarnRupeeHomePage){
        LocalBroadcastManager.getInstance(activityEarnRupeeHomePage).registerReceiver(activityEarnRupeeHomePage.refreshSilverReceiver,new IntentFilter("refresh_silver_on_contest_purchase"));
    }

    public void unregisterRefreshPastContestsReceiver(ActivityMyContestPast activityMyContestPast){
        LocalBroadcastManager.getInstance(activityMyContestPast).unregisterReceiver(activityMyContestPast.refreshReceiver);
    }

    public void registerRefreshPastContestsDealReceiver(ActivityMyDealPastList activityMyDealPastList){
        // Subscribes connectivityReceiver to refresh_past_contests_deal, the action sent by
        // sendRefreshPastContestsDeal.
        LocalBroadcastManager.getInstance(activityMyDealPastList).registerReceiver(activityMyDealPastList.connectivityReceiver,new IntentFilter("refresh_past_contests_deal"));
    }

    public void registerShowHomeFragmentReceiver(ActivityHomePage activityHomePage){
        LocalBroadcastManager.getInstance(activityHomePage).registerReceiver(activityHomePage.showHomeFragmentReceiver,new IntentFilter("show_home_fragment"));
    }

    /**
     * Received by ActivityProductDetailsForClaim.localReceiver through
     * registerClearBackStackProductInformationReceiver.
     */
    public void sendClearBackStackProductInformation(Context context){
        Intent intent = new Intent("clear_back_stack_product_information_screen");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void unregisterRefreshPastContestsDealReceiver(ActivityMyDealPastList activityMyDealPastList){
        LocalBroadcastManager.getInstance(activityMyDealPastList).unregisterReceiver(activityMyDealPastList.connectivityReceiver);
    }

    public void unregisterClearBackStackContestScreenReceiver(ActivityContests activityContests){
        LocalBroadcastManager.getInstance(activityContests).unregisterReceiver(activityContests.contestReceiver);
    }

    /**
     * Subscribes walletReceiver to the same action that refreshSilverReceiver on the earn page
     * listens for.
     */
    public void registerRefreshSilverOnContestPurchaseReceiver(ActivityContests activityContests){
        LocalBroadcastManager.getInstance(activityContests).registerReceiver(activityContests.walletReceiver,new IntentFilter("refresh_silver_on_contest_purchase"));
    }

    /**
     * Reaches ActivityContests.contestReceiver via registerClearBackStackContestScreenReceiver.
     */
    public void sendClearBackStackContestScreen(Context context){
        Intent intent = new Intent("clear_back_stack_contest_screen");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void registerClearBackStackProductInformationReceiver(ActivityProductDetailsForClaim activityProductDetailsForClaim){
        LocalBroadcastManager.getInstance(activityProductDetailsForClaim).registerReceiver(activityProductDetailsForClaim.localReceiver,new IntentFilter("clear_back_stack_product_information_screen"));
    }

    public void unregisterRefreshSilverReceiver(ActivityEarnRupeeHomePage activityEarnRupeeHomePage){
        LocalBroadcastManager.getInstance(activityEarnRupeeHomePage).unregisterReceiver(activityEarnRupeeHomePage.refreshSilverReceiver);
    }

    public void unregisterClearBackStackProductInformationReceiver(ActivityProductDetailsForClaim activityProductDetailsForClaim){
        LocalBroadcastManager.getInstance(activityProductDetailsForClaim).unregisterReceiver(activityProductDetailsForClaim.localReceiver);
    }

    /**
     * Received by ActivityBidAndEarnHomePage.clearBackStackReceiver via
     * registerClearBackStackEarnDealHomeReceiver.
     */
    public void sendClearBackStackEarnDealHome(Context context){
        Intent intent = new Intent("clear_back_stack_earn_deal_home");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void unregisterRefreshSilverOnContestPurchaseReceiver(ActivityContests activityContests){
        LocalBroadcastManager.getInstance(activityContests).unregisterReceiver(activityContests.walletReceiver);
    }

    public void unregisterClearBackStackEarnDealHomeReceiver(ActivityBidAndEarnHomePage activityBidAndEarnHomePage){
        LocalBroadcastManager.getInstance(activityBidAndEarnHomePage).unregisterReceiver(activityBidAndEarnHomePage.clearBackStackReceiver);
    }

    /**
     * Detaches refreshReceiver from all of its actions, whichever code subscribed it.
     */
    public void unregisterClearBackStackActiveDealReceiver(ActivityMyDealActiveList activityMyDealActiveList){
        LocalBroadcastManager.getInstance(activityMyDealActiveList).unregisterReceiver(activityMyDealActiveList.refreshReceiver);
    }

    /**
     * Detaches contestListReceiver from all of its actions, whichever code subscribed it.
     */
    public void unregisterUpcomingReceiver(ActivityMyContestUpcoming activityMyContestUpcoming){
        LocalBroadcastManager.getInstance(activityMyContestUpcoming).unregisterReceiver(activityMyContestUpcoming.contestListReceiver);
    }

    public void registerClearBackStackEarnDealHomeReceiver(ActivityBidAndEarnHomePage activityBidAndEarnHomePage){
        LocalBroadcastManager.getInstance(activityBidAndEarnHomePage).registerReceiver(activityBidAndEarnHomePage.clearBackStackReceiver,new IntentFilter("clear_back_stack_earn_deal_home"));
    }

    /**
     * Alias of registerClearBackStackEarnRupeeHomeReceiver, with the same receiver and the same
     * action.
     */
    public void registerClearBackStackReceiver(ActivityEarnRupeeHomePage activityEarnRupeeHomePage){
        registerClearBackStackEarnRupeeHomeReceiver(activityEarnRupeeHomePage);
    }

    /**
     * Alias of unregisterClearBackStackEarnRupeeHomeReceiver. It also undoes a registration made
     * through registerFinishReceiver, since both use the same receiver.
     */
    public void unregisterClearBackStackReceiver(ActivityEarnRupeeHomePage activityEarnRupeeHomePage){
        unregisterClearBackStackEarnRupeeHomeReceiver(activityEarnRupeeHomePage);
    }

    /**
     * Alias of registerRefreshActiveTabReceiver.
     */
    public void registerActiveTabReceiver(ActivityEarnRupeeHomePage activityEarnRupeeHomePage){
        registerRefreshActiveTabReceiver(activityEarnRupeeHomePage);
    }

    /**
     * Alias of unregisterRefreshActiveTabReceiver.
     */
    public void unregisterActiveTabReceiver(ActivityEarnRupeeHomePage activityEarnRupeeHomePage){
        unregisterRefreshActiveTabReceiver(activityEarnRupeeHomePage);
    }

    /** The page's finishing receiver (clearBackStackReceiver finishes it); unregisterClearBackStackReceiver removes it. */
    public void registerFinishReceiver(ActivityEarnRupeeHomePage activityEarnRupeeHomePage){
        // Goes through the same registration as registerClearBackStackReceiver, so either
        // unregister alias removes it.
        registerClearBackStackEarnRupeeHomeReceiver(activityEarnRupeeHomePage);
    }
}
