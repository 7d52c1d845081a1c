/*
 * One click listener shared by several views of a BronzeYupeeTransactionFragment. It tells the
 * views apart by reference equality against the fragment's fields and runs the matching action:
 * opening bonus transactions, toggling the offers list, or restarting the home page.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.view.View;

import app.config.ContestConstants;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityHomePage;

class HomeClickListener implements View.OnClickListener
{
    final BronzeYupeeTransactionFragment fragment;

    HomeClickListener(BronzeYupeeTransactionFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        if (v == fragment.onLearningCardsLayout)
        {

        }
        else if (v == fragment.bonusYupeesLayout)
        {
            // show transactions
            fragment.openBonusYupeeTransactions();
        }
        else if (v == fragment.learnedLayout || v == fragment.onLearningCardsIcon)
        {
            // The learned layout and the cards icon both toggle the same offers list.
            fragment.toggleOffersList();
        }
        else if (v == fragment.earnOnContestButton)
        {
            // The flags clear the existing task, so the home page starts as its only activity. The
            // status-six constant is passed under the notification-redirection key.
            fragment.startActivity(new Intent(fragment.getActivity(), ActivityHomePage.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(fragment.getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusSix));
            try
            {
                // getActivity can be null once the fragment is detached; the catch keeps that case
                // from crashing the click.
                fragment.getActivity().finish();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
