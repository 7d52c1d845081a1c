/*
 * Click listener that closes the connection screen it was built with whenever its view is tapped.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
            final ActivityConnection connection;

            FinishClickListener(ActivityConnection connection) {
                this.connection = connection;
            }

            @Override
            public void onClick(View view) {
                connection.finish();
            }
        }
