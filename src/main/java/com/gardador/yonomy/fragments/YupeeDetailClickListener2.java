/*
 * Row click handler for an earned-yupee detail. A row without details does nothing, a channel id
 * of "0" opens bonus transactions, and any other channel opens the learned-cards screen for that
 * channel.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.pojo.PojoYupeeTransactionDetails;

class YupeeDetailClickListener2 implements View.OnClickListener
{
    final YupeeTransactionAdapter adapter;
    final PojoYupeeTransactionDetails.LearnerYupeeTransaction.BonzeTransaction.YupeesEarnedDetail detail;

    YupeeDetailClickListener2(YupeeTransactionAdapter adapter, PojoYupeeTransactionDetails.LearnerYupeeTransaction.BonzeTransaction.YupeesEarnedDetail detail)
    {
        this.adapter = adapter;
        this.detail = detail;
    }

    @Override
    public void onClick(View v)
    {
        // Both values are compared as strings, so only exactly "1" counts as having details.
        if (detail.isHasYupeeDetails().equals("1"))
        {
            if (detail.getChannelId().equals("0"))
            {
                // show transactions
                adapter.fragment.openBonusYupeeTransactions();
            }
            else
            {
                // The second argument is always "0" here, and the channel name is passed along for
                // the screen.
                adapter.fragment.openLearnedCardsScreen(detail.getChannelId(),"0",detail.getChannelName());
            }
        }
    }
}
