/*
 * Click handler for a whole deal-contest row. It acts only when the row's joining button text is
 * set. With the network up, it shows the lock dialog or opens the deal details screen for the
 * row's pool. Rows labeled INVITE or CONTEST_FULL do nothing. With no network, the internet dialog
 * is shown instead.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoDealContests;
import com.gardador.yonomy.utils.NetworkUtils;

class DealContestJoinClickListener implements View.OnClickListener {

    final PojoDealContests.Data data;
    final DealContestsAdapter adapter;

    DealContestJoinClickListener(DealContestsAdapter adapter, PojoDealContests.Data data){
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {

        // An empty button label means the row cannot be acted on, so the click is ignored before
        // the network is checked.
        if (!TextUtils.isEmpty(data.getJOINING_BUTTON_TEXT())) {

            // check for connectivity
            if (NetworkUtils.isNetworkAvailable(adapter.activity)) {


                // The comparisons are exact and case-sensitive; a label such as "invite" falls
                // through to the lock check.
                if (!data.getJOINING_BUTTON_TEXT().equals("INVITE") &&
                        !data.getJOINING_BUTTON_TEXT().equals("CONTEST_FULL")) {

                    // check if the user has locked the contest

                    if (data.getIS_LOCK() == 1) {

                      adapter.activity.showLockMessageDialog(data);

                    } else {

                        // With no pool id there is nothing to open, so the click does nothing.
                        if (!TextUtils.isEmpty(data.getJOIN_CONTEST_POOL_ID())){

                            Intent intent = new Intent(adapter.activity, ActivityDealDetails.class);

                            // The card name and id come from the hosting activity, not the row;
                            // "clicked_from" tags the source as the deal list.
                            intent.putExtra("card_name", adapter.activity.cardName);
                            intent.putExtra("card_id", adapter.activity.cardId);
                            intent.putExtra("contest_pool_id", data.getJOIN_CONTEST_POOL_ID());
                            intent.putExtra("clicked_from", "Deal List");

                            adapter.activity.startActivity(intent);

                        }

                    }
                }
            } else {
                adapter.activity.appController.showInternetDialog(adapter.activity);
            }
        }
    }
}
