/*
 * Handles a click on the join button of a deal contest row. With a network connection, it picks an
 * action from the row's button text. JOIN or JOIN_PLUS opens deal details unless the row is
 * locked, JOIN_PLUS_LIMIT shows a confirm dialog, and INVITE opens the invite friends screen. Any
 * other text does nothing. Without a network it shows the internet dialog.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoDealContests;
import com.gardador.yonomy.utils.NetworkUtils;

class DealJoinClickListener implements View.OnClickListener{

    final DealContestsAdapter holder;
    final PojoDealContests.Data data;

    DealJoinClickListener(DealContestsAdapter dealContestsAdapter, PojoDealContests.Data data) {
        this.holder = dealContestsAdapter;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isNetworkAvailable(holder.activity)){
            // The button text is compared with equals on the returned value, so a null text would
            // throw here.
            if (data.getJOINING_BUTTON_TEXT().equals("JOIN") || data.getJOINING_BUTTON_TEXT().equals("JOIN_PLUS")){
                // Only an IS_LOCK of exactly 1 blocks the join; any other value, such as 0 or 2,
                // opens the details screen.
                if (data.getIS_LOCK() == 1){
                    holder.activity.showLockMessageDialog(data);
                }else {
                    Intent intent = new Intent(holder.activity, ActivityDealDetails.class);
                    intent.putExtra("card_name", holder.activity.cardName);
                    intent.putExtra("card_id", holder.activity.cardId);
                    intent.putExtra("contest_pool_id", data.getJOIN_CONTEST_POOL_ID());
                    intent.putExtra("clicked_from", "Deal List");
                    holder.activity.startActivity (intent);
                }
            }else if (data.getJOINING_BUTTON_TEXT().equals("JOIN_PLUS_LIMIT")){
                // With an empty or null message the click is ignored, so no empty dialog is shown.
                if (!TextUtils.isEmpty(data.getMESSAGE())) {
                    holder.activity.showJoinConfirmDialog(data.getMESSAGE());
                }
            }else if (data.getJOINING_BUTTON_TEXT().equals("INVITE")){
                Intent intent = new Intent(holder.activity, ActivityContestInviteFriendsMyDeal.class);
                intent.putExtra("contest_id", data.getCONTEST_ID());
                intent.putExtra("contest_set_id", data.getCONTEST_SET_ID());
                intent.putExtra("contest_pool_id", data.getJOIN_CONTEST_POOL_ID());
                // The key here is 'click_from', while the details screen above receives
                // 'clicked_from', so each block must keep its own key.
                intent.putExtra("click_from", "Contest list");
                holder.activity.startActivity(intent);
            }
        }else {
            holder.activity.appController.showInternetDialog(holder.activity);
        }
    }
}
