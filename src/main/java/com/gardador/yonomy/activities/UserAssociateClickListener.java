package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoYId;

/**
 * Each row holds its own associate, so a click opens that row's Y-PIN dialog and no other.
 */
class UserAssociateClickListener implements View.OnClickListener {
            final UserAssociateAdapter activity;
            final PojoYId.UserAssociate associate;

            UserAssociateClickListener(UserAssociateAdapter adapter, PojoYId.UserAssociate associate) {
                this.activity = adapter;
                this.associate = associate;
            }

            @Override
            public void onClick(View v) {
                activity.profile.showYpinDialog(associate);
            }
        }
