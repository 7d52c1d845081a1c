/*
 * A list adapter for learning-card rewards. It delegates each row's binding to the owning rewards
 * fragment and makes each row open its reward's details on click.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoLeaderboardRewards;

import java.util.List;

class LearningCardAdapter extends GenericListAdapter<PojoLeaderboardRewards.YRewards.LearningCard> {

    final LeaderboardRewardsFragment fragment;

    LearningCardAdapter(LeaderboardRewardsFragment fragment, Context context, List learningCards, int layoutTemplateId){
        super(context, learningCards, layoutTemplateId);
        this.fragment = fragment;
    }

    @Override
    public void bindView(ViewHolder holder, PojoLeaderboardRewards.YRewards.LearningCard card) {
        fragment.bindLearnitHolder(holder);
        fragment.applyLearnitFonts();
        fragment.bindLearnitCard(card);
        // A new click listener is made on every bind, so each row's listener holds the card that
        // row currently shows, even after the row view is reused.
        holder.getRootView().setOnClickListener(new LearningCardClickListener(this, card));
    }
}
