/*
 * Handles a tap on the deal banner at a fixed position in the adapter's deals. A visible ll_timer
 * row counts as a running deal. If the card holds several deals, the tap opens the deal contests
 * list. A single deal with a contest id opens its detail screen instead. When the timer row is
 * hidden, the tap shows a contest-over dialog.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityDealContests;
import com.gardador.yonomy.activities.ActivityDealDetails;
import com.gardador.yonomy.utils.AppUtils;

class DealBannerClickListener implements View.OnClickListener{
    private final HomeFragment.DealsPagerAdapter holder;

    private final View itemView;
    private final int position;

    DealBannerClickListener(final HomeFragment.DealsPagerAdapter holder, final View itemView, int position) {
        this.holder=holder;
        this.itemView=itemView;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        if (this.itemView.findViewById(R.id.ll_timer).getVisibility() == View.VISIBLE) {
            AppUtils.logEvent(holder.home.getActivity(), "Bid & Earn Trending");
            // NO_OF_DEALS is parsed on each tap, so a non-numeric value throws. For example, "3"
            // opens the contests list for the card, while "1" falls through to the detail check.
            if (Integer.parseInt(this.holder.deals.get(position).getNO_OF_DEALS()) > 1) {
                this.holder.context.startActivity(new Intent(this.holder.context, ActivityDealContests.class).putExtra("card_id", this.holder.deals.get(position).getCARD_ID()).putExtra("card_name", this.holder.deals.get(position).getTITLE()));
                return;
            }
            // A single deal without a contest id does nothing.
            if (!TextUtils.isEmpty(this.holder.deals.get(position).getContestId())) {
                Intent intent = new Intent(this.holder.context, ActivityDealDetails.class);
                intent.putExtra("card_name", this.holder.deals.get(position).getTITLE());
                intent.putExtra("card_id", this.holder.deals.get(position).getCARD_ID());
                intent.putExtra("contest_pool_id", this.holder.deals.get(position).getContestPoolId());
                intent.putExtra("contest_id", this.holder.deals.get(position).getContestId());
                // Both flags are passed as the string "1", not as booleans.
                intent.putExtra("IS_USER_HOMEPAGE", "1");
                intent.putExtra("is_from_card_page", "1");
                intent.putExtra("clicked_from", "Deal Banners");
                this.holder.context.startActivity(intent);
            }
            return;
        }
        holder.home.showMessageDialog("This Contest Got Over.!");
    }
}
