/*
 * Handles a tap on an EarningsAdapter winner row. With a network connection, it opens a user
 * search for that winner unless the winner's id equals the signed-in user's id, so tapping
 * yourself does nothing. Without a connection, it shows the internet dialog.
 */
package app.ui;

import android.view.View;

import com.gardador.yonomy.pojo.PojoUserEarning;

class WinnerClickListener2 implements View.OnClickListener {

    final EarningsAdapter owner;
    final PojoUserEarning.WINNER winner;
    final int position;

    WinnerClickListener2(EarningsAdapter owner, PojoUserEarning.WINNER winner, int position) {
        this.owner = owner;
        this.winner = winner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (owner.appController.isNetworkAvailable()) {
            if (!owner.session.getUserIdNew().equals(winner.getUSERID())) {
                owner.appController.searchUser(owner.activity, owner.winners.get(position).getUSERID(), false);
            }
        } else {
            owner.appController.showInternetDialog(owner.activity);
        }

    }
}
