/*
 * Handles a tap on a contest's button in the contest list, branching on the button text sent with
 * the contest. Without network it shows the internet dialog instead. JOIN and JOIN_PLUS log which
 * kind of tap it was, then either show a lock message or open contest details. JOIN_PLUS_LIMIT
 * shows the contest's message in a confirm dialog when there is one, and INVITE opens the
 * invite-friends screen. Any other button text does nothing.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoContestsList;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.NetworkUtils;

class ContestJoinClickListener3 implements View.OnClickListener {

    final ContestsAdapter holder;
    final PojoContestsList.Datum.CONTEST item;

    ContestJoinClickListener3(ContestsAdapter contestsAdapter, PojoContestsList.Datum.CONTEST contest) {
        holder = contestsAdapter;
        item = contest;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(holder.contests)) {
            // equals is called on the button text itself, so that text must be non-null whenever
            // the network is available.
            if (item.getJOININGBUTTONTEXT().equals("JOIN") || item.getJOININGBUTTONTEXT().equals("JOIN_PLUS")) {
                if (item.getJOININGBUTTONTEXT().equals("JOIN"))
                    AppUtils.logDetailedEvent(holder.contests, "Join tapped on Contest List page", item.getCONTESTNAME(), holder.contests.cardName, holder.contests.templateName, item.getCOST(), "", "", "", "");
                else if (item.getJOININGBUTTONTEXT().equals("JOIN_PLUS"))
                    AppUtils.logDetailedEvent(holder.contests, "Tapped the contests which are already joined(Join+)", item.getCONTESTNAME(), holder.contests.cardName, holder.contests.templateName, item.getCOST(), "", "", "", "");
                // A locked contest (ISLOCK equal to 1) gets a lock message and no navigation; any
                // other value logs a detail view and opens the details screen.
                if (item.getISLOCK() == 1) {
                    holder.contests.showLockMessage(item);
                } else {
                    AppUtils.logDetailedEvent(holder.contests, "Contest Detail page viewed", item.getCONTESTNAME(), holder.contests.cardName, holder.contests.templateName, item.getCOST(), "Contest list", "", "", "");
                    holder.contests.startActivity(new Intent(holder.contests,
                            ActivityContestDetails.class)
                            .putExtra("card_name", holder.contests.cardName)
                            .putExtra("card_id", holder.contests.cardId)
                            .putExtra("contest_id", item.getJOINCONTESTPOOLID()));
                }
            } else if (item.getJOININGBUTTONTEXT().equals("JOIN_PLUS_LIMIT")) {
                //Limit Reach
                if (!TextUtils.isEmpty(item.getMESSAGE()))
                    holder.contests.showJoinConfirmDialog(item.getMESSAGE());
            } else if (item.getJOININGBUTTONTEXT().equals("INVITE")) {

                // The invite screen receives the contest id, set id and join pool id, with Contest
                // list as the source of the click.
                Intent intent = new Intent(holder.contests, ActivityContestInviteFriends.class);
                intent.putExtra("contest_id", item.getCONTESTID());
                intent.putExtra("contest_set_id", item.getCONTESTSETID());
                intent.putExtra("contest_pool_id", item.getJOINCONTESTPOOLID());
                intent.putExtra("click_from", "Contest list");
                holder.contests.startActivity(intent);
            }
        } else {
            holder.contests.appController.showInternetDialog(holder.contests);
        }
    }
}
