/*
 * On tap with the network available, starts a user search for the winner, skipping the signed-in
 * user's own entry. Without a network it shows the internet dialog instead.
 */
package app.ui;

import android.view.View;

import com.gardador.yonomy.pojo.PojoUserEarning;

class WinnerClickListener implements View.OnClickListener {
    final WinnerAdapter adapter;
    final PojoUserEarning.WINNER winner;
    final int position;

    WinnerClickListener(final WinnerAdapter adapter,final PojoUserEarning.WINNER winner,final  int position){
        this.adapter=adapter;
        this.winner=winner;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.controller.isNetworkAvailable()) {
            // searchUser receives the user id read from the adapter's winners list at the stored
            // position.
            if (!this.adapter.sessionHelper.getUserIdNew().equals(this.winner.getUSERID())) {
                this.adapter.controller.searchUser(this.adapter.activity, this.adapter.winners.get(this.position).getUSERID(), false);
            }
        } else {
            this.adapter.controller.showInternetDialog(this.adapter.activity);
        }
    }
}
