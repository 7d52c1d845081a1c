/*
 * Adds the given ranking fragment over the host activity's container when run, and pushes it on
 * the back stack under the leaderboard tag so that Back removes it again.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.R;

class AddLeaderboardRunnable implements Runnable {

    final LeaderboardYtaxFragment fragment;
    final RankingFragment leaderboardFragment;

    AddLeaderboardRunnable(LeaderboardYtaxFragment fragment, RankingFragment leaderboardFragment){
        this.fragment = fragment;
        this.leaderboardFragment = leaderboardFragment;
    }

    @Override
    public void run(){
        // The transaction is skipped when the fragment is detached by the time this runs, because
        // getActivity and getResources need an attached fragment.
        if(fragment.getActivity() == null || !fragment.isAdded()){
            return;
        }
        fragment.getActivity()
                .getSupportFragmentManager().beginTransaction()
                .add(R.id.container, leaderboardFragment, fragment.getResources().getString(R.string.tag_leaderboard))
                .addToBackStack(fragment.getResources().getString(R.string.tag_leaderboard))
                .commitAllowingStateLoss();
    }
}
