/*
 * Click handler for a deal card that opens a deal list screen for the card, chosen by the page's
 * selected filter, and passes the card id and name as extras.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealCards;

class MyDealCardClickListener implements View.OnClickListener
{
    final EarnRupeeDealsAdapter holder;
    final PojoMyDealCards.Data data;

    MyDealCardClickListener(EarnRupeeDealsAdapter holder, PojoMyDealCards.Data data)
    {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick (View v)
    {
        // Cards with a null or empty id do nothing on click.
        if (!TextUtils.isEmpty(data.getCARD_ID()))
        {
            // Filter "1" opens the past list, "2" the active list and "3" the upcoming list, each
            // compared case-insensitively; any other value opens nothing.
            if (holder.page.selectedFilter.equalsIgnoreCase("1"))
            {
                holder.page.startActivity(new Intent(holder.page, ActivityMyDealPastList.class)
                        .putExtra("card_id", data.getCARD_ID()).putExtra("card_name", data.getCARD_NAME()));
            }
            else if (holder.page.selectedFilter.equalsIgnoreCase("2"))
            {
                holder.page.startActivity(new Intent(holder.page, ActivityMyDealActiveList.class)
                        .putExtra("card_id", data.getCARD_ID()).putExtra("card_name", data.getCARD_NAME()));
            }
            else if (holder.page.selectedFilter.equalsIgnoreCase("3"))
            {
                holder.page.startActivity(new Intent(holder.page, ActivityMyDealUpcomingList.class)
                        .putExtra("card_id", data.getCARD_ID()).putExtra("card_name", data.getCARD_NAME()));
            }
        }
    }
}
