/*
 * Routes clicks on the silver dashboard by comparing the clicked view by reference with the
 * fragment's view fields, so one listener instance can serve every control. Depending on the view,
 * it opens bonus transactions, toggles the learned-offers list, or starts another screen. A click
 * on a view that matches none of the fields does nothing.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityBuySilverYupee;
import com.gardador.yonomy.activities.ActivityEarnRupeeHomePage;
import com.gardador.yonomy.activities.ActivityTransactionHistory;
import com.gardador.yonomy.utils.AppUtils;

class SilverDashboardClickListener implements View.OnClickListener {

    final SilverYupeeTransactionFragment fragment;

    SilverDashboardClickListener(SilverYupeeTransactionFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {

        // The learning-cards layout is matched here only so that it takes no action.
        if (view == fragment.onLearningCardsLayout) {
            // nothing to do for this view
        }
        else if (view == fragment.bonusYupeesLayout) {
            fragment.openBonusTransactions();
        }
        else if (view == fragment.yupeeLearnedLayout || view == fragment.arrowYupeeLearned) {
            // invoke method to toggle list
            fragment.toggleOffersList();
        }
        else if (view == fragment.buySilverButton) {
            AppUtils.logEventWithSource(fragment.getActivity(), fragment.getString(R.string.flurry_event_buy_silver_yupee),
                    fragment.getString(R.string.flurry_param_value_clicked_from_silver_dashboard));
            // After starting the purchase screen with a screen extra naming its source, the
            // hosting activity is finished, so it does not stay behind the new screen.
            fragment.startActivity(new Intent(fragment.getActivity(), ActivityBuySilverYupee.class)
                    .putExtra("screen", "silver_transaction"));
            fragment.getActivity().finish();
        }
        else if (view==fragment.buySilverContainer){
            AppUtils.logEvent(fragment.getActivity(),"View transaction history clicked from silver dashboard screen");
            Intent intent=new Intent(fragment.getActivity(), ActivityTransactionHistory.class);
            fragment.startActivity(intent);
        }
        else if (view == fragment.earnOnContestText) {
            fragment.startActivity(new Intent(fragment.getActivity(), ActivityEarnRupeeHomePage.class));
        }
    }

}
