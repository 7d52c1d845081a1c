/*
 * Binds the winner rows of a deal's reward break-up list by handing the row, and then the winner
 * item, to the break-up page.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import com.gardador.yonomy.pojo.PojoRewardBreakUpDeal;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.List;

class RewardWinnerAdapter2 extends GenericListAdapter<PojoRewardBreakUpDeal.Data.WINNER> {
        final ActivityActualRewardBreakUpPageDeal deal;

        RewardWinnerAdapter2(ActivityActualRewardBreakUpPageDeal deal, Context context, List<PojoRewardBreakUpDeal.Data.WINNER> list, int resId) {
            super(context, list, resId);
            this.deal = deal;
        }

        @Override
        public void bindView(ViewHolder holder, PojoRewardBreakUpDeal.Data.WINNER item) {
            deal.bindWinnerRow(holder);
            // Errors while filling a row from its item are printed and swallowed, so one bad
            // winner entry does not throw out of bindView.
            try {
                deal.bindWinnerItem(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
