/*
 * Click listener that closes the invite-friends screen it was built with when its view is tapped.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class InviteFriendsFinishClickListener implements View.OnClickListener {
            final ActivityContestInviteFriends friends;

            InviteFriendsFinishClickListener(ActivityContestInviteFriends friends) {
                this.friends = friends;
            }

            @Override
            public void onClick(View view) {
                friends.finish();
            }
        }
