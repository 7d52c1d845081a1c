/*
 * Click handler for one friend row: it flips that friend's checked state, then asks the whole
 * friend list adapter to redraw.
 */
package app.ui;

import android.view.View;

import com.gardador.yonomy.pojo.PojoContestInviteFrndList;

class FriendCheckClickListener implements View.OnClickListener {
    final FriendListAdapter adapter;
    final PojoContestInviteFrndList.Friend friend;

    FriendCheckClickListener(FriendListAdapter adapter, PojoContestInviteFrndList.Friend friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        this.friend.toggleChecked();
        // A full data-set refresh rebinds every row, so the new check state appears without this
        // listener knowing the row's position.
        this.adapter.notifyDataSetChanged();
    }
}
