/*
 * Handles a tap on one play-and-earn card by reading the item at a fixed index in the pager
 * adapter's playEarnItems list. A tap counts only while the card's timer row is visible. It logs a
 * join event with the item's cost, then does one of two things. For a join-state button it opens
 * the game details for the contest. For any other button state it opens the tutorial screen with
 * the adapter's whole home data serialized to JSON.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityGameConfusedColorsDetails;
import com.gardador.yonomy.activities.ActivityTutorialsConfusedColors;
import com.gardador.yonomy.pojo.PojoHomeMain;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;

class PlayAndEarnClickListener implements View.OnClickListener {
    final HomeFragment.PlayEarnPagerAdapter holder;
    final View cardView;
    /**
     * Index into holder.playEarnItems captured when the listener is made; the list must still hold
     * the same item at that index when the card is tapped.
     */
    final int position;

    PlayAndEarnClickListener(HomeFragment.PlayEarnPagerAdapter holder, View cardView, int position) {
        this.holder = holder;
        this.cardView = cardView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (cardView.findViewById(R.id.ll_timer_play_and_earn).getVisibility() == View.VISIBLE) {
            AppUtils.logDetailedEvent(holder.context, "Play - Join Clicked", "", "", "", holder.playEarnItems.get(position).getCOST(), "", "", "", "");
            // Items with more than one deal stop here after logging: "2" returns, while "1" or "0"
            // go on. NO_OF_DEALS must be numeric or parseInt throws.
            if (Integer.parseInt(holder.playEarnItems.get(position).getNO_OF_DEALS()) > 1) {
                return;
            }

            // equals is called on the button state, so a null state throws NullPointerException.
            if (holder.playEarnItems.get(position).getButtonState().equals(ContestConstants.ActionButton.JOIN_WITH.label)) {
                // Without a contest id, a join tap does nothing beyond the logged event.
                if (!TextUtils.isEmpty(holder.playEarnItems.get(position).getCONTEST_ID())) {
                    Intent i = new Intent(holder.context, ActivityGameConfusedColorsDetails.class);
                    i.putExtra("card_name", holder.playEarnItems.get(position).getTITLE());
                    i.putExtra("card_id", holder.playEarnItems.get(position).getCARD_ID());
                    i.putExtra("contest_id", holder.playEarnItems.get(position).getCONTEST_ID());
                    i.putExtra("IS_USER_HOMEPAGE", "1");
                    i.putExtra("is_from_card_page", "1");
                    i.putExtra("clicked_from", "Play & Earn Banners");
                    holder.context.startActivity(i);
                }
            } else {
                MessageLogger.log("okhttp tutorials ==", "postionsss===" + position);
                Intent intent = new Intent(holder.context, ActivityTutorialsConfusedColors.class);
                // The tutorial screen gets all home data plus array_position as a string, so it
                // can locate this card's entry itself.
                intent.putExtra("tutorials", new Gson().toJson(holder.homeDataSource));
                intent.putExtra("array_position", String.valueOf(position));
                intent.putExtra("contest_pool_id", holder.playEarnItems.get(position).getJoinContestPoolId());
                intent.putExtra("contest_type_id", holder.playEarnItems.get(position).getContestTypeId());
                holder.context.startActivity(intent);
            }
        }
    }
}
