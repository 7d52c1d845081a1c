package app.ui;

import android.view.View;

import com.gardador.yonomy.pojo.PojoUserEarning;

/**
 * Opens the profile search for an earnings row, unless the row belongs to the signed-in user.
 * Without a network, the internet dialog is shown.
 */
class UserRowClickListener implements View.OnClickListener {
    final EarningAdapter owner;
    final PojoUserEarning.REST user;
    final int position;

    UserRowClickListener(EarningAdapter ref, PojoUserEarning.REST user, int pos) {
        owner = ref;
        this.user = user;
        position = pos;
    }

    @Override
    public void onClick(View view) {
            if (owner.controller.isNetworkAvailable()) {
                // The self-check uses the captured user's id, while the search uses the id of the
                // entry at this position in the owner's earnings list.
                if (!owner.helper.getUserIdNew().equals(user.getUSERID())) {
                    owner.controller.searchUser(owner.activity, owner.earnings.get(position).getUSERID(), false);
                }
            } else {
                owner.controller.showInternetDialog(owner.activity);
            }
    }
}
