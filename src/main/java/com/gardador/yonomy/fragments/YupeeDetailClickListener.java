/*
 * Opens the matching detail screen when a silver yupee earning row is tapped. The channel named
 * "Y.E.N Yupees", in any letter case, opens the earnings screen. Other channels open details only
 * when the has-details flag is the string "1": channel id "0" opens bonus transactions, and any
 * other id opens learned cards.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityMyYenEarning;
import com.gardador.yonomy.pojo.PojoYupeeTransactionDetails;
import com.gardador.yonomy.utils.AppUtils;

class YupeeDetailClickListener implements View.OnClickListener {

    final YupeeDetailsAdapter adapter;
    final PojoYupeeTransactionDetails.LearnerYupeeTransaction.SilverTransaction.YupeesEarnedDetail detail;

    YupeeDetailClickListener(YupeeDetailsAdapter adapter, PojoYupeeTransactionDetails.LearnerYupeeTransaction.SilverTransaction.YupeesEarnedDetail detail) {
        this.adapter = adapter;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        if (!detail.getChannelName().equalsIgnoreCase("Y.E.N Yupees")) {
            // Any flag value other than "1" makes the tap do nothing.
            if (detail.isHasYupeeDetails().equals("1")) {
                if(detail.getChannelId().equals("0")){
                    adapter.fragment.openBonusTransactions();
                } else {
                    // Passes the channel id, a fixed "0" as the second argument, and the channel
                    // name to the fragment.
                    adapter.fragment.openLearnedCards(detail.getChannelId(), "0", detail.getChannelName());
                }
            }
        }
        else {
            // A logging failure is printed and ignored, so the earnings screen still opens.
            try {
                AppUtils.logEvent(adapter.fragment.getActivity(), "Silver yen earnings tapped(wallet)");
            }
            catch (Exception e){
                e.printStackTrace();
            }
            adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), ActivityMyYenEarning.class));
        }
    }

}
